/*
 * Static accessors that return serializers for primitives, unsigned types, arrays, Unit, lists,
 * maps and nullable values. Each method that takes a receiver object checks it for null with
 * Intrinsics.checkNotNullParameter under the name "<this>", then returns a shared INSTANCE and
 * never otherwise reads the receiver, so the receiver only selects which accessor is called. The
 * array and unitSerializer accessors take no argument. listSerializer and mapSerializer build a
 * new wrapper on each call, and nullableSerializer wraps only when the given serializer is not
 * already nullable.
 */
package unnamed;

import java.util.List;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.UIntArray;
import kotlin.ULongArray;

public final class BuiltinSerializersKt {
    /**
     * Throws when holder is null. Otherwise the same BooleanSerializer instance is returned on
     * every call.
     */
    public static final DescriptiveFlow<Boolean> booleanSerializer(Holder holder) {
        Intrinsics.checkNotNullParameter(holder, "<this>");
        return BooleanSerializer.INSTANCE;
    }

    public static final DescriptiveFlow<Double> doubleSerializer(DefaultInstanceHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "<this>");
        return DoubleSerializer.INSTANCE;
    }

    public static final DescriptiveFlow<CoroutineDispatchers> durationSerializer(CoroutineDispatchers.Companion Companion) {
        Intrinsics.checkNotNullParameter(Companion, "<this>");
        return DurationSerializer.INSTANCE;
    }

    public static final DescriptiveFlow<ULongValue> uLongSerializer(ULongValue.Companion Companion) {
        Intrinsics.checkNotNullParameter(Companion, "<this>");
        return ULongSerializer.INSTANCE;
    }

    public static final DescriptiveFlow<Short> shortSerializer(Singleton3 singleton) {
        Intrinsics.checkNotNullParameter(singleton, "<this>");
        return ShortSerializer.INSTANCE;
    }

    /**
     * Like the other array accessors, this needs no receiver and hands back one shared instance.
     */
    public static final DescriptiveFlow<short[]> shortArraySerializer() {
        return UShortArraySerializer2.INSTANCE;
    }

    public static final DescriptiveFlow<int[]> intArraySerializer() {
        return IntArraySerializer.INSTANCE;
    }

    public static final DescriptiveFlow<Character> charSerializer(CharValue charValue) {
        Intrinsics.checkNotNullParameter(charValue, "<this>");
        return CharSerializer.INSTANCE;
    }

    public static final DescriptiveFlow<ULongArray> uLongArraySerializer() {
        return LongArraySerializer.INSTANCE;
    }

    public static final DescriptiveFlow<UShortArray> uShortArraySerializer() {
        return UShortArraySerializer.INSTANCE;
    }

    public static final DescriptiveFlow<double[]> doubleArraySerializer() {
        return DoubleArraySerializer.INSTANCE;
    }

    public static final DescriptiveFlow<SerialDescriptors> serialDescriptorsSerializer(SerialDescriptors.Companion Companion) {
        Intrinsics.checkNotNullParameter(Companion, "<this>");
        return SerialDescriptorsSerializer.INSTANCE;
    }

    public static final DescriptiveFlow<Byte> byteSerializer(Holder2 holder2) {
        Intrinsics.checkNotNullParameter(holder2, "<this>");
        return ByteSerializer.INSTANCE;
    }

    public static final DescriptiveFlow<boolean[]> booleanArraySerializer() {
        return BooleanArraySerializer.INSTANCE;
    }

    public static final DescriptiveFlow<byte[]> byteArraySerializer() {
        return ByteArraySerializer.INSTANCE;
    }

    /**
     * The raw return type comes from the shared holder instance. Unlike unitObjectSerializer, this
     * needs no Unit receiver.
     */
    public static final DescriptiveFlow unitSerializer() {
        return UnitSerializerHolder.INSTANCE;
    }

    public static final DescriptiveFlow<float[]> floatArraySerializer() {
        return FloatArraySerializer.INSTANCE;
    }

    public static final DescriptiveFlow<UShortValue> uShortSerializer(UShortValue.Companion companion) {
        Intrinsics.checkNotNullParameter(companion, "<this>");
        return UShortSerializer.INSTANCE;
    }

    public static final DescriptiveFlow<char[]> charArraySerializer() {
        return CharArraySerializer.INSTANCE;
    }

    public static final DescriptiveFlow<UByteValue> uByteSerializer(UByteValue.Companion Companion) {
        Intrinsics.checkNotNullParameter(Companion, "<this>");
        return UByteSerializer.INSTANCE;
    }

    /**
     * Callers can pass IntCompanion.INSTANCE as the receiver, because that singleton carries no
     * state.
     */
    public static final DescriptiveFlow<Integer> integerSerializer(IntCompanion companion) {
        Intrinsics.checkNotNullParameter(companion, "<this>");
        return IntegerSerializer.INSTANCE;
    }

    public static final DescriptiveFlow<Long> longSerializer(Singletons singletons) {
        Intrinsics.checkNotNullParameter(singletons, "<this>");
        return LongSerializer.INSTANCE;
    }

    /**
     * Each call wraps elementSerializer in a new ListSerializer. The check fails under the name
     * "elementSerializer" when it is null.
     */
    public static final <T> DescriptiveFlow<List<T>> listSerializer(final DescriptiveFlow<T> elementSerializer) {
        Intrinsics.checkNotNullParameter(elementSerializer, "elementSerializer");
        return new ListSerializer<>(elementSerializer);
    }

    public static final DescriptiveFlow<IntValue> uIntSerializer(IntValue.Companion Companion) {
        Intrinsics.checkNotNullParameter(Companion, "<this>");
        return UIntSerializer.INSTANCE;
    }

    public static final DescriptiveFlow<UIntArray> uIntArraySerializer() {
        return UIntArraySerializer.INSTANCE;
    }

    public static final DescriptiveFlow<Float> floatSerializer(Singleton2 singleton) {
        Intrinsics.checkNotNullParameter(singleton, "<this>");
        return FloatSerializer.INSTANCE;
    }

    public static final DescriptiveFlow<long[]> longArraySerializer() {
        return LongArraySerializerHolder.INSTANCE;
    }

    public static final DescriptiveFlow<String> stringSerializer(StringFormatter stringFormatter) {
        Intrinsics.checkNotNullParameter(stringFormatter, "<this>");
        return StringSerializer.INSTANCE;
    }

    /**
     * Needs a non-null Unit receiver and returns UnitSerializerImpl rather than the holder that
     * unitSerializer uses.
     */
    public static final DescriptiveFlow<Unit> unitObjectSerializer(Unit unit) {
        Intrinsics.checkNotNullParameter(unit, "<this>");
        return UnitSerializerImpl.INSTANCE;
    }

    public static final DescriptiveFlow<UByteArray> uByteArraySerializer() {
        return UByteArraySerializer.INSTANCE;
    }

    /**
     * Both arguments are checked, key first, so when both are null the key serializer is the one
     * reported.
     */
    public static final <K, V> DescriptiveFlow<Map<K, V>> mapSerializer(final DescriptiveFlow<K> keySerializer, final DescriptiveFlow<V> valueSerializer) {
        Intrinsics.checkNotNullParameter(keySerializer, "keySerializer");
        Intrinsics.checkNotNullParameter(valueSerializer, "valueSerializer");
        return new MapSerializer<>(keySerializer, valueSerializer);
    }

    /**
     * When the descriptor already reports nullable, the same serializer is returned. Otherwise a
     * new NullableSerializer wraps it, so calling this on an already-nullable serializer adds no
     * further wrapper.
     */
    public static final <T> DescriptiveFlow<T> nullableSerializer(final DescriptiveFlow<T> serializer) {
        Intrinsics.checkNotNullParameter(serializer, "<this>");
        return serializer.getDescriptor().isNullable() ? serializer : new NullableSerializer<>(serializer);
    }
}
