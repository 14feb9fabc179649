/*
 * Drawable helpers that widen a shadow extension to cover a rounded corner by adding (1 - cos 45°)
 * times the radius, about 0.293 r. For an extension of 10 and a radius of 8, adjustForCorner gives
 * about 12.34, and scaleForCorner first multiplies by 1.5, giving about 17.34.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public class CornerShadowDrawable extends Drawable {

    public static final double COS_45_DEGREES = Math.cos(Math.toRadians(45.0));

    public static float adjustForCorner(float extension, float cornerRadius, boolean addCornerRadius) {
        if (addCornerRadius) {
            return (float)((double)extension + (1.0D - COS_45_DEGREES) * (double)cornerRadius);
        } else {
            return extension;
        }
    }

    public static float scaleForCorner(float extension, float cornerRadius, boolean addCornerRadius) {
        if (addCornerRadius) {
            return (float)((double)(extension * 1.5F) + (1.0D - COS_45_DEGREES) * (double)cornerRadius);
        } else {
            return extension * 1.5F;
        }
    }
}
