/*
 * Builds a three-way comparison over several fields by chaining calls that each return this and
 * share one result value. Once result is nonzero every later call leaves it unchanged, so the
 * first differing pair decides the order and getResult reports it. Arrays compare first by null,
 * where null is smaller, then by length, where shorter is smaller, then element by element.
 * compareWithComparator sends arrays to compareArrays, which picks the typed array method from the
 * left value's runtime type.
 */
package unnamed;

import java.util.Comparator;

public class DeepComparator {
    /**
     * Zero means every pair so far was equal; negative means the left side orders first and
     * positive the right. It is public and writable, so a caller can preset it.
     */
    public int result = 0;

    /**
     * The same reference, including both null, leaves result unchanged. Example: {true} against
     * {false, false} gives -1 from length alone, before any element is read.
     */
    public DeepComparator compareBooleanArrays(boolean[] lhs, boolean[] rhs) {
        int i;
        if (this.result == 0 && lhs != rhs) {
            if (lhs == null) {
                i = -1;
            } else if (rhs == null) {
                i = 1;
            } else if (lhs.length != rhs.length) {
                if (lhs.length >= rhs.length) {
                    i = 1;
                } else {
                    i = -1;
                }
            } else {
                // The loop also stops as soon as a pair differs, so later elements are not
                // compared.
                for (int i2 = 0; i2 < lhs.length && this.result == 0; i2++) {
                    compareBooleans(lhs[i2], rhs[i2]);
                }
                // Returns early because the element calls have already set result; the assignment
                // below serves only the null and length cases.
                return this;
            }
            this.result = i;
        }
        return this;
    }

    /**
     * false orders before true: compareBooleans(false, true) sets -1.
     */
    public DeepComparator compareBooleans(boolean lhs, boolean rhs) {
        int i;
        if (this.result != 0 || lhs == rhs) {
            return this;
        }
        if (lhs) {
            i = 1;
        } else {
            i = -1;
        }
        this.result = i;
        return this;
    }

    /**
     * Example: {1, 2, 3} against {1, 5, 0} has equal lengths, so index 1 decides with a negative
     * Byte.compare(2, 5), and index 2 is never read.
     */
    public DeepComparator compareByteArrays(byte[] lhs, byte[] rhs) {
        int i;
        if (this.result == 0 && lhs != rhs) {
            if (lhs == null) {
                i = -1;
            } else if (rhs == null) {
                i = 1;
            } else if (lhs.length != rhs.length) {
                if (lhs.length >= rhs.length) {
                    i = 1;
                } else {
                    i = -1;
                }
            } else {
                for (int i2 = 0; i2 < lhs.length && this.result == 0; i2++) {
                    compareBytes(lhs[i2], rhs[i2]);
                }
                return this;
            }
            this.result = i;
        }
        return this;
    }

    public DeepComparator compareBytes(byte lhs, byte rhs) {
        if (this.result != 0) {
            return this;
        }
        // Byte.compare orders signed values, so (byte) -1 sorts before 1.
        this.result = Byte.compare(lhs, rhs);
        return this;
    }

    /**
     * Same null, length and element rules as the other array methods, with elements compared by
     * compareChars.
     */
    public DeepComparator compareCharArrays(char[] lhs, char[] rhs) {
        int i;
        if (this.result == 0 && lhs != rhs) {
            if (lhs == null) {
                i = -1;
            } else if (rhs == null) {
                i = 1;
            } else if (lhs.length != rhs.length) {
                if (lhs.length >= rhs.length) {
                    i = 1;
                } else {
                    i = -1;
                }
            } else {
                for (int i2 = 0; i2 < lhs.length && this.result == 0; i2++) {
                    compareChars(lhs[i2], rhs[i2]);
                }
                return this;
            }
            this.result = i;
        }
        return this;
    }

    public DeepComparator compareChars(char lhs, char rhs) {
        if (this.result != 0) {
            return this;
        }
        // Character.compare orders by UTF-16 code unit value.
        this.result = Character.compare(lhs, rhs);
        return this;
    }

