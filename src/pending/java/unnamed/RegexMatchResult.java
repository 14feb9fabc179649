/*
 * Wraps a regex Matcher and its input as a match result. getValue gives the matched text and
 * getKind its range. getLabels lazily builds a list of group texts, and getUnit gives a list of
 * MatchGroup objects. Both views hold no copy: every call reads the matcher's current state, so
 * advancing the matcher afterwards changes what they return.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.regex.MatchResult;
import java.util.regex.Matcher;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.SequencesKt;

public final class RegexMatchResult implements Quantity {
    public final Matcher matcher;
    public final CharSequence input;
    public final WhxCollection groups;
    /**
     * Null until the first getLabels call, then reused.
     */
    public List<String> groupValues;

    public RegexMatchResult(Matcher matcher, CharSequence input) {
        Intrinsics.checkNotNullParameter(matcher, "matcher");
        Intrinsics.checkNotNullParameter(input, "input");
        this.matcher = matcher;
        this.input = input;
        this.groups = new RegexMatchResult.GroupCollection();
    }

    public static final MatchResult getMatchResult(RegexMatchResult matchResult) {
        return matchResult.getMatchResultInstance();
    }

    @Override
    public IntRange getKind() {
        return RegexMatchersKt.matchRangeOf(this.getMatchResultInstance());
    }

    @Override
    public String getValue() {
        String value = this.getMatchResultInstance().group();
        Intrinsics.checkNotNullExpressionValue(value, "group(...)");
        return value;
    }

    @Override
    public List<String> getLabels() {
        if (this.groupValues == null) {
            this.groupValues = (new ReadOnlyList<String>() {
                @Override
                public int getSize() {
                    // Group 0 is the whole match, hence the +1. For example, "(a)(b)?" has
                    // groupCount 2 and size 3.
                    return getMatchResult(RegexMatchResult.this).groupCount() + 1;
                }

                @Override
                public final boolean contains(Object o) {
                    return o instanceof String ? this.containsString((String)o) : false;
                }

                @Override
                public String get(int index) {
                    String group = getMatchResult(RegexMatchResult.this).group(index);
                    // Matcher.group returns null for a group that did not take part, and that is
                    // reported as "". For example, "(a)(b)?" matched against "a" gives ["a", "a",
                    // ""].
                    return group == null ? "" : group;
                }

                public boolean containsString(String string) {
                    return super.contains(string);
                }

                @Override
                public final int indexOf(Object o) {
                    return o instanceof String ? this.indexOfString((String)o) : -1;
                }

                public int indexOfString(String string) {
                    return super.indexOf(string);
                }

                @Override
                public final int lastIndexOf(Object o) {
                    return o instanceof String ? this.lastIndexOfString((String)o) : -1;
                }

                public int lastIndexOfString(String string) {
                    return super.lastIndexOf(string);
                }
            });
        }

        List<String> values = this.groupValues;
        Intrinsics.checkNotNull(values);
        return values;
    }

    /**
     * Returns the matcher itself, not a snapshot taken with toMatchResult.
     */
    public final MatchResult getMatchResultInstance() {
        return this.matcher;
    }

    @Override
    public WhxCollection getUnit() {
        return this.groups;
    }

    private final class GroupCollection extends AbstractGroupList<MatchGroup> implements WhxCollection {
        @Override
        public int getSize() {
            return getMatchResult(RegexMatchResult.this).groupCount() + 1;
        }

        @Override
        public boolean isEmpty() {
            // Never empty, because group 0 always exists.
            return false;
        }

        @Override
        public final boolean contains(Object o) {
            // null still reaches containsGroup. Any other object that is not a MatchGroup gives
            // false.
            return o != null && !(o instanceof MatchGroup) ? false : this.containsGroup((MatchGroup)o);
        }

        public boolean containsGroup(MatchGroup matchGroup) {
            return super.contains(matchGroup);
        }

        @Override
        public MatchGroup get(int index) {
            IntRange range = RegexMatchersKt.groupRangeAt(getMatchResult(RegexMatchResult.this), index);
            // A negative range start marks a group without a match, which is returned as null
            // rather than as a MatchGroup.
            if (range.getFirst2().intValue() >= 0) {
                String group = getMatchResult(RegexMatchResult.this).group(index);
                Intrinsics.checkNotNullExpressionValue(group, "group(...)");
                return new MatchGroup(group, range);
            } else {
                return null;
            }
        }

        @Override
        public Iterator<MatchGroup> iterator() {
            // Maps each index from indicesOf through get, so unmatched groups appear as null
            // elements.
            return SequencesKt.map(ListUtils.toIterable(
                    ListUtilsKt.indicesOf(this)), (i) -> getGroupAt(this, (int) i)).iterator();
        }

        private static final MatchGroup getGroupAt(GroupCollection sp, int index) {
            return sp.get(index);
        }
    }
}
