/*
 * Splits character sequences around separators, which are either single characters matched by a
 * CharMatcher or a multi-character string. Parts can be trimmed, empty parts dropped and the
 * number of parts capped. A Splitter only holds immutable settings; its SplitStrategy creates a
 * fresh SplittingIterator for each pass. That iterator walks the input lazily and yields one part
 * per computeNext. splitToList collects every part into an unmodifiable list. lazySplit returns an
 * Iterable that re-splits on each iterator() call.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class Splitter {
    /**
     * The maximum number of parts. The default is Integer.MAX_VALUE, which in practice means no
     * cap.
     */
    public final int limit;
    public final SplitStrategy strategy;
    /**
     * Iterators read this flag as their omitEmpty setting, and omitEmptyStrings sets it.
     */
    public final boolean trimResults;
    /**
     * Characters stripped from both ends of each part. CharMatcher.none() strips nothing.
     */
    public final CharMatcher trimmer;

    public interface SplitStrategy {
        Iterator<String> iterator(Splitter splitter, CharSequence charSequence);
    }

    /**
     * offset is where the next separator search begins. It becomes -1 once the final part has been
     * cut, and the next call then ends the iteration.
     */
    public abstract static class SplittingIterator extends LookaheadIterator<String> {
        public final boolean omitEmpty;
        public int limitRemaining;
        public int offset = 0;
        public final CharSequence sequence;
        public final CharMatcher trimmer;

        /**
         * Returns the index just past a separator that begins at i.
         */
        public abstract int separatorEnd(int i);

        /**
         * Returns the start of the next separator at or after i, or -1 if there is none.
         */
        public abstract int separatorStart(int i);

        public SplittingIterator(Splitter splitter, CharSequence charSequence) {
            this.trimmer = Splitter.getTrimmer(splitter);
            this.omitEmpty = Splitter.getTrimResults(splitter);
            this.limitRemaining = Splitter.getLimit(splitter);
            this.sequence = charSequence;
        }

        @Override
        public String computeNext() {
            int i;
            int separatorStart;
            // i2 marks the start of the part being built. It moves forward while leading
            // characters are trimmed.
            int i2 = this.offset;
            while (true) {
                int i3 = this.offset;
                if (i3 == -1) {
                    return endOfData();
                }
                separatorStart = separatorStart(i3);
                // With no further separator, the part runs to the end of the input. For "a,b", the
                // first call cuts "a" and sets offset to 2. The second cuts "b" and sets offset to
                // -1. The third returns endOfData.
                if (separatorStart == -1) {
                    separatorStart = this.sequence.length();
                    this.offset = -1;
                } else {
                    this.offset = separatorEnd(separatorStart);
                }
                int i4 = this.offset;
                if (i4 == i2) {
                    // Empty separator match: step past it to avoid looping forever.
                    int i5 = i4 + 1;
                    this.offset = i5;
                    if (i5 > this.sequence.length()) {
                        this.offset = -1;
                    }
                } else {
                    // The part is trimmed from both ends before the emptiness check, so a part
                    // made only of trimmable characters counts as empty.
                    while (i2 < separatorStart && this.trimmer.matches(this.sequence.charAt(i2))) {
                        i2++;
                    }
                    while (separatorStart > i2 && this.trimmer.matches(this.sequence.charAt(separatorStart - 1))) {
                        separatorStart--;
                    }
                    // An empty part is skipped only when omitEmpty is set, and the search resumes
                    // from the new offset. For example, "a,,b" with omitEmpty yields "a" and "b".
                    if (!this.omitEmpty || i2 != separatorStart) {
                        break;
                    }
                    i2 = this.offset;
                }
            }
            // limitRemaining counts how many parts may still be returned. When it reaches 1, that
            // part absorbs everything that follows, separators included.
            int i6 = this.limitRemaining;
            if (i6 == 1) {
                // Last allowed part takes the rest of the input.
                separatorStart = this.sequence.length();
                this.offset = -1;
                // Only the right end is trimmed again, since i2 was already moved past any leading
                // trimmable characters above.
                while (separatorStart > i2 && this.trimmer.matches(this.sequence.charAt(separatorStart - 1))) {
                    separatorStart--;
                }
            } else {
                this.limitRemaining = i6 - 1;
            }
            return this.sequence.subSequence(i2, separatorStart).toString();
        }
    }

    public static Splitter onChar(char c) {
        // A single-character separator is handled by matching exactly that character.
        return onCharMatcher(CharMatcher.exactly(c));
    }

    public Splitter(SplitStrategy splitStrategy) {
        // The defaults are: keep empty parts, trim nothing, and no part cap.
        this(splitStrategy, false, CharMatcher.none(), Integer.MAX_VALUE);
    }

    public static int getLimit(Splitter splitter) {
        return splitter.limit;
    }

    /**
     * Lets the anonymous Iterable in lazySplit start a new split pass on the enclosing Splitter.
     */
    public static Iterator splittingIterator(Splitter splitter, CharSequence charSequence) {
        return splitter.splitIterator(charSequence);
    }

    public final Iterator<String> splitIterator(CharSequence charSequence) {
        return this.strategy.iterator(this, charSequence);
    }

    public List<String> splitToList(CharSequence charSequence) {
        // A null input fails here, before any iteration starts.
        Preconditions3.requireNonNull(charSequence);
        Iterator<String> splitIterator = splitIterator(charSequence);
        List arrayList = new ArrayList<>();
        while (splitIterator.hasNext()) {
            arrayList.add((String) splitIterator.next());
        }
        return Collections.unmodifiableList(arrayList);
    }

    public Splitter omitEmptyStrings() {
        // Returns a copy with the empty-omission flag set; this Splitter is left unchanged.
        return new Splitter(this.strategy, true, this.trimmer, this.limit);
    }

    public Iterable<String> lazySplit(final CharSequence charSequence) {
        Preconditions3.requireNonNull(charSequence);
        return new Iterable<String>() {
            @Override
            public Iterator<String> iterator() {
                // Each call starts a new pass over the input, so the Iterable can be walked more
                // than once.
                return Splitter.splittingIterator(Splitter.this, charSequence);
            }

            @Override
            public String toString() {
                // Runs a full split to render the parts, for example "[a, b]".
                return Joiner.withSeparator(", ").appendTo(new StringBuilder().append('['), this).append(']').toString();
            }
        };
    }

    public static Splitter onCharMatcher(CharMatcher charMatcher) {
        Preconditions3.requireNonNull(charMatcher);
        return new Splitter(new SplitStrategy() {
            @Override
            public SplittingIterator iterator(Splitter splitter, CharSequence charSequence) {
                return new SplittingIterator(splitter, charSequence) {
                    @Override
                    public int separatorStart(int i) {
                        // The separator is always one character, so separatorEnd is simply the
                        // match index plus 1.
                        return charMatcher.indexInFrom(this.sequence, i);
                    }

                    @Override
                    public int separatorEnd(int i) {
                        return i + 1;
                    }
                };
            }
        });
    }

    public static Splitter onString(String str) {
        // An empty separator is rejected. A one-character string is routed to the faster onChar
        // path.
        Preconditions3.checkArgument(str.length() != 0, "The separator may not be the empty string.");
        if (str.length() == 1) {
            return onChar(str.charAt(0));
        }
        return new Splitter(new SplitStrategy() {
            @Override
            public SplittingIterator iterator(Splitter splitter, CharSequence charSequence) {
                return new SplittingIterator(splitter, charSequence) {
                    @Override
                    public int separatorStart(int i) {
                        // Tries each start position from i up to length minus the separator
                        // length, comparing character by character. For example, in "a--b" with
                        // "--", a search from 0 fails at 0 and matches at 1, and separatorEnd then
                        // gives 3.
                        int length = str.length();
                        int length2 = this.sequence.length() - length;
                        int i2 = i;
                        while (i2 <= length2) {
                            int i3 = 0;
                            while (i3 < length && this.sequence.charAt(i3 + i2) == str.charAt(i3)) {
                                i3++;
                            }
                            if (i3 == length) {
                                return i2;
                            }
                            i2++;
                        }
                        return -1;
                    }

                    @Override
                    public int separatorEnd(int i) {
                        return i + str.length();
                    }
                };
            }
        });
    }

    public Splitter(SplitStrategy splitStrategy, boolean z, CharMatcher charMatcher, int i) {
        this.strategy = splitStrategy;
        this.trimResults = z;
        this.trimmer = charMatcher;
        this.limit = i;
    }

    public static CharMatcher getTrimmer(Splitter splitter) {
        return splitter.trimmer;
    }

    public static boolean getTrimResults(Splitter splitter) {
        return splitter.trimResults;
    }
}
