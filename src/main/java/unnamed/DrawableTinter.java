package unnamed;

import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.Drawable;

/**
 * Recolours drawables in place.
 */
public class DrawableTinter {

    /** Maps each colour channel c to 255 - c and keeps alpha. */
    private static final float[] NEGATIVE = {
            -1, 0, 0, 0, 255,
            0, -1, 0, 0, 255,
            0, 0, -1, 0, 255,
            0, 0, 0, 1, 0
    };

    public static void invertColors(Drawable drawable) {
        drawable.setColorFilter(new ColorMatrixColorFilter(NEGATIVE));
    }
}
