/*
 * Deep structural equality for object arrays: identical arrays are equal, and a single null or
 * differing lengths are not. Otherwise each pair of elements is compared by kind. Nested object
 * arrays recurse, primitive arrays use Arrays.equals, and unsigned Kotlin arrays compare their
 * backing storage through ArrayEquality. Everything else falls back to Intrinsics.areEqual, which
 * calls equals.
 */
package unnamed;

import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;
import kotlin.UIntArray;
import kotlin.ULongArray;

public class DeepArrayUtils
        extends ArrayUtilsBase {
    public static <T> boolean deepEquals(T[] array, T[] other) {
        // Covers both arguments null as well as the same array passed twice, so null equals null.
        if (array == other) {
            return true;
        }
        // Exactly one null or a length mismatch ends early; {1,2} against {1,2,3} returns false
        // without looking at elements.
        if (array == null || other == null || array.length != other.length) {
            return false;
        }
        int length = array.length;
        for (int i = 0; i < length; i++) {
            T element = array[i];
            T otherElement = other[i];
            // The reference check skips all type tests for shared elements and for both-null
            // slots, so a null fails only when paired with a non-null.
            if (element != otherElement) {
                if (element == null || otherElement == null) {
                    return false;
                }
                // A branch applies only when both sides are the same array kind. A String[] is
                // also an Object[], so nested arrays of any reference type recurse here. An int[]
                // paired with a long[] matches no branch and reaches areEqual, where array equals
                // is identity, so the result is false even for equal numbers.
                if (element instanceof Object[] && otherElement instanceof Object[]) {
                    if (!DeepArrayUtils.deepEquals((Object[]) element, (Object[]) otherElement)) {
                        return false;
                    }
                } else if (element instanceof byte[] && otherElement instanceof byte[]) {
                    if (!Arrays.equals((byte[]) element, (byte[]) otherElement)) {
                        return false;
                    }
                } else if (element instanceof short[] && otherElement instanceof short[]) {
                    if (!Arrays.equals((short[]) element, (short[]) otherElement)) {
                        return false;
                    }
                } else if (element instanceof int[] && otherElement instanceof int[]) {
                    if (!Arrays.equals((int[]) element, (int[]) otherElement)) {
                        return false;
                    }
                } else if (element instanceof long[] && otherElement instanceof long[]) {
                    if (!Arrays.equals((long[]) element, (long[]) otherElement)) {
                        return false;
                    }
                } else if (element instanceof float[] && otherElement instanceof float[]) {
                    if (!Arrays.equals((float[]) element, (float[]) otherElement)) {
                        return false;
                    }
                } else if (element instanceof double[] && otherElement instanceof double[]) {
                    if (!Arrays.equals((double[]) element, (double[]) otherElement)) {
                        return false;
                    }
                } else if (element instanceof char[] && otherElement instanceof char[]) {
                    if (!Arrays.equals((char[]) element, (char[]) otherElement)) {
                        return false;
                    }
                } else if (element instanceof boolean[] && otherElement instanceof boolean[]) {
                    if (!Arrays.equals((boolean[]) element, (boolean[]) otherElement)) {
                        return false;
                    }
                } else if (element instanceof UByteArray && otherElement instanceof UByteArray) {
                    // Unsigned arrays wrap a signed primitive array, so two UByteArray values
                    // holding the same bytes compare equal through their storage rather than by
                    // wrapper identity.
                    if (!ArrayEquality.byteArraysEqual(((UByteArray) element).getStorage(), ((UByteArray) otherElement).getStorage())) {
                        return false;
                    }
                } else if (element instanceof UShortArray && otherElement instanceof UShortArray) {
                    if (!ArrayEquality.shortArraysEqual(((UShortArray) element).getStorage(), ((UShortArray) otherElement).getStorage())) {
                        return false;
                    }
                } else if (element instanceof UIntArray && otherElement instanceof UIntArray) {
                    if (!ArrayEquality.intArraysEqual(((UIntArray) element).getStorage(), ((UIntArray) otherElement).getStorage())) {
                        return false;
                    }
                } else if (element instanceof ULongArray && otherElement instanceof ULongArray) {
                    if (!ArrayEquality.longArraysEqual(((ULongArray) element).getStorage(), ((ULongArray) otherElement).getStorage())) {
                        return false;
                    }
                } else if (!Intrinsics.areEqual(element, otherElement)) {
                    return false;
                }
            }
        }
        // Reached only after every index passed, including for two empty arrays.
        return true;
    }
}