    /**
     * Same null, length and element rules as the other array methods, with elements compared by
     * compareDoubles.
     */
    public DeepComparator compareDoubleArrays(double[] lhs, double[] rhs) {
        int i;
        if (this.result == 0 && lhs != rhs) {
            if (lhs == null) {
                i = -1;
            } else if (rhs == null) {
                i = 1;
            } else if (lhs.length != rhs.length) {
                if (lhs.length >= rhs.length) {
                    i = 1;
                } else {
                    i = -1;
                }
            } else {
                for (int i2 = 0; i2 < lhs.length && this.result == 0; i2++) {
                    compareDoubles(lhs[i2], rhs[i2]);
                }
                return this;
            }
            this.result = i;
        }
        return this;
    }

    public DeepComparator compareDoubles(double lhs, double rhs) {
        if (this.result != 0) {
            return this;
        }
        // Double.compare puts NaN after every other value, treats NaN as equal to NaN, and puts
        // -0.0 before 0.0, unlike the < operator.
        this.result = Double.compare(lhs, rhs);
        return this;
    }

    public DeepComparator compareFloatArrays(float[] lhs, float[] rhs) {
        int i;
        if (this.result == 0 && lhs != rhs) {
            if (lhs == null) {
                i = -1;
            } else if (rhs == null) {
                i = 1;
            } else if (lhs.length != rhs.length) {
                if (lhs.length >= rhs.length) {
                    i = 1;
                } else {
                    i = -1;
                }
            } else {
                for (int i2 = 0; i2 < lhs.length && this.result == 0; i2++) {
                    compareFloats(lhs[i2], rhs[i2]);
                }
                return this;
            }
            this.result = i;
        }
        return this;
    }

    public DeepComparator compareFloats(float lhs, float rhs) {
        if (this.result != 0) {
            return this;
        }
        // Float.compare uses the same NaN and signed-zero ordering as Double.compare.
        this.result = Float.compare(lhs, rhs);
        return this;
    }

    /**
     * Example: {1, 2, 3} against {1, 5} gives 1 because the left array is longer, even though 2 is
     * less than 5.
     */
    public DeepComparator compareIntArrays(int[] lhs, int[] rhs) {
        int i;
        if (this.result == 0 && lhs != rhs) {
            if (lhs == null) {
                i = -1;
            } else if (rhs == null) {
                i = 1;
            } else if (lhs.length != rhs.length) {
                if (lhs.length >= rhs.length) {
                    i = 1;
                } else {
                    i = -1;
                }
            } else {
                for (int i2 = 0; i2 < lhs.length && this.result == 0; i2++) {
                    compareInts(lhs[i2], rhs[i2]);
                }
                return this;
            }
            this.result = i;
        }
        return this;
    }

    public DeepComparator compareInts(int lhs, int rhs) {
        if (this.result != 0) {
            return this;
        }
        // Integer.compare returns -1, 0 or 1 and so avoids the overflow a subtraction could hit.
        this.result = Integer.compare(lhs, rhs);
        return this;
    }

    public DeepComparator compareLongArrays(long[] lhs, long[] rhs) {
        int i;
        if (this.result == 0 && lhs != rhs) {
            if (lhs == null) {
                i = -1;
            } else if (rhs == null) {
                i = 1;
            } else if (lhs.length != rhs.length) {
                if (lhs.length >= rhs.length) {
                    i = 1;
                } else {
                    i = -1;
                }
            } else {
                for (int i2 = 0; i2 < lhs.length && this.result == 0; i2++) {
                    compareLongs(lhs[i2], rhs[i2]);
                }
                return this;
            }
            this.result = i;
        }
        return this;
    }

    public DeepComparator compareLongs(long lhs, long rhs) {
        if (this.result != 0) {
            return this;
        }
        // Long.compare avoids the overflow a subtraction could hit on values near the long limits.
        this.result = Long.compare(lhs, rhs);
        return this;
    }

    /**
     * Uses natural ordering: a non-null, non-array lhs must be Comparable, or the cast in
     * compareWithComparator throws ClassCastException.
     */
    public DeepComparator compareObjects(Object lhs, Object rhs) {
        return compareWithComparator(lhs, rhs, null);
    }

