/*
 * Holds one integer resource identifier, assigned in the static initializer.
 */
package unnamed;

public final class StringIds {
    public static final int MAIN_ID;

    static {
        MAIN_ID = 2131820552;
    }
}
