/*
 * Arithmetic on packed ARGB ints via android.graphics.Color: alpha replacement, source-over
 * compositing, interpolation, and conversion to and from HSL and CIE XYZ. compositeOver combines
 * the channels through blendAlpha and blendChannel. The colorTo* methods and luminance unpack a
 * colour and delegate to the rgb variants. Results go into caller-supplied arrays, and luminance
 * reuses one array per thread.
 */
package unnamed;

import android.graphics.Color;

public final class ColorUtils3 {
    /**
     * Filled lazily by getScratch, so each thread gets its own array and concurrent luminance
     * calls never share one.
     */
    public static final ThreadLocal<double[]> scratch = new ThreadLocal<>();

    public static int withAlpha(int color, int alpha) {
        if (alpha < 0 || alpha > 255) {
            throw new IllegalArgumentException("alpha must be between 0 and 255.");
        }
        // Keeps the low 24 RGB bits and replaces the top byte, so withAlpha(0xFF336699, 0x80)
        // gives 0x80336699; values above 255 would not fit in that byte.
        return (16777215 & color) | (alpha << 24);
    }

    public static int compositeOver(int foreground, int background) {
        int bgAlpha = Color.alpha(background);
        int fgAlpha = Color.alpha(foreground);
        int a = blendAlpha(fgAlpha, bgAlpha);
        return Color.argb(a, blendChannel(Color.red(foreground), fgAlpha, Color.red(background), bgAlpha, a), blendChannel(Color.green(foreground), fgAlpha, Color.green(background), bgAlpha, a), blendChannel(Color.blue(foreground), fgAlpha, Color.blue(background), bgAlpha, a));
    }

    public static int blendAlpha(int srcA, int dstA) {
        // Integer form of 1 - (1 - a)(1 - b): a foreground of 128 over a background of 0 gives 255
        // - 255*127/255 = 128, and any foreground over an opaque background gives 255.
        return 255 - (((255 - dstA) * (255 - srcA)) / 255);
    }

    public static int blendChannel(int src, int srcA, int dst, int dstA, int a) {
        // A fully transparent result has no colour, and returning here also keeps the divisor
        // below from being zero.
        if (a == 0) {
            return 0;
        }
        // Weights the foreground by its alpha and the background by its alpha times the uncovered
        // fraction, then divides by the result alpha to give a non-premultiplied channel.
        return (((255 * src) * srcA) + ((dst * dstA) * (255 - srcA))) / (255 * a);
    }

    public static int interpolate(int r1, int r2, float v) {
        // v = 0 yields r1 and v = 1 yields r2; each channel, alpha included, is mixed separately
        // and truncated by the int cast.
        float I_v = 1.0f - v;
        return Color.argb((int) ((((float) Color.alpha(r1)) * I_v) + (((float) Color.alpha(r2)) * v)), (int) ((((float) Color.red(r1)) * I_v) + (((float) Color.red(r2)) * v)), (int) ((((float) Color.green(r1)) * I_v) + (((float) Color.green(r2)) * v)), (int) ((((float) Color.blue(r1)) * I_v) + (((float) Color.blue(r2)) * v)));
    }

    public static void rgbToHsl(int r, int g, int b, float[] outHsl) {
        float rf = ((float) r) / 255.0f;
        float gf = ((float) g) / 255.0f;
        float bf = ((float) b) / 255.0f;
        float max = Math.max(rf, Math.max(gf, bf));
        float min = Math.min(rf, Math.min(gf, bf));
        float deltaMaxMin = max - min;
        float l = (max + min) / 2.0f;
        float h;
        float s;
        float gf2;
        if (max == min) {
            h = 0.0f;
            s = 0.0f;
        } else {
            if (max == rf) {
                // With red as the maximum and blue above green this is negative: (255, 0, 128)
                // gives about -0.502, which becomes about -30.1 degrees below and is wrapped to
                // 329.9.
                gf2 = ((gf - bf) / deltaMaxMin) % 6.0f;
            } else if (max == gf) {
                gf2 = ((bf - rf) / deltaMaxMin) + 2.0f;
            } else {
                gf2 = 4.0f + ((rf - gf) / deltaMaxMin);
            }
            h = gf2;
            // Because max and min differ here, l lies strictly between 0 and 1, so the denominator
            // is positive.
            s = deltaMaxMin / (1.0f - Math.abs((2.0f * l) - 1.0f));
        }
        float h2 = (h * 60.0f) % 360.0f;
        // outHsl needs at least three slots: hue in degrees 0..360, then saturation and lightness
        // in 0..1.
        outHsl[0] = clampFloat(h2 < 0.0f ? h2 + 360.0f : h2, 0.0f, 360.0f);
        outHsl[1] = clampFloat(s, 0.0f, 1.0f);
        outHsl[2] = clampFloat(l, 0.0f, 1.0f);
    }

    public static void colorToHsl(int color, float[] outHsl) {
        rgbToHsl(Color.red(color), Color.green(color), Color.blue(color), outHsl);
    }

