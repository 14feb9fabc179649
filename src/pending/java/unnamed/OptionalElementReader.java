/*
 * Records element indices of a TypeDescriptor in an IndexedBitSet, which is given a
 * ReadIfAbsentFunction bound to this reader. markAbsent sets an index's bit, and size returns the
 * set's next unset bit.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class OptionalElementReader {
    public final IndexedBitSet elements;
    public boolean result;

    public OptionalElementReader(TypeDescriptor descriptor) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        elements = new IndexedBitSet(descriptor, new ReadIfAbsentFunction(this));
    }

    public final boolean readIfAbsent(TypeDescriptor descriptor, int index) {
        // True only when the descriptor does not support the index and the element at that index
        // is hidden; the answer stays in result for getResult.
        result = !descriptor.isSupported(index) && descriptor.withIndex(index).isHidden();
        return result;
    }

    public final void markAbsent(int index) {
        elements.set(index);
    }

    public final int size() {
        return elements.nextUnsetBit();
    }

    public final boolean getResult() {
        return result;
    }

    /**
     * Static bridge that ReadIfAbsentFunction uses to call readIfAbsent on its receiver.
     */
    public static final boolean invokeReadIfAbsent(OptionalElementReader optionalElementReader, TypeDescriptor descriptor, int i) {
        return optionalElementReader.readIfAbsent(descriptor, i);
    }
}
