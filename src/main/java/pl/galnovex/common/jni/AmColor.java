package pl.galnovex.common.jni;

import android.graphics.Color;

/**
 * A colour of the engine (the map background, the route), as the engine gives it: 0-255 parts.
 */
public class AmColor {

    private final int red;
    private final int green;
    private final int blue;
    private final int alpha;

    public AmColor(int red, int green, int blue, int alpha) {
        this.red = red;
        this.green = green;
        this.blue = blue;
        this.alpha = alpha;
    }

    public int getRed() {
        return red;
    }

    public int getGreen() {
        return green;
    }

    public int getBlue() {
        return blue;
    }

    public int getAlpha() {
        return alpha;
    }

    public int toArgb() {
        return Color.argb(alpha, red, green, blue);
    }
}
