package unnamed

import kotlinx.serialization.SerializationException

abstract class ValueDecoder() : ValueReader, Decoder {
    override fun readBoolean(): Boolean {
        // The value from decodeValue is cast, not converted, so a null or differently typed value
        // fails with a cast exception.
        return decodeValue() as Boolean
    }

    /**
     * The integer readers are abstract, so subclasses must read them directly rather than through
     * decodeValue.
     */
    abstract override fun readByte(): Byte

    override fun readChar(): Char {
        return decodeValue() as Char
    }

    override fun readDouble(): Double {
        return decodeValue() as Double
    }

    override fun readFloat(): Float {
        return decodeValue() as Float
    }

    abstract override fun readInt(): Int

    abstract override fun readLong(): Long

    abstract override fun readShort(): Short

    override fun readString(): String {
        return decodeValue() as String
    }

    /**
     * Returns the next value without a type. The base implementation cannot do this and always throws.
     */
    open fun decodeValue(): Any? {
        // Subclasses that keep this default must override every reader that casts decodeValue, or
        // those readers throw.
        throw SerializationException("${this::class} can't retrieve untyped values");
    }

    /**
     * Decodes a value with [deserializer]; [previousValue] is ignored by default.
     */
    open fun <T> readSerializableValue(deserializer: Deserializer<T>, previousValue: T?): T =
        decodeSerializableValue(deserializer)

    /**
     * Decodes a nullable element. If the deserializer's descriptor is not flagged and the next value
     * is not marked as non-null, null is returned; otherwise decoding is delegated to [readSerializableValue].
     */
    final override fun <T : Any> decodeNullableSerializableValue(
        descriptor: TypeDescriptor,
        index: Int,
        deserializer: Deserializer<T?>,
        previousValue: T?
    ): T? =
        if (deserializer.descriptor.isHidden || isNextNonNull())
            /**
             * A hidden descriptor skips the non-null check, so it is always decoded and never
             * yields null.
             */
            readSerializableValue(deserializer, previousValue)
        else
            readNull()

    /**
     * Decodes an element with [deserializer] by delegating to [readSerializableValue].
     */
    override fun <T> decodeOptionalElement(
            descriptor: TypeDescriptor,
            index: Int,
            deserializer: Deserializer<T>,
            value: T?
    ): T = readSerializableValue(deserializer, value)

    /**
     * By default every value is treated as non-null.
     */
    override fun isNextNonNull() = true

    /**
     * Begins structured data. By default, returns [this].
     */
    override fun beginStructure(
        descriptor: TypeDescriptor,
    ): ValueReader =
        this

    /**
     * Ends structured data. By default, does nothing.
     */
    override fun endStructure(descriptor: TypeDescriptor) {}

    /**
     * Returns the decoder for a value described by [descriptor]. By default, returns [this].
     */
    override fun withSchema(descriptor: TypeDescriptor): Decoder {
        // Because this returns the same instance, withSchemaAt also does, and the element index
        // has no effect.
        return this
    }

    /**
     * Returns null without reading anything.
     */
    override fun readNull(): Nothing? {
        return null
    }

    /**
     * Returns the decoder for the element at [index] of [descriptor].
     */
    final override fun withSchemaAt(descriptor: TypeDescriptor, index: Int): Decoder =
        withSchema(descriptor.withIndex(index))

    /*
     * Element accessors delegate to the plain value readers.
     */

    final override fun readBooleanElement(descriptor: TypeDescriptor, index: Int): Boolean = readBoolean()

    /**
     * The element readers ignore descriptor and index, so calls must come in the same order as the
     * stored values.
     */
    final override fun readByteElement(descriptor: TypeDescriptor, index: Int): Byte = readByte()

    final override fun readShortElement(descriptor: TypeDescriptor, index: Int): Short = readShort()

    final override fun readIntElement(descriptor: TypeDescriptor, index: Int): Int = readInt()

    final override fun readLongElement(descriptor: TypeDescriptor, index: Int): Long = readLong()

    final override fun readFloatElement(descriptor: TypeDescriptor, index: Int): Float = readFloat()

    final override fun readDoubleElement(descriptor: TypeDescriptor, index: Int): Double = readDouble()

    final override fun readCharElement(descriptor: TypeDescriptor, index: Int): Char = readChar()

    final override fun readStringElement(descriptor: TypeDescriptor, index: Int): String = readString()

}
