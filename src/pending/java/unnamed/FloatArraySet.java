/*
 * Open-addressing set of floats. Each slot has one control byte, and these bytes are packed eight
 * to a long in controlBytes. A byte below 128 marks a filled slot and holds the low seven bits of
 * that element's hash, so lookups compare eight bytes at once before touching slots. equals,
 * hashCode and joinToString walk the control words group by group and visit only filled slots.
 * contains probes from a hash-derived start until it reaches a stop byte.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class FloatArraySet {
    /**
     * Slot i's byte is byte i % 8 of word i / 8, counted from the low end, which is why slots are
     * read as (word << 3) + i.
     */
    public long[] controlBytes;

    public float[] slots;
    public int mask;
    public int size;

    /**
     * Kotlin default-argument bridge: each set bit in defaults replaces one argument (1 separator
     * ", ", 2 prefix, 4 postfix, 8 limit -1, 16 truncated "..."). toString passes 25 = 1 + 8 + 16,
     * so it keeps its brackets and its 0 limit becomes -1.
     */
    public static String joinToString$default(FloatArraySet floatArraySet, CharSequence separator, CharSequence prefix, CharSequence postfix, int limit, CharSequence truncated, int defaults, Object object) {
        if (object != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: joinToString");
        }
        if ((defaults & 1) != 0) {
            separator = ", ";
        }
        if ((defaults & 2) != 0) {
            prefix = "";
        }
        if ((defaults & 4) != 0) {
            postfix = "";
        }
        if ((defaults & 8) != 0) {
            limit = -1;
        }
        if ((defaults & 0x10) != 0) {
            truncated = "...";
        }
        return floatArraySet.joinToString(separator, prefix, postfix, limit, truncated);
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof FloatArraySet) {
            FloatArraySet other = (FloatArraySet) object;
            if (other.size != this.size) {
                return false;
            }
            float[] fArray = this.slots;
            long[] lArray = this.controlBytes;
            int n = lArray.length - 2;
            if (0 <= n) {
                int n2 = 0;
                while (true) {
                    long l = lArray[n2];
                    // Tests each byte for a set high bit and a clear lowest bit; when all eight
                    // bytes pass, no slot in the group is filled and the group is skipped.
                    if ((-9187201950435737472L & (~l << 7) & l) != -9187201950435737472L) {
                        // Gives 8 for every word before the last one walked; for index n, n2 - n
                        // is 0, ~0 >>> 31 is 1, so only seven bytes are read and the scan then
                        // ends.
                        int n3 = 8 - (~(n2 - n) >>> 31);
                        for (int i = 0; i < n3; ++i) {
                            // Every filled slot of this set must also be in the other; with equal
                            // sizes, that makes the sets equal.
                            if ((l & 0xFFL) < 128L && !other.contains(fArray[(n2 << 3) + i])) {
                                return false;
                            }
                            l >>= 8;
                        }
                        if (n3 != 8) {
                            return true;
                        }
                    }
                    if (n2 == n) break;
                    ++n2;
                }
            }
            return true;
        }
        return false;
    }

    public final boolean contains(float f) {
        // The mixed hash is split: its low seven bits are matched against control bytes, and the
        // bits above them pick the starting slot.
        int n = Float.hashCode(f) * -862048943;
        int n4 = n ^ n << 16;
        int n5 = n4 & 0x7F;
        int n7 = this.mask;
        int n8 = n4 >>> 7 & n7;
        int n6 = 0;
        // Probe groups of 8 control bytes until a match or an empty slot is found.
        while (true) {
            long[] lArray = this.controlBytes;
            int n3 = n8 >> 3;
            int n2 = (n8 & 7) << 3;
            // Reads eight control bytes starting at any slot by joining two words. The final mask
            // is zero when n2 is 0, because a Java long shift by 64 acts as a shift by 0 and would
            // otherwise OR in the whole next word.
            long l = lArray[n3] >>> n2 | lArray[n3 + 1] << 64 - n2 & -(long) n2 >> 63;
            long l2 = (long) n5 * 72340172838076673L ^ l;
            // Bytes equal to the seven-bit hash become zero after the XOR, and this zero-byte test
            // sets their high bits; a false hit costs only the slot comparison below.
            long l3 = ~l2 & l2 - 72340172838076673L & 0x8080808080808080L;
            while (l3 != 0L) {
                int n10 = (Long.numberOfTrailingZeros(l3) >> 3) + n8 & n7;
                // Compared with ==, which is false for NaN, so contains(NaN) always returns false.
                if (this.slots[n10] == f) {
                    return true;
                }
                l3 &= l3 - 1L;
            }
            // A byte in the group with its high bit set and bit 1 clear ends the search.
            if ((l & ~l << 6 & 0x8080808080808080L) != 0L) {
                return false;
            }
            // The step grows by eight each round, so probes start 8, 24 and then 48 slots past the
            // first, wrapped by mask.
            n6 += 8;
            n8 = n8 + n6 & n7;
        }
    }

    public final int getMask() {
        return this.mask;
    }

    /**
     * Sums Float.hashCode over the filled slots, so slot order does not change the result; a set
     * with no filled slots gives 0.
     */
    @Override
    public int hashCode() {
        float[] fArray = this.slots;
        long[] lArray = this.controlBytes;
        int n = lArray.length - 2;
        int n2 = 0;
        if (0 <= n) {
            int n3 = 0;
            int n4 = 0;
            while (true) {
                long l = lArray[n3];
                if ((-9187201950435737472L & (~l << 7) & l) != -9187201950435737472L) {
                    int n5 = 8 - (~(n3 - n) >>> 31);
                    for (int i = 0; i < n5; ++i) {
                        if ((l & 0xFFL) < 128L) {
                            n4 += Float.hashCode(fArray[(n3 << 3) + i]);
                        }
                        l >>= 8;
                    }
                    if (n5 != 8) {
                        return n4;
                    }
                }
                if (n3 == n) break;
                ++n3;
            }
            n2 = n4;
        }
        return n2;
    }

    public final String joinToString(CharSequence separator, CharSequence prefix, CharSequence postfix, int limit, CharSequence truncated) {
        Intrinsics.checkNotNullParameter(separator, "separator");
        Intrinsics.checkNotNullParameter(prefix, "prefix");
        Intrinsics.checkNotNullParameter(postfix, "postfix");
        Intrinsics.checkNotNullParameter(truncated, "truncated");
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(prefix);
        float[] fArray = this.slots;
        long[] lArray = this.controlBytes;
        int n2 = lArray.length - 2;
        int n3 = 0;
        if (0 <= n2) {
            int n4 = 0;
            while (true) {
                long l = lArray[n4];
                if ((-9187201950435737472L & (~l << 7) & l) != -9187201950435737472L) {
                    int n5 = 8 - (~(n4 - n2) >>> 31);
                    for (int i = 0; i < n5; ++i) {
                        if ((l & 0xFFL) < 128L) {
                            float f = fArray[(n4 << 3) + i];
                            // limit counts the elements already written. When the count reaches
                            // it, the truncated text is appended and the string returns without
                            // postfix; for example, limit 2 over 1, 2, 3 with prefix "[" gives
                            // "[1.0, 2.0...". A limit of -1 never matches.
                            if (n3 == limit) {
                                stringBuilder.append(truncated);
                                String string = stringBuilder.toString();
                                Intrinsics.checkNotNullExpressionValue(string, "StringBuilder().apply(builderAction).toString()");
                                return string;
                            }
                            if (n3 != 0) {
                                stringBuilder.append(separator);
                            }
                            stringBuilder.append(f);
                            ++n3;
                        }
                        l >>= 8;
                    }
                    if (n5 != 8) {
                        break;
                    }
                }
                if (n4 == n2) break;
                ++n4;
            }
        }
        stringBuilder.append(postfix);
        String string = stringBuilder.toString();
        Intrinsics.checkNotNullExpressionValue(string, "StringBuilder().apply(builderAction).toString()");
        return string;
    }

    @Override
    public String toString() {
        return FloatArraySet.joinToString$default(this, null, "[", "]", 0, null, 25, null);
    }

    public FloatArraySet() {
        this.controlBytes = BitMath.MASKS;
        this.slots = EmptyArrays.floats();
    }

    public FloatArraySet(DefaultConstructorMarker constructorMarker) {
        this();
    }
}
