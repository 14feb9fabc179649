package unnamed;

/**
 * Holds one int resource-id constant, assigned in a static initializer.
 */
public final class ColorResIds {

    public static final int COLOR_ID;

    static {
        COLOR_ID = 2131034112;
    }

}
