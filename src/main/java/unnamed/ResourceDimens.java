/*
 * Holds two integer constants, fixed once in a static initializer block.
 */
package unnamed;

public final class ResourceDimens {
    public static final int FIRST_DIMEN;
    public static final int SECOND_DIMEN;

    static {
        FIRST_DIMEN = 2131165331;
        SECOND_DIMEN = 2131165332;
    }
}
