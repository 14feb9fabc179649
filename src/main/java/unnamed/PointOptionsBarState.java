/*
 * An immutable value for the point options bar, compared by all its fields so that repositories
 * can tell a real change from a repeated state. The no-argument form is the hidden bar with
 * Mode.NONE, and the Kotlin default-argument form fills the optional fields from a bit mask.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import pl.galnovex.common.flutter.methodchannel.favorites.data.FavoriteDialogParams;
import pl.galnovex.common.jni.GeoPoint;

/**
 * What the point options bar shows: whether it is visible, where the point comes from, the
 * search that found it, the point itself, the favourite dialog to offer and whether back is
 * blocked while it shows.
 */
public final class PointOptionsBarState {

    public enum Mode {
        /**
         * NONE goes with the hidden, empty state; the other modes name where the shown point came
         * from.
         */
        NONE, MAP, SEARCH_RECNENT_LOCATIONS, SEARCH_FAVORITES, SEARCH_VOICE
    }

    public final boolean visible;
    public final Mode mode;
    public final String searchCountryCode;
    public final String searchText;
    public final String pointName;
    public final GeoPoint geoPoint;
    public final FavoriteDialogParams favoriteDialogParams;
    public final boolean backDisallowed;

    public PointOptionsBarState(boolean visible, Mode mode, String searchCountryCode, String searchText, String pointName,
            GeoPoint geoPoint, FavoriteDialogParams favoriteDialogParams, boolean backDisallowed) {
        this.visible = visible;
        this.mode = mode;
        this.searchCountryCode = searchCountryCode;
        this.searchText = searchText;
        this.pointName = pointName;
        this.geoPoint = geoPoint;
        this.favoriteDialogParams = favoriteDialogParams;
        this.backDisallowed = backDisallowed;
    }

    /**
     * Kotlin default-argument form: a set bit i of mask gives argument i its default (null, false).
     */
    public PointOptionsBarState(boolean visible, Mode mode, String searchCountryCode, String searchText, String pointName,
            GeoPoint geoPoint, FavoriteDialogParams favoriteDialogParams, boolean backDisallowed, int mask, DefaultConstructorMarker marker) {
        // Bits 0 and 1 (visible, mode) are never masked here, because those two have no default.
        // For example, mask 132 (4 | 128) nulls searchCountryCode and forces backDisallowed to
        // false, while keeping every other argument.
        this(visible, mode, (mask & 4) != 0 ? null : searchCountryCode, (mask & 8) != 0 ? null : searchText,
                (mask & 16) != 0 ? null : pointName, (mask & 32) != 0 ? null : geoPoint,
                (mask & 64) != 0 ? null : favoriteDialogParams, (mask & 128) == 0 && backDisallowed);
    }

    public PointOptionsBarState() {
        // The hidden bar: invisible, no source and no point, with back allowed.
        this(false, Mode.NONE, null, null, null, null, null, false);
    }

    public boolean isVisible() {
        return visible;
    }

    public FavoriteDialogParams getFavoriteDialogParams() {
        return favoriteDialogParams;
    }

    public boolean isBackDisallowed() {
        return backDisallowed;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof PointOptionsBarState))
            return false;
        PointOptionsBarState other = (PointOptionsBarState) o;
        // Enum modes compare by identity, while the nullable fields go through
        // ObjectUtil.areEqual, so two nulls count as equal.
        return visible == other.visible && mode == other.mode && ObjectUtil.areEqual(searchCountryCode, other.searchCountryCode)
                && ObjectUtil.areEqual(searchText, other.searchText) && ObjectUtil.areEqual(pointName, other.pointName)
                && ObjectUtil.areEqual(geoPoint, other.geoPoint) && ObjectUtil.areEqual(favoriteDialogParams, other.favoriteDialogParams)
                && backDisallowed == other.backDisallowed;
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields equals compares, so equal states give equal hashes.
        return ObjectUtil.hash(visible, mode, searchCountryCode, searchText, pointName, geoPoint, favoriteDialogParams, backDisallowed);
    }
}
