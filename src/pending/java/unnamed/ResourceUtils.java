/*
 * Static helpers that read values from Android themes, styles and TypedArrays. They cover
 * font-scale checks, dimension lookups that turn a resolved value into pixels, and color, drawable
 * and font lookups that try a resource id before the array's own value. They keep no state.
 * Callers own any TypedArray they pass in, while arrays obtained here are recycled before
 * returning.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

public class ResourceUtils {

    public static boolean isLargeFont(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        // The thresholds are inclusive: a fontScale of exactly 1.3 counts as large here, and
        // exactly 2.0 counts as extra large in isExtraLargeFont.
        return configuration.fontScale >= 1.3f;
    }

    public static float getFontScale(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        return configuration.fontScale;
    }

    public static boolean isExtraLargeFont(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        return configuration.fontScale >= 2.0f;
    }

    public static int getDimensionPixelSize(Context context, TypedArray typedArray, int id, int defaultValue) {
        int result = defaultValue;
        TypedValue value = new TypedValue();
        // Only a TYPE_ATTRIBUTE value takes the theme path. Any other value, or a missing one, is
        // read straight from the array with defaultValue as the fallback.
        if (typedArray.getValue(id, value) && value.type == TypedValue.TYPE_ATTRIBUTE) {
            // The value points to a theme attribute, resolve it against the current theme
            TypedArray dimensionArray = context.getTheme().obtainStyledAttributes(new int[]{value.data});
            result = dimensionArray.getDimensionPixelSize(0, defaultValue);
            dimensionArray.recycle();
        } else {
            result = typedArray.getDimensionPixelSize(id, defaultValue);
        }
        return result;
    }

    public static ColorStateList resolveColorStateListFromAttr(Context context, TypedArrayWrapper typedArrayWrapper, int id) {
        ColorStateList colorStateList = null;
        // A non-zero resource id is first loaded through ResourceHelper. When the attribute is
        // absent, the id is 0, or that load returns null, the wrapper's own getColorStateList
        // gives the result.
        if (typedArrayWrapper.hasValue(id)) {
            int colorStateListResId = typedArrayWrapper.getResourceId(id, 0);
            if (colorStateListResId != 0) {
                colorStateList = ResourceHelper.getColorStateList(context, colorStateListResId);
                if (colorStateList != null) {
                    return colorStateList;
                }
            }
        }
        return typedArrayWrapper.getColorStateList(id);
    }

    /**
     * Same lookup order as the wrapper variant, applied to a plain TypedArray.
     */
    public static ColorStateList resolveColorStateListFromArray(Context context, TypedArray typedArray, int id) {
        ColorStateList colorStateList = null;
        if (typedArray.hasValue(id)) {
            int colorStateListResId = typedArray.getResourceId(id, 0);
            if (colorStateListResId != 0) {
                colorStateList = ResourceHelper.getColorStateList(context, colorStateListResId);
                if (colorStateList != null) {
                    return colorStateList;
                }
            }
        }
        return typedArray.getColorStateList(id);
    }

    public static int getDimensionPixelSizeFromStyle(Context context, int id, int defaultValue) {
        TypedArray typedArray;
        // A zero style id skips the lookup entirely and returns defaultValue.
        if (id != 0) {
            typedArray = context.obtainStyledAttributes(id, AttrIds3.ATTRS);
            TypedValue value = new TypedValue();
            boolean gotValue = typedArray.getValue(AttrIds3.ATTR_INDEX, value);
            typedArray.recycle();
            if (gotValue) {
                // Scaled-pixel values are multiplied by density alone, not by font scale, and
                // rounded, so 14sp at density 2.0 gives 28 px. Other units go through
                // complexToDimensionPixelSize.
                if (getComplexUnit(value) == 2) { // COMPLEX_UNIT_SP
                    float sp = TypedValue.complexToFloat(value.data);
                    float density = context.getResources().getDisplayMetrics().density;
                    return Math.round(sp * density);
                } else {
                    return TypedValue.complexToDimensionPixelSize(
                            value.data,
                            context.getResources().getDisplayMetrics());
                }
            }
        }
        return defaultValue;
    }

    /**
     * Same fallback order as the color lookups, applied to drawables.
     */
    public static Drawable resolveDrawable(Context context, TypedArray typedArray, int id) {
        Drawable drawable = null;
        if (typedArray.hasValue(id)) {
            int drawableResId = typedArray.getResourceId(id, 0);
            if (drawableResId != 0) {
                drawable = ResourceHelper.getDrawable(context, drawableResId);
                if (drawable != null) {
                    return drawable;
                }
            }
        }
        return typedArray.getDrawable(id);
    }

    public static int getComplexUnit(TypedValue value) {
        return value.getComplexUnit();
    }

    // Returns the index itself when the array has a value there, otherwise the default
    public static int getIntOrDefault(TypedArray typedArray, int index, int defaultValue) {
        return typedArray.hasValue(index) ? index : defaultValue;
    }

    public static FontFamily2 createFromResourceId(Context context, TypedArray typedArray, int id) {
        FontFamily2 fontFamily2 = null;
        // Returns null when the attribute is absent or has no resource id; there is no fallback to
        // an inline value.
        if (typedArray.hasValue(id)) {
            int resourceId = typedArray.getResourceId(id, 0);
            if (resourceId != 0) {
                fontFamily2 = new FontFamily2(context, resourceId);
            }
        }
        return fontFamily2;
    }

    public static int getDimensionPixelSizeFromStyleAlt(Context context, int id, int defaultValue) {
        int result = defaultValue;
        TypedArray typedArray;
        if (id != 0) {
            typedArray = context.obtainStyledAttributes(id, ResourceIds5.ATTRS);
            boolean gotValue = false;
            TypedValue value = new TypedValue();
            // The fallback index is read only when the primary one has no value. The array is
            // recycled before any conversion, and without a value the default is kept.
            gotValue = typedArray.getValue(ResourceIds5.PRIMARY_ATTR_INDEX, value);
            if (!gotValue) {
                gotValue = typedArray.getValue(ResourceIds5.FALLBACK_ATTR_INDEX, value);
            }
            typedArray.recycle();
            if (gotValue) {
                if (getComplexUnit(value) == 2) { // COMPLEX_UNIT_SP
                    float sp = TypedValue.complexToFloat(value.data);
                    float density = context.getResources().getDisplayMetrics().density;
                    result = Math.round(sp * density);
                } else {
                    result = TypedValue.complexToDimensionPixelSize(
                            value.data,
                            context.getResources().getDisplayMetrics());
                }
            }
        }
        return result;
    }
}
