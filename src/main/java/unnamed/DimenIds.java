/*
 * Holds six fixed int constants under names so other code can refer to them; the class has no
 * state or behaviour.
 */
package unnamed;

public final class DimenIds {
    public static final int DIMEN_1 = 2131165479;
    public static final int DIMEN_2 = 2131165477;
    public static final int DIMEN_3 = 2131165454;
    public static final int DIMEN_4 = 2131165455;
    public static final int DIMEN_5 = 2131165478;
    public static final int DIMEN_6 = 2131165456;
}
