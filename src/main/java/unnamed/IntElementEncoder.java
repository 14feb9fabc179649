/*
 * Writes indexed elements of a structure, passing every boolean, int and byte value as an int.
 */
package unnamed;

public interface IntElementEncoder {
   void encodeBooleanElement(int index, int value);

   void encodeIntElement(int index, int value);

   void encodeByteElement(int index, int value);

   void encodeSerializableElement(int index, int value, Object element);
}
