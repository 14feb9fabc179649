/*
 * Serialises LongArrayValue objects by bridging the base class's untyped methods to typed ones on
 * the underlying long[]. Writing encodes each index below the given size through a per-index child
 * writer. Reading opens a structure for one index and appends its long to a LongBuffer builder. A
 * shared instance is built with the long element serializer.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class LongArraySerializer extends AbstractSerializer implements KSerializer<LongArrayValue> {

   public static final LongArraySerializer INSTANCE = new LongArraySerializer();

   public LongArraySerializer() {
      super(BuiltinSerializersKt.serializer(LongSerializers.LONG_SERIALIZER));
   }

   @Override
   public void writeContent(ValueWriter2 valueWriter2, Object o, int i) {
      // Unwraps the stored array; any object other than a LongArrayValue fails the cast with
      // ClassCastException.
      writeContent(valueWriter2, ((LongArrayValue) o).getStorage(), i);
   }

   public LongBuffer makeBuilder(long[] $this$toBuilder) {
      Intrinsics.checkNotNull($this$toBuilder, "$this$toBuilder");
      // The builder starts from the given array; the second argument is passed as null.
      return new LongBuffer($this$toBuilder, null);
   }

   @Override
   public Object makeBuilder(Object o) {
      return makeBuilder(((LongArrayValue) o).getStorage());
   }

   @Override
   public Object empty() {
      // The empty value wraps a zero-length array.
      return LongArrayValue.of(this.emptyContent());
   }

   @Override
   public int sizeOf(Object o) {
      return sizeOf(((LongArrayValue) o).getStorage());
   }

   public long[] emptyContent() {
      return LongArrayValue.allocate(0);
   }

   public void readInto(Decoder decoder, int index, LongBuffer builder, boolean checkIndex) {
      Intrinsics.checkNotNull(decoder, "decoder");
      Intrinsics.checkNotNull(builder, "builder");
      ValueReader reader = decoder.beginStructure(this.getDescriptor(), index);
      // Each call reads exactly one long and appends it to the builder.
      builder.append(LongSerializers.wrap(reader.readLong()));
   }

   public int sizeOf(long[] $this$collectionSize) {
      Intrinsics.checkNotNull($this$collectionSize, "$this$collectionSize");
      return LongArrayValue.size($this$collectionSize);
   }

   @Override
   public void readInto(Decoder decoder, int index, Object builder, boolean checkIndex) {
      readInto(decoder, index, (LongBuffer) builder, checkIndex);
   }

   public void writeContent(ValueWriter2 encoder, long[] content, int size) {
      Intrinsics.checkNotNull(encoder, "encoder");
      Intrinsics.checkNotNull(content, "content");

      // Writes indices 0 to size - 1, each through its own child writer from the descriptor.
      for(int i = 0; i < size; ++i) {
         ValueWriter elementWriter = encoder.childAt(this.getDescriptor(), i);
         long value = LongArrayValue.get(content, i);
         elementWriter.encodeLong(value);
      }

   }
}
