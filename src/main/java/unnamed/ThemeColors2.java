/*
 * Resolves theme color attributes to ARGB ints or color state lists, and blends colors. Each
 * resolver asks MaterialAttributes for a TypedValue, then resolveTypedValue turns it into a color:
 * a referenced color resource is loaded through ContextCompat, otherwise the raw data is the
 * color. The Or and Attr variants fall back to a default or null when the attribute is missing,
 * while the View and errorMsg variants use the throwing lookup.
 */
package unnamed;

import androidx.core.content.ContextCompat;
import com.google.android.material.resources.MaterialAttributes;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

public class ThemeColors2 {

    public static int resolveViewColorOr(View view, int attrResId, int colorDefault) {
        return resolveColorOr(view.getContext(), attrResId, colorDefault);
    }

    public static int resolveTypedValue(Context context, TypedValue typedValue) {
        // A nonzero resourceId means the attribute references a color resource; otherwise data
        // holds the inline color value.
        if (typedValue.resourceId != 0) {
            return ContextCompat.getColor(context, typedValue.resourceId);
        } else {
            return typedValue.data;
        }
    }

    public static int resolveViewColor(View view, int attrResId) {
        return resolveTypedValue(view.getContext(), MaterialAttributes.resolveTypedValueOrThrow(view, attrResId));
    }

    public static int blendWith(int colorDst, int colorSrc) {
        return ColorUtils3.compositeOver(colorSrc, colorDst);
    }

    public static int blendColors(int colorDst, int colorSrc, float fraction) {
        // Scales the source alpha by fraction before handing it with the destination to
        // compositeOver: alpha 200 with fraction 0.5 gives round(100.0) = 100.
        return blendWith(colorDst, ColorUtils3.withAlpha(colorSrc, Math.round(((float) Color.alpha(colorSrc)) * fraction)));
    }

    public static int resolveColorOr(Context context, int attrResId, int colorDefault) {
        Integer color = resolveColorAttr(context, attrResId);
        if (color != null) {
            return color;
        }
        return colorDefault;
    }

    public static Integer resolveColorAttr(Context context, int attrResId) {
        TypedValue resolved = MaterialAttributes.resolve(context, attrResId);
        if (resolved != null) {
            return resolveTypedValue(context, resolved);
        }
        return null;
    }

    public static int blendColorAttr(View view, int colorDstAttrResId, int colorSrcAttrResId, float fraction) {
        return blendColors(resolveViewColor(view, colorDstAttrResId), resolveViewColor(view, colorSrcAttrResId), fraction);
    }

    public static int resolveThemeColor(Context context, int attrResId, String errorMsg) {
        return resolveTypedValue(context, MaterialAttributes.resolveTypedValueOrThrow(context, attrResId, errorMsg));
    }

    public static boolean isLight(int color) {
        // Color 0 is never treated as light; any other color counts as light when its luminance
        // exceeds 0.5.
        return color != 0 && ColorUtils3.luminance(color) > 0.5d;
    }

    public static int withAlpha(int color, int alpha) {
        // Multiplies the existing alpha by alpha/255 in integer math: existing alpha 255 with
        // alpha 128 gives 255*128/255 = 128, and fractions are truncated.
        return ColorUtils3.withAlpha(color, Color.alpha(color) * alpha / 255);
    }

    public static ColorStateList resolveColorStateList(Context context, int resId) {
        TypedValue value = MaterialAttributes.resolve(context, resId);
        if (value == null) {
            return null;
        }
        if (value.resourceId != 0) {
            return ContextCompat.getColorStateList(context, value.resourceId);
        }
        // A zero data value yields null rather than a transparent state list.
        if (value.data != 0) {
            return ColorStateList.valueOf(value.data);
        }
        return null;
    }
}
