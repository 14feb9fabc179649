/*
 * Declares a decoder that reads primitive, string and nested values by element index within a type
 * descriptor. The Helpers class holds default bodies: decodeElementIndex gives -1,
 * decodeSequentially gives false, and a default-argument bridge serves decodeSerializableElement.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public interface Decoder {
   int decodeCollectionSize(TypeDescriptor descriptor);

   int decodeElementIndex(TypeDescriptor descriptor);

   <T> T decodeSerializableElement(TypeDescriptor descriptor, int index, Deserializer<? extends T> deserializer, T previousValue);

   float decodeFloatElement(TypeDescriptor descriptor, int index);

   void endStructure(TypeDescriptor descriptor);

   String decodeStringElement(TypeDescriptor descriptor, int index);

   char decodeCharElement(TypeDescriptor descriptor, int index);

   <T> T decodeNullableSerializableElement(TypeDescriptor descriptor, int index, Deserializer<? extends T> deserializer, T previousValue);

   long decodeLongElement(TypeDescriptor descriptor, int index);

   short decodeShortElement(TypeDescriptor descriptor, int index);

   boolean decodeBooleanElement(TypeDescriptor descriptor, int index);

   int decodeIntElement(TypeDescriptor descriptor, int index);

   double decodeDoubleElement(TypeDescriptor descriptor, int index);

   byte decodeByteElement(TypeDescriptor descriptor, int index);

   boolean decodeSequentially();

   /**
    * Returns a ValueReader for the element at index, as LongArraySerializer uses it to read one
    * long.
    */
   ValueReader beginStructure(TypeDescriptor descriptor, int index);

   public static final class Helpers {
      public static int decodeElementIndex(Decoder decoder, TypeDescriptor descriptor) {
         Intrinsics.checkNotNull(descriptor, "descriptor");
         // Checks the descriptor is non-null, then returns -1 without reading anything.
         return -1;
      }

      public static boolean decodeSequentially(Decoder decoder) {
         return false;
      }

      public static Object decodeSerializableElement(Decoder decoder, TypeDescriptor descriptor, int index, Deserializer deserializer, Object previous, int mask, Object marker) {
         // A non-null marker is rejected with an exception.
         if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: decodeSerializableElement");
         } else {
            // Mask bit 8, for the previous-value parameter, replaces previous with null; mask 0
            // passes it through unchanged.
            previous = (mask & 8) != 0 ? null : previous;
            return decoder.decodeSerializableElement(descriptor, index, deserializer, previous);
         }
      }
   }
}
