/*
 * Builds FavoriteDialogParams from one of three sources: a NavigationPoint, a FavoriteDescriptor
 * or a map ToolTip. Each builder maps its source's fields into the same nine constructor arguments
 * and fills the slots its source lacks with 0, -1 or zero coordinates. Each builder also tags the
 * origin with an AddFavouritesFrom native value. For navigation points, resolveStreet supplies the
 * title and buildAddressLine the subtitle.
 */
package unnamed;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import pl.galnovex.common.favorites.data.AddFavouritesFrom;

import pl.galnovex.common.flutter.methodchannel.favorites.data.FavoriteDialogParams;
import pl.galnovex.common.jni.NavigationPoint;
import pl.galnovex.common.jni.ToolTip;

public final class FavoriteDialogFactoryKt {

    public static final String buildAddressLine(NavigationPoint point) {
        StringBuilder sb = new StringBuilder();
        String city = point.getCity();

        // Null fields become empty strings, so the builder never receives null.
        sb.append(city == null ? "" : city);
        String district = point.getDistrict();

        StringBuilderUtils.appendIfNotEmpty(sb, ", ", district == null ? "" : district);
        String country = point.getCountry();

        StringBuilderUtils.appendIfNotEmpty(sb, ", ", country == null ? "" : country);
        // The street is a fallback, used only when the builder is still empty after the city,
        // district and country appends.
        if (sb.length() == 0) {
            String street = point.getStreet();

            sb.append(street == null ? "" : street);
        }
        String sb2 = sb.toString();

        Intrinsics.checkNotNullExpressionValue(sb2, "toString(...)");
        return sb2;
    }

    public static final FavoriteDialogParams fromNavigationPoint(NavigationPoint navigationPoint) {
        Intrinsics.checkNotNullParameter(navigationPoint, "navigationPoint");
        // A bare point supplies only text and coordinates, so the remaining slots get 0 or -1 and
        // the origin is ADD_FROM_COORDS.
        return new FavoriteDialogParams(resolveStreet(navigationPoint), buildAddressLine(navigationPoint), 0, -1L, -1, navigationPoint.getLatitude(), navigationPoint.getLongitude(), AddFavouritesFrom.ADD_FROM_COORDS.getNativeValue(), -1L);
    }

    public static final FavoriteDialogParams fromFavDesc(FavoriteDescriptor favDesc, long j, int i) {
        Intrinsics.checkNotNullParameter(favDesc, "favDesc");
        return new FavoriteDialogParams(favDesc.getName(), favDesc.getDescription(), favDesc.getType(), j, i, favDesc.getLatitude(), favDesc.getLongitude(), favDesc.getSource().getNativeValue(), -1L);
    }

    // Mask bits 2 and 4 replace the omitted arguments with -1.
    public static FavoriteDialogParams fromFavDesc$default(FavoriteDescriptor favoriteDescriptor, long j, int i, int i2, Object obj) {
        if ((i2 & 2) != 0) {
            j = -1;
        }
        long j2 = j;
        if ((i2 & 4) != 0) {
            i = -1;
        }
        return fromFavDesc(favoriteDescriptor, j2, i);
    }

    public static final FavoriteDialogParams fromTooltip(ToolTip toolTip) {
        Intrinsics.checkNotNullParameter(toolTip, "tooltipInfo");
        // Returns null unless the tooltip is both valid and shows a favourite icon, so callers
        // must handle a null result.
        if (!toolTip.getIsValid() || !toolTip.isFavoriteIcon()) {
            return null;
        }
        String name = toolTip.getName();
        Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
        String description = toolTip.getDescription();
        Intrinsics.checkNotNullExpressionValue(description, "getDescription(...)");
        // Tooltips give no coordinates here, so 0.0 is passed for both. getData2, getData and
        // getMiploId fill the positions where fromFavDesc puts the type, j and the final -1L.
        return new FavoriteDialogParams(name, description, toolTip.getData2(), toolTip.getData(), -1, 0.0d, 0.0d, AddFavouritesFrom.ADD_FROM_OTHER.getNativeValue(), toolTip.getMiploId());
    }

    // Picks the first non-blank of street, city, district and country.
    public static final String resolveStreet(NavigationPoint navigationPoint) {
        String street = navigationPoint.getStreet();
        if (street == null || StringsKt.isBlank(street)) {
            street = navigationPoint.getCity();
        }
        if (street == null || StringsKt.isBlank(street)) {
            street = navigationPoint.getDistrict();
        }
        if (street == null || StringsKt.isBlank(street)) {
            street = navigationPoint.getCountry();
        }
        // A null or all-whitespace value after the last fallback becomes "", so the method never
        // returns null. For example, street "  " with city "Lodz" returns "Lodz".
        if (street != null && !StringsKt.isBlank(street)) {
            return street;
        }
        return "";
    }
}
