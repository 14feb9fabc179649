/*
 * Two colour space choices: standard sRGB and the wider Display P3 gamut.
 */
package unnamed;

public enum ColorSpace2 {
    SRGB,
    DISPLAY_P3;

    ColorSpace2() {
    }
}
