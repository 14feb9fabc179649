/*
 * Encoder interface for primitives, strings, nulls, inline values, structures and collections.
 * EncoderHelpers provides shared behaviour as static methods that take the encoder:
 * beginStructureElement rejects a null descriptor, ignores collectionSize and just begins a
 * structure, and endStructure does nothing.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public interface Encoder2 {
   Encoder2 encodeInline(TypeDescriptor descriptor);

   ValueWriter2 beginStructure(TypeDescriptor descriptor);

   void encodeNotNullMark();

   void encodeNull();

   void encodeLong(long value);

   ValueWriter2 beginCollection(TypeDescriptor descriptor, int collectionSize);

   void encodeBoolean(boolean value);

   void encodeFloat(float value);

   <T> void encodeSerializableValue(TypedSerializer<? super T> serializer, T value);

   void encodeChar(char value);

   void encodeShort(short value);

   void encodeInt(int value);

   void encodeByte(byte value);

   void encodeString(String value);

   void encodeDouble(double value);

   public final class EncoderHelpers {
      public static ValueWriter2 beginStructureElement(Encoder2 encoder, TypeDescriptor descriptor, int collectionSize) {
         Intrinsics.checkNotNull(descriptor, "descriptor");
         return encoder.beginStructure(descriptor);
      }

      public static void endStructure(Encoder2 encoder) {
      }

      public static <T> void encodeNullableSerializableValue(Encoder2 encoder, TypedSerializer<? super T> serializer, T value) {
         Intrinsics.checkNotNull(serializer, "serializer");
         // A descriptor that is not hidden gets an explicit marker: encodeNull for null, otherwise
         // encodeNotNullMark before the value. A hidden descriptor gets no marker, and the value,
         // null included, goes straight to encodeSerializableValue.
         if (!serializer.getDescriptor().isHidden()) {
            if (value == null) {
               encoder.encodeNull();
            } else {
               encoder.encodeNotNullMark();
               encoder.encodeSerializableValue(serializer, value);
            }

         } else {
            encoder.encodeSerializableValue(serializer, value);
         }
      }

      public static <T> void encodeSerializable(Encoder2 encoder, TypedSerializer<? super T> serializer, T value) {
         Intrinsics.checkNotNull(serializer, "serializer");
         // The encoder is handed to the serializer, which writes the value through it.
         serializer.serialize(encoder, value);
      }
   }
}
