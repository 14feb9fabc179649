/*
 * Serializer for short arrays built on a shared array serializer base: decoding appends each
 * element to a growable buffer, encoding writes the elements one by one, and one shared INSTANCE
 * is provided.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class UShortArraySerializer2
	extends AbstractSerializer<Short, short[], ShortGrowableBuffer>
	implements KSerializer<short[]> {

	public static final UShortArraySerializer2 INSTANCE = new UShortArraySerializer2();

	public UShortArraySerializer2() {
		// Elements are handled by the built-in short serializer.
		super(BuiltinSerializersKt.shortSerializer(Singleton3.INSTANCE));
	}

	@Override
	public ShortGrowableBuffer toBuilder(short[] array) {
		Intrinsics.checkNotNull(array, "<this>");
		return new ShortGrowableBuffer(array);
	}

	@Override
	public short[] empty() {
		return new short[0];
	}

	@Override
	public void readElement(
			Decoder decoder, int index, ShortGrowableBuffer builder, boolean checkIndex) {
		Intrinsics.checkNotNull(decoder, "decoder");
		Intrinsics.checkNotNull(builder, "builder");
		// Each call decodes the element at index and appends it, so the buffer matches the input
		// only when elements arrive in order.
		builder.append(decoder.decodeShortElement(getDescriptor(), index));
	}

	@Override
	public int collectionSize(short[] array) {
		Intrinsics.checkNotNull(array, "<this>");
		return array.length;
	}

	@Override
	public void writeContent(ValueWriter2 encoder, short[] content, int size) {
		Intrinsics.checkNotNull(encoder, "encoder");
		Intrinsics.checkNotNull(content, "content");

		// Writes only the first size elements; a size above content.length throws
		// ArrayIndexOutOfBoundsException, and zero writes nothing.
		for (int i = 0; i < size; i++) {
			encoder.setShort(getDescriptor(), i, content[i]);
		}

	}

}