    /**
     * Elements go through compareWithComparator, so nested arrays recurse and non-array elements
     * use the comparator, or natural ordering when it is null.
     */
    public DeepComparator compareObjectArrays(Object[] lhs, Object[] rhs, Comparator<?> comparator) {
        int i;
        if (this.result == 0 && lhs != rhs) {
            if (lhs == null) {
                i = -1;
            } else if (rhs == null) {
                i = 1;
            } else if (lhs.length != rhs.length) {
                if (lhs.length >= rhs.length) {
                    i = 1;
                } else {
                    i = -1;
                }
            } else {
                for (int i2 = 0; i2 < lhs.length && this.result == 0; i2++) {
                    compareWithComparator(lhs[i2], rhs[i2], comparator);
                }
                return this;
            }
            this.result = i;
        }
        return this;
    }

    public DeepComparator compareShortArrays(short[] lhs, short[] rhs) {
        int i;
        if (this.result == 0 && lhs != rhs) {
            if (lhs == null) {
                i = -1;
            } else if (rhs == null) {
                i = 1;
            } else if (lhs.length != rhs.length) {
                if (lhs.length >= rhs.length) {
                    i = 1;
                } else {
                    i = -1;
                }
            } else {
                for (int i2 = 0; i2 < lhs.length && this.result == 0; i2++) {
                    compareShorts(lhs[i2], rhs[i2]);
                }
                return this;
            }
            this.result = i;
        }
        return this;
    }

    public DeepComparator compareShorts(short lhs, short rhs) {
        if (this.result != 0) {
            return this;
        }
        // Short.compare orders signed values, so (short) -1 sorts before 1.
        this.result = Short.compare(lhs, rhs);
        return this;
    }

    /**
     * The same reference, or both null, leaves result unchanged; otherwise a null side orders
     * first.
     */
    public DeepComparator compareWithComparator(Object lhs, Object rhs, Comparator<?> comparator) {
        int i;
        if (this.result != 0 || lhs == rhs) {
            return this;
        }
        if (lhs == null) {
            this.result = -1;
            return this;
        } else if (rhs == null) {
            this.result = 1;
            return this;
        } else if (ArrayUtils3.isArray2(lhs)) {
            compareArrays(lhs, rhs, comparator);
            return this;
        } else {
            if (comparator == null) {
                // A raw Comparable call: lhs's compareTo decides, and an rhs of an incompatible
                // type can make it throw.
                i = ((Comparable) lhs).compareTo(rhs);
            } else {
                i = ((Comparator) comparator).compare(lhs, rhs);
            }
            this.result = i;
            return this;
        }
    }

    public int getResult() {
        return this.result;
    }

    /**
     * Dispatch uses only lhs's runtime type; rhs is cast to the same array type, so an rhs of a
     * different array type throws ClassCastException. Primitive branches ignore cmp.
     */
    public final void compareArrays(Object lhs, Object rhs, Comparator<?> cmp) {
        if (lhs instanceof long[]) {
            compareLongArrays((long[]) lhs, (long[]) rhs);
        } else if (lhs instanceof int[]) {
            compareIntArrays((int[]) lhs, (int[]) rhs);
        } else if (lhs instanceof short[]) {
            compareShortArrays((short[]) lhs, (short[]) rhs);
        } else if (lhs instanceof char[]) {
            compareCharArrays((char[]) lhs, (char[]) rhs);
        } else if (lhs instanceof byte[]) {
            compareByteArrays((byte[]) lhs, (byte[]) rhs);
        } else if (lhs instanceof double[]) {
            compareDoubleArrays((double[]) lhs, (double[]) rhs);
        } else if (lhs instanceof float[]) {
            compareFloatArrays((float[]) lhs, (float[]) rhs);
        } else if (lhs instanceof boolean[]) {
            compareBooleanArrays((boolean[]) lhs, (boolean[]) rhs);
        } else {
            // Any other array, including arrays of arrays, is an Object array and is handled here.
            compareObjectArrays((Object[]) lhs, (Object[]) rhs, cmp);
        }
    }
}
