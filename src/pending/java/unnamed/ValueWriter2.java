package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Interface for writing values of {@link TypeDescriptor}.
 *
 */
public interface ValueWriter2 {

  /**
   * Default implementations for {@link ValueWriter2}.
   *
   */
  final class Validator {

    /**
     * Checks that the descriptor is not null.
     *
     * @param writer   writer.
     * @param property property descriptor.
     * @param index    index of the value.
     * @return returns always {@code true}.
     */
    public static boolean isValid(final ValueWriter2 writer,
                                  final TypeDescriptor property,
                                  final int index) {
      // Throws through NullChecks when the descriptor is null. The writer and index are never
      // inspected, so any index, negative or not, gets past this check.
      Intrinsics.checkNotNull(property, "descriptor");
      // Never returns false. A null descriptor ends in the exception above instead.
      return true;
    }
  }

  /**
   * Sets a byte value for a {@link TypeDescriptor} with specified index.
   *
   * @param property property for which to set the value.
   * @param index    index of the property.
   * @param value    value to set.
   */
  void setByte(final TypeDescriptor property, final int index, final byte value);

  /**
   * Sets a short value for a {@link TypeDescriptor} with specified index.
   *
   * @param property property for which to set the value.
   * @param index    index of the property.
   * @param value    value to set.
   */
  void setShort(final TypeDescriptor property, final int index, final short value);

  /**
   * Sets an int value for a {@link TypeDescriptor} with specified index.
   *
   * @param property property for which to set the value.
   * @param index    index of the property.
   * @param value    value to set.
   */
  void setInt(final TypeDescriptor property, final int index, final int value);

  /**
   * Sets a long value for a {@link TypeDescriptor} with specified index.
   *
   * @param property property for which to set the value.
   * @param index    index of the property.
   * @param value    value to set.
   */
  void setLong(final TypeDescriptor property, final int index, final long value);

  /**
   * Sets a float value for a {@link TypeDescriptor} with specified index.
   *
   * @param property property for which to set the value.
   * @param index    index of the property.
   * @param value    value to set.
   */
  void setFloat(final TypeDescriptor property, final int index, final float value);

  /**
   * Sets a double value for a {@link TypeDescriptor} with specified index.
   *
   * @param property property for which to set the value.
   * @param index    index of the property.
   * @param value    value to set.
   */
  void setDouble(final TypeDescriptor property, final int index, final double value);

  /**
   * Sets a boolean value for a {@link TypeDescriptor} with specified index.
   *
   * @param property property for which to set the value.
   * @param index    index of the property.
   * @param value    value to set.
   */
  void setBoolean(final TypeDescriptor property, final int index, final boolean value);

  /**
   * Sets a char value for a {@link TypeDescriptor} with specified index.
   *
   * @param property property for which to set the value.
   * @param index    index of the property.
   * @param value    value to set.
   */
  void setChar(final TypeDescriptor property, final int index, final char value);

  /**
   * Sets a String value for a {@link TypeDescriptor} with specified index.
   *
   * @param property property for which to set the value.
   * @param index    index of the property.
   * @param value    value to set.
   */
  void setString(final TypeDescriptor property, final int index, final String value);

  /**
   * Writes a value for a {@link TypeDescriptor} with specified index using a serializer.
   *
   * @param property property for which to set the value.
   * @param index    index of the property.
   * @param serializer serializer for the value.
   * @param value    value to set.
   */
  <T> void writeTypedValue(final TypeDescriptor property,
                           final int index,
                           final TypedSerializer<? super T> serializer,
                           final T value);

  /**
   * Writes a value for a {@link TypeDescriptor} with specified index using a serializer.
   *
   * @param property property for which to set the value.
   * @param index    index of the property.
   * @param serializer serializer for the value.
   * @param value    value to set.
   */
  <T> void writeValue(final TypeDescriptor property,
                      final int index,
                      final TypedSerializer<? super T> serializer,
                      final T value);

  /**
   * Checks the given descriptor on given index.
   *
   * @param descriptor descriptor to check.
   * @param index      index of descriptor's value.
   */
  boolean hasValue(final TypeDescriptor descriptor, final int index);

  /**
   * Resets the writer for the given descriptor.
   *
   * @param descriptor descriptor for which to perform reset.
   */
  void reset(final TypeDescriptor descriptor);

  /**
   * Returns the child encoder for the specified {@link TypeDescriptor} and its index.
   *
   * @param parent parent type descriptor for which to get the child.
   * @param childIndex index of the child type descriptor.
   * @return child encoder.
   */
  Encoder2 childAt(final TypeDescriptor parent, final int childIndex);
}
