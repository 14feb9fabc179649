/*
 * Helpers over java.util.regex results. Ranges are built from start and end offsets with
 * RangeUtilsKt.intUntil, and findNext wraps a successful Matcher.find as a RegexMatchResult. find,
 * matchRangeOf and groupRangeAt only delegate.
 */
package unnamed;

import java.util.regex.MatchResult;
import java.util.regex.Matcher;

public final class RegexMatchersKt {
    /**
     * A group that took no part in the match gives -1 for both offsets, so its range runs from -1
     * until -1.
     */
    public static final IntRange groupRange(MatchResult $this$groupRange, int groupIndex) {
        return RangeUtilsKt.intUntil($this$groupRange.start(groupIndex), $this$groupRange.end(groupIndex));
    }

    public static final TextMatch find(Matcher $this$find, int startIndex, CharSequence input) {
        return findNext($this$find, startIndex, input);
    }

    public static final TextMatch findNext(Matcher $this$findNext, int startIndex, CharSequence input) {
        // find(startIndex) resets the matcher and searches from that index; no match returns null.
        if ($this$findNext.find(startIndex)) {
            return new RegexMatchResult($this$findNext, input);
        }
        return null;
    }

    public static final IntRange matchRangeOf(MatchResult $this$matchRangeOf) {
        return matchRange($this$matchRangeOf);
    }

    public static final IntRange matchRange(MatchResult $this$matchRange) {
        return RangeUtilsKt.intUntil($this$matchRange.start(), $this$matchRange.end());
    }

    public static final IntRange groupRangeAt(MatchResult $this$groupRangeAt, int index) {
        return groupRange($this$groupRangeAt, index);
    }
}
