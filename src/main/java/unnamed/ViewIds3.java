package unnamed;

/**
 * Holds six view ids as static final ints, so the compiler inlines them at each use.
 */
public final class ViewIds3 {
    public static final int viewIdOne = 2131362996;
    public static final int viewIdTwo = 2131362912;
    public static final int viewIdThree = 2131362421;
    public static final int viewIdFour = 2131362851;
    public static final int viewIdFive = 2131362963;
    public static final int viewIdSix = 2131362911;
}
