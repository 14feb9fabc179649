/*
 * Marks which of the descriptor's count indices have been visited. Indices 0–63 live in one long
 * and higher ones in a long array, and bits past the count start set so they are never offered.
 * nextUnsetBit marks the lowest clear index, asks readIfAbsent about it and returns it if
 * accepted; otherwise it keeps searching, so rejected indices also stay marked. set marks an index
 * ahead of time so that searches skip it.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class IndexedBitSet {

    public long bits;
    public final long[] words;
    public final TypeDescriptor descriptor;
    public final BiCallback<TypeDescriptor, Integer, Boolean> readIfAbsent;

    public IndexedBitSet(TypeDescriptor descriptor, BiCallback<? super TypeDescriptor, ? super Integer, Boolean> readIfAbsent) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        Intrinsics.checkNotNullParameter(readIfAbsent, "readIfAbsent");
        this.descriptor = descriptor;
        this.readIfAbsent = (BiCallback<TypeDescriptor, Integer, Boolean>) readIfAbsent;
        int count = this.descriptor.getCount();
        // Shifting -1 left by count presets bits count through 63; for example, count 10 leaves
        // only bits 0–9 clear. Count 64 starts at 0 instead, because Java masks a shift of 64 to
        // 0.
        if (count <= 64) {
            long initial = 0L;
            if (count != 64) {
                initial = (long)(-1) << count;
            }

            this.bits = initial;
            this.words = EMPTY_WORDS;
        } else {
            this.bits = 0L;
            this.words = this.createWords(count);
        }

    }

    public final int nextUnsetBit() {
        int count = this.descriptor.getCount();

        long word;
        int bit;
        do {
            word = this.bits;
            if (word == (long)(-1)) {
                if (count > 64) {
                    return this.nextUnsetBitInWords();
                }

                return -1;
            }

            bit = Long.numberOfTrailingZeros(~word);
            // The bit is marked before readIfAbsent runs, so a rejected index is not offered
            // again.
            this.bits |= 1L << bit;
        } while (!((Boolean)this.readIfAbsent.invoke(this.descriptor, bit)).booleanValue());

        return bit;
    }

    public final void set(int index) {
        if (index < 64) {
            this.bits |= 1L << index;
        } else {
            this.setInWords(index);
        }
    }

    public final void setInWords(int index) {
        // Array word k covers indices from 64(k+1) upward, so index 70 lands in words[0], bit 6.
        this.words[(index >>> 6) - 1] |= 1L << (index & 63);
    }

    public final long[] createWords(int count) {
        // One word per 64-index block past the first. For count 100, 99>>>6 gives 1 word, and -1L
        // << 100 shifts by 36, presetting indices 100–127.
        long[] result = new long[count - 1 >>> 6];
        if ((count & 63) != 0) {
            result[ArrayOps.lastIndex(result)] = (long)(-1) << count;
        }

        return result;
    }

    public final int nextUnsetBitInWords() {
        long[] words = this.words;
        int position = 0;
        int length = this.words.length;

        for(int nextIndex = 0; position < length; ++position) {
            int index = nextIndex++;
            long word = words[index];
            // nextIndex is already index+1 here, matching the one-word offset that setInWords
            // uses.
            int baseIndex = nextIndex * 64;

            while(word != (long)(-1)) {
                int bit = Long.numberOfTrailingZeros(~word);
                word |= 1L << bit;
                int bitIndex = bit + baseIndex;
                if ((Boolean)this.readIfAbsent.invoke(this.descriptor, bitIndex)) {
                    words[index] = word;
                    return bitIndex;
                }
            }

            words[index] = word;
        }

        return -1;
    }

    public static final class EmptyMarker {
        public EmptyMarker(DefaultConstructorMarker marker) {
            this();
        }

        public EmptyMarker() {
        }
    }

	public static final EmptyMarker EMPTY_MARKER = new EmptyMarker(null);
    public static final long[] EMPTY_WORDS = new long[0];

}
