/*
 * Holds three int resource identifiers for title, subtitle and icon, assigned once in the static
 * initializer.
 */
package unnamed;

public final class ResourceIds12 {
    public static final int subtitleRes;

    public static final int titleRes;

    static {
        titleRes = 2132018530;
        subtitleRes = 2132018531;
        iconRes = 2132018533;
    }

    public static final int iconRes;
}
