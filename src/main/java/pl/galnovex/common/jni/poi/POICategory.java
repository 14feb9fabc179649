/*
 * Models one POI category row from the native category tree. The constructor decodes the name and
 * the category path with AMUnicodeDecoder and then resolves resources in them, falling back to
 * resolving the undecoded text when decoding fails. Icon lookup tries the category's own native
 * id, then iconCategoryID, then the generic poiuser drawable. The category path is shown as the
 * second line for every category except the one with native id 65001, and row and column are
 * always 0.
 */
package pl.galnovex.common.jni.poi;

import pl.galnovex.automapa.R;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.util.format.AMUnicodeDecoder;
import pl.galnovex.common.util.PrefKeys;

import pl.galnovex.common.util.adapter.DefaultListItem;

public class POICategory extends POIViewModel {
    private static final String LOG_TAG = PrefKeys.classTag(POICategory.class);

    /**
     * Native id of the category for which secondLine returns an empty string instead of the path.
     */
    private final static int ROOT_CATEGORY_NATIVE_ID = 65001;

    private final String name;
    private final String categoryPath;
    private final int positionOnList;
    private final int nativeId;
    private final boolean invertIconColors;
    private final long iconBackColor;
    private final int iconCategoryID;
    private final boolean isLeaf;
    private final int parentId;
    private final boolean shouldShowSecondLine;

    public POICategory(
            final String name,
            final String categoryPath,
            final int positionOnList,
            final int nativeId,
            final boolean isLeaf,
            final int parentId,
            final int iconCategoryID,
            final boolean invertIcon,
            final long iconBackColor) {

        String nextName;

        try {
            // A decoding failure is caught per field, so a bad name does not stop the path from
            // being decoded, and the reverse.
            nextName = ResourceValuesProcessor.replaceValueResources(AMUnicodeDecoder.decode(name));
        } catch (AMUnicodeDecoder.DecoderException e) {
            nextName = ResourceValuesProcessor.replaceValueResources(name);
        }

        this.name = nextName;

        String nextFilePath;

        try {
            nextFilePath = ResourceValuesProcessor.replaceValueResources(AMUnicodeDecoder.decode(categoryPath));
        } catch (AMUnicodeDecoder.DecoderException e) {
            nextFilePath = ResourceValuesProcessor.replaceValueResources(categoryPath);
        }

        this.categoryPath = nextFilePath;
        this.positionOnList = positionOnList;
        this.nativeId = nativeId;
        this.invertIconColors = invertIcon;
        this.iconBackColor = iconBackColor;
        this.iconCategoryID = iconCategoryID;
        this.isLeaf = isLeaf;
        this.parentId = parentId;
        // Computed once here, e.g. nativeId 65001 gives false and any other id gives true.
        this.shouldShowSecondLine = nativeId != ROOT_CATEGORY_NATIVE_ID;
    }

    @Override
    public boolean isOnTop() {
        return false;
    }

    @Override
    public boolean representsPoi() {
        return false;
    }

    @Override
    public String firstLine() {
        return getName();
    }

    public String getCategoryPath() {
        return categoryPath;
    }

    @Override
    public int getColumn() {
        return 0;
    }

    @Override
    public DefaultListItem.IconStatus getIconStatus() {
        // Unlike POI, the lookup by own id uses the single-argument overload; the icon is hidden
        // only when both lookups return -1.
        final int poiIconIdByInternalId = AppBase.getPOIDrawableResourceIdValue(nativeId);
        final int poiIconIdByCategoryId = AppBase.getPOIDrawableResourceIdValue(iconCategoryID);
        if (poiIconIdByInternalId == -1 &&
                poiIconIdByCategoryId == -1) {
            return DefaultListItem.IconStatus.HIDDEN;
        } else {
            return DefaultListItem.IconStatus.CUSTOM;
        }
    }

    public String getName() {
        return name;
    }

    @Override
    public long getNativeId() {
        return nativeId;
    }

    /**
     * The int parentId is widened to long on return.
     */
    public long getParentId() {
        return parentId;
    }

    @Override
    public int getPositionOnNativeList() {
        return positionOnList;
    }

    @Override
    public int getRow() {
        return 0;
    }

    @Override
    public boolean isLeaf() {
        return isLeaf;
    }

    @Override
    public int imageResource() {
        // Returns a drawable in every case, ending at poiuser when neither id maps to an icon.
        int poiValue = AppBase.getPOIDrawableResourceIdValue(nativeId);
        if (poiValue == -1) {
            poiValue = AppBase.getPOIDrawableResourceIdValue(iconCategoryID);
            if (poiValue == -1) {
                poiValue = R.drawable.poiuser;
            }
        }

        return poiValue;
    }

    @Override
    public boolean imageResourceInvertColors() {
        return invertIconColors;
    }

    @Override
    public boolean useDecorator() {
        return true;
    }

    @Override
    public String secondLine() {
        return (shouldShowSecondLine) ?
                getCategoryPath() :
                "";
    }

    @Override
    public String thirdLine() {
        // Categories have no third line and return null, so callers must handle a null here.
        return null;
    }

}
