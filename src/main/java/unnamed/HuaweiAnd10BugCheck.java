/*
 * A singleton that gives its ThrowableMessageFilter base the name HuaweiAnd10Bug and one
 * precompiled regex.
 */
package unnamed;

import kotlin.text.Regex;

public final class HuaweiAnd10BugCheck extends ThrowableMessageFilter {
    public static final HuaweiAnd10BugCheck INSTANCE = new HuaweiAnd10BugCheck();
    /**
     * The inflation failure phrase must come before the exception class name, with any text
     * allowed between them.
     */
    public static final Regex PATTERN = new Regex("Couldn't inflate contentViews.*java\\.util\\.ConcurrentModificationException");

    @Override
    public String getName() {
        return "HuaweiAnd10Bug";
    }

    @Override
    public Regex getMatcher() {
        return PATTERN;
    }
}
