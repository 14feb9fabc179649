/*
 * Exposes one int constant, set once when the class is initialized.
 */
package unnamed;

public final class ThemeIds {

    public static final int THEME_ID;

    static {
        THEME_ID = 2132017549;
    }
}
