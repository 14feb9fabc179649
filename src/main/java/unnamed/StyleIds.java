/*
 * Exposes one style resource id as a constant assigned in a static initializer.
 */
package unnamed;

public final class StyleIds {
    public static final int themeStyle;

    static {
        themeStyle = 2132018535;
    }
}
