package unnamed;

import android.content.Context;

import com.google.android.material.color.MaterialColors;

/**
 * Colours that the current theme sets for an attribute.
 */
public final class ColorResolver {
    public static final ColorResolver INSTANCE = new ColorResolver();

    /**
     * Throws IllegalArgumentException when the theme does not set the attribute.
     */
    public static int resolve(Context context, int attrResId) {
        return MaterialColors.getColor(context, attrResId, ColorResolver.class.getSimpleName());
    }

    public int resolveColor(Context context, int attrResId, int defaultColor) {
        return MaterialColors.getColor(context, attrResId, defaultColor);
    }
}
