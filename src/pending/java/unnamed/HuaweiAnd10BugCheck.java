package unnamed;

/**
 * Filter named "HuaweiAnd10Bug". It matches messages where "Couldn't inflate contentViews" is
 * later followed by java.util.ConcurrentModificationException.
 */
public final class HuaweiAnd10BugCheck extends ThrowableMessageFilter {
    public static final HuaweiAnd10BugCheck INSTANCE = new HuaweiAnd10BugCheck();
    public static final RegexMatcher PATTERN = new RegexMatcher("Couldn't inflate contentViews.*java\\.util\\.ConcurrentModificationException");

    @Override
    public String getName() {
        return "HuaweiAnd10Bug";
    }

    @Override
    public RegexMatcher getMatcher() {
        return PATTERN;
    }
}