    public static int hslToRgb(float[] hsl) {
        float h = hsl[0];
        float s = hsl[1];
        float l = hsl[2];
        // c is the chroma, m the offset added to every channel to reach the lightness, and x the
        // middle component that rises and falls within each 60-degree sector.
        float c = (1.0f - Math.abs((l * 2.0f) - 1.0f)) * s;
        float m = l - (0.5f * c);
        float _c = c;
        float x = (1.0f - Math.abs(((h / 60.0f) % 2.0f) - 1.0f)) * c;
        // The sector comes from truncation: a hue of exactly 360 gives 6 and is treated like
        // sector 5, while any other sector number falls to the default and yields black.
        int hueSegment = ((int) h) / 60;
        int r;
        int g;
        int b;
        switch (hueSegment) {
            case 0:
                r = Math.round((_c + m) * 255.0f);
                g = Math.round((x + m) * 255.0f);
                b = Math.round(m * 255.0f);
                break;
            case 1:
                r = Math.round((x + m) * 255.0f);
                g = Math.round((_c + m) * 255.0f);
                b = Math.round(m * 255.0f);
                break;
            case 2:
                r = Math.round(m * 255.0f);
                g = Math.round((_c + m) * 255.0f);
                b = Math.round((x + m) * 255.0f);
                break;
            case 3:
                r = Math.round(m * 255.0f);
                g = Math.round((x + m) * 255.0f);
                b = Math.round((_c + m) * 255.0f);
                break;
            case 4:
                r = Math.round((x + m) * 255.0f);
                g = Math.round(m * 255.0f);
                b = Math.round((_c + m) * 255.0f);
                break;
            case 5:
            case 6:
                r = Math.round((_c + m) * 255.0f);
                g = Math.round(m * 255.0f);
                b = Math.round((x + m) * 255.0f);
                break;
            default:
                b = 0;
                r = 0;
                g = 0;
                break;
        }
        return Color.rgb(clampInt(r, 0, 255), clampInt(g, 0, 255), clampInt(b, 0, 255));
    }

    public static int clampInt(int v, int min, int max) {
        if (v < min) {
            return min;
        }
        return Math.min(v, max);
    }

    public static float clampFloat(float v, float min, float max) {
        if (v < min) {
            return min;
        }
        return Math.min(v, max);
    }

    public static void colorToXyz(int color, double[] outXyz) {
        rgbToXyz(Color.red(color), Color.green(color), Color.blue(color), outXyz);
    }

    public static void rgbToXyz(int r, int g, int b, double[] outXyz) {
        double d;
        double d2;
        double d3;
        if (outXyz.length != 3) {
            throw new IllegalArgumentException("outXyz must have a length of 3.");
        }
        double sr = ((double) r) / 255.0d;
        // Decodes the sRGB transfer curve to linear light, linear below 0.04045 and a 2.4 power
        // above; green and blue repeat this step.
        if (sr < 0.04045d) {
            d = sr / 12.92d;
        } else {
            d = Math.pow((sr + 0.055d) / 1.055d, 2.4d);
        }
        double sr2 = d;
        double sg = ((double) g) / 255.0d;
        if (sg < 0.04045d) {
            d2 = sg / 12.92d;
        } else {
            d2 = Math.pow((sg + 0.055d) / 1.055d, 2.4d);
        }
        double sg2 = d2;
        double sb = ((double) b) / 255.0d;
        if (sb < 0.04045d) {
            d3 = sb / 12.92d;
        } else {
            d3 = Math.pow((sb + 0.055d) / 1.055d, 2.4d);
        }
        double sb2 = d3;
        // The linear channels pass through the sRGB-to-XYZ matrix and are scaled by 100, so white
        // gives Y = 100.
        outXyz[0] = ((0.4124d * sr2) + (0.3576d * sg2) + (0.1805d * sb2)) * 100.0d;
        outXyz[1] = ((0.2126d * sr2) + (0.7152d * sg2) + (0.0722d * sb2)) * 100.0d;
        outXyz[2] = ((sr2 * 0.0193d) + (sg2 * 0.1192d) + (sb2 * 0.9505d)) * 100.0d;
    }

    public static int xyzToRgb(double x, double y, double z) {
        double b;
        double g;
        // Inverse of the matrix in rgbToXyz; inputs use the same 0..100 scale, hence the division.
        double r = (((3.2406d * x) + (-1.5372d * y)) + (-0.4986d * z)) / 100.0d;
        double g2 = (((-0.9689d * x) + (1.8758d * y)) + (0.0415d * z)) / 100.0d;
        double b2 = (((0.0557d * x) + (-0.204d * y)) + (1.057d * z)) / 100.0d;
        // Re-encodes with the sRGB curve; the exponent is 1/2.4.
        if (r > 0.0031308d) {
            r = (Math.pow(r, 0.4166666666666667d) * 1.055d) - 0.055d;
        } else {
            r *= 12.92d;
        }
        if (g2 > 0.0031308d) {
            g = (Math.pow(g2, 0.4166666666666667d) * 1.055d) - 0.055d;
        } else {
            g = g2 * 12.92d;
        }
        if (b2 > 0.0031308d) {
            b = (Math.pow(b2, 0.4166666666666667d) * 1.055d) - 0.055d;
        } else {
            b = b2 * 12.92d;
        }
        // Out-of-gamut input can produce channels outside 0..1, which the clamp pins to 0..255;
        // the result is opaque.
        return Color.rgb(clampInt((int) Math.round(r * 255.0d), 0, 255), clampInt((int) Math.round(g * 255.0d), 0, 255), clampInt((int) Math.round(b * 255.0d), 0, 255));
    }

    public static double luminance(int color) {
        double[] scratch2 = getScratch();
        colorToXyz(color, scratch2);
        // Y on the 0..100 scale becomes relative luminance in 0..1: black gives 0 and white about
        // 1.
        return scratch2[1] / 100.0d;
    }

    public static double[] getScratch() {
        // The first call on a thread creates and stores the array, and later calls return that
        // same instance, so a caller must not hold it across another luminance call on the same
        // thread.
        double[] result = scratch.get();
        if (result != null) {
            return result;
        }
        double[] result2 = new double[3];
        scratch.set(result2);
        return result2;
    }
}
