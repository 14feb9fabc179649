/*
 * Holds two integer view identifiers, assigned in the static initializer.
 */
package unnamed;

public final class ViewIds7 {
    public static final int FIRST_VIEW_ID;
    public static final int SECOND_VIEW_ID;

    static {
        FIRST_VIEW_ID = 2131362858;
        SECOND_VIEW_ID = 2131363188;
    }
}
