/*
 * Static helpers that read colors from the current theme. getThemeColor and getThemeColorStateList
 * resolve one attribute through a TypedArrayWrapper built from the one-element TEMP_ARRAY,
 * recycling it in a finally block. getDisabledThemeColor prefers the disabled state of a stateful
 * color list; otherwise it scales the base color's alpha by the theme's disabledAlpha.
 * checkAppCompatTheme only logs an error when the AppCompat theme attribute is missing.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

public class ThemeColorUtils {

    /**
     * Each thread reuses one TypedValue, so attribute resolution does not allocate per call.
     */
    public static final ThreadLocal<TypedValue> TL_TYPED_VALUE = new ThreadLocal<>();

    /**
     * A negative attribute id in a state set matches when that state is absent, so this set means
     * not enabled.
     */
    public static final int[] DISABLED_STATE_SET = {-android.R.attr.state_enabled};
    public static final int[] FOCUSED_STATE_SET = {android.R.attr.state_focused};
    public static final int[] ACTIVATED_STATE_SET = {android.R.attr.state_activated};
    public static final int[] PRESSED_STATE_SET = {android.R.attr.state_pressed};
    public static final int[] CHECKED_STATE_SET = {android.R.attr.state_checked};
    public static final int[] SELECTED_STATE_SET = {android.R.attr.state_selected};
    public static final int[] NOT_PRESSED_FOCUSED_STATE_SET = {-android.R.attr.state_pressed, -android.R.attr.state_focused};
    public static final int[] EMPTY_STATE_SET = new int[0];


    /**
     * Holds the single attribute id for each lookup and is overwritten on every call.
     */
    public static final int[] TEMP_ARRAY = new int[1];

    /**
     * Creates the calling thread's TypedValue on first use and returns the same instance
     * afterwards, so callers must not hold its contents across lookups.
     */
    public static TypedValue getThemeTypedValue() {
        TypedValue tv = TL_TYPED_VALUE.get();
        if (tv == null) {
            tv = new TypedValue();
            TL_TYPED_VALUE.set(tv);
        }
        return tv;
    }

    public static int modulateColorAlpha(Context context, int attr, float alphaMod) {
        final int color = getThemeColor(context, attr);
        final int originalAlpha = Color.alpha(color);
        // Alpha is scaled and rounded; for example, alpha 255 with alphaMod 0.38 gives round(96.9)
        // = 97.
        final int clampedAlpha = Math.round(originalAlpha * alphaMod);
        return ColorUtils3.withAlpha(color, clampedAlpha);
    }

    public static void checkAppCompatTheme(View view, Context context) {
        TypedArray a = context.obtainStyledAttributes(AttrIds3.APP_COMPAT_THEME);
        try {
            if (!a.hasValue(AttrIds3.APP_COMPAT_THEME_ATTR)) {
                Log.e("ThemeUtils",
                        "View " + view.getClass() + " is an AppCompat widget that can only be used with a Theme.AppCompat theme (or descendant).");
            }
        } finally {
            // Recycling in finally returns the TypedArray even if the check throws.
            a.recycle();
        }
    }

    /**
     * Returns the disabled color for the given theme attribute.
     */
    public static int getDisabledThemeColor(Context context, int baseColorThemeAttr) {
        ColorStateList stateList = getThemeColorStateList(context, baseColorThemeAttr);
        // A null or stateless list falls through to the alpha-scaled base color.
        if (stateList != null && stateList.isStateful()) {
            return stateList.getColorForState(DISABLED_STATE_SET, stateList.getDefaultColor());
        }
        // Otherwise scale the base color by the theme's android.R.attr.disabledAlpha.
        final TypedValue tv = getThemeTypedValue();
        // With resolveRefs true, references are followed to the final value, whose float is used
        // as the alpha multiplier.
        context.getTheme().resolveAttribute(android.R.attr.disabledAlpha, tv, true);
        return modulateColorAlpha(context, baseColorThemeAttr, tv.getFloat());
    }

    /**
     * Returns the ColorList of the given theme attribute.
     */
    public static ColorStateList getThemeColorStateList(Context context, int attr) {
        TEMP_ARRAY[0] = attr;
        TypedArrayWrapper a = TypedArrayWrapper.fromAttributes(context, null, TEMP_ARRAY);
        try {
            return a.getColorStateList(0);
        } finally {
            a.recycle();
        }
    }

    /**
     * Returns the Color of the given theme attribute, or 0 if it has none.
     */
    public static int getThemeColor(Context context, int attr) {
        TEMP_ARRAY[0] = attr;
        TypedArrayWrapper a = TypedArrayWrapper.fromAttributes(context, null, TEMP_ARRAY);
        try {
            return a.getColor(0, 0);
        } finally {
            a.recycle();
        }
    }
}
