/*
 * Base decoder that reads every value through a tag: subclasses map a descriptor index to a tag
 * with getTagAt and turn a tag into a value with the ...FromTag methods. Element calls fetch their
 * tag directly, while the argument-free read calls consume the top of tagStack. Nested
 * serializable elements and structures push a tag first, so the nested reader's plain read pops
 * it, and the popped flag tells withPushedTag whether that pop already happened.
 */
package unnamed;

import java.util.ArrayList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public abstract class TaggedDecoder<Tag> implements Decoder, Decoder2 {
    /**
     * The last entry is the tag the next argument-free read consumes.
     */
    public final ArrayList<Tag> tagStack = new ArrayList<>();
    /**
     * Set by every popTag and cleared by withPushedTag once its block returns.
     */
    public boolean popped;

    /**
     * A non-nullable descriptor with a false not-null mark gives null without running the
     * deserializer; otherwise decoding goes through decodeSerializableValue.
     */
    public static final Object decodeNullableValue(TaggedDecoder decoder, Deserializer deserializer, Object value) {
        if (!deserializer.getDescriptor().isNullable() && !decoder.decodeNotNullMark()) {
            return decoder.readNull();
        }
        return decoder.decodeSerializableValue(deserializer, value);
    }

    public static final Object decodeValue(TaggedDecoder decoder, Deserializer deserializer, Object value) {
        return decoder.decodeSerializableValue(deserializer, value);
    }

    public abstract Tag getTagAt(TypeDescriptor desc, int i);

    public abstract boolean booleanFromTag(Tag tag);

    public abstract byte byteFromTag(Tag tag);

    public abstract char charFromTag(Tag tag);

    public abstract double doubleFromTag(Tag tag);

    public abstract float floatFromTag(Tag tag);

    public abstract int intFromTag(Tag tag);

    public abstract long longFromTag(Tag tag);

    public abstract short shortFromTag(Tag tag);

    public abstract String stringFromTag(Tag tag);

    @Override
    public abstract <T> T read(Deserializer<? extends T> deserializer);

    /**
     * Removes the last tag, so each call must follow a matching push.
     */
    public final Tag popTag() {
        Tag tag = this.tagStack.remove(ListUtilsKt.lastIndex(this.tagStack));
        this.popped = true;
        return tag;
    }

    public final Tag peekTag() {
        return ReportListCopier.lastOrNull(this.tagStack);
    }

    public final ArrayList<Tag> getTagStack() {
        return this.tagStack;
    }

    public final void pushTag(Tag tag) {
        this.tagStack.add(tag);
    }

    /**
     * Example: a nested deserializer calling readInt pops the pushed tag and sets popped, so it is
     * not popped twice; if the block never pops, the tag is removed here.
     */
    public final <E> E withPushedTag(Tag tag, Function0<? extends E> function0) {
        pushTag(tag);
        E invoke = function0.invoke();
        if (!this.popped) {
            popTag();
        }
        this.popped = false;
        return invoke;
    }

    /**
     * The descriptor is only null-checked and not kept; the decoder returns itself with the new
     * tag on top.
     */
    public Decoder pushTagAndReturn(Tag tag, TypeDescriptor typeDescriptor) {
        Intrinsics.checkNotNull(typeDescriptor, "inlineDescriptor");
        pushTag(tag);
        return this;
    }

    @Override
    public int decodeCollectionSize(TypeDescriptor typeDescriptor) {
        return Decoder2.DefaultImpls.decodeCollectionSize(this, typeDescriptor);
    }

    @Override
    public boolean decodeSequentially() {
        return Decoder2.DefaultImpls.decodeSequentially(this);
    }

    /**
     * The previous value t is ignored; the result comes from read alone.
     */
    public <T> T decodeSerializableValue(Deserializer<? extends T> deserializer, T t) {
        Intrinsics.checkNotNull(deserializer, "deserializer");
        return read(deserializer);
    }

    /**
     * decodeNullableValue returns this for absent values.
     */
    @Override
    public final Void readNull() {
        return null;
    }

    @Override
    public Decoder withSchema(TypeDescriptor typeDescriptor) {
        Intrinsics.checkNotNull(typeDescriptor, "descriptor");
        // Pops the current tag and pushes the same tag back, so the stack is unchanged and the
        // descriptor is only null-checked.
        return pushTagAndReturn(popTag(), typeDescriptor);
    }

    /**
     * Example: after pushTag(x), readByte returns byteFromTag(x) and leaves the stack one entry
     * shorter.
     */
    @Override
    public final byte readByte() {
        return byteFromTag(popTag());
    }

    @Override
    public final short readShort() {
        return shortFromTag(popTag());
    }

    @Override
    public final int readInt() {
        return intFromTag(popTag());
    }

    @Override
    public final long readLong() {
        return longFromTag(popTag());
    }

    @Override
    public final float readFloat() {
        return floatFromTag(popTag());
    }

    @Override
    public final double readDouble() {
        return doubleFromTag(popTag());
    }

    @Override
    public final boolean readBoolean() {
        return booleanFromTag(popTag());
    }

    @Override
    public final char readChar() {
        return charFromTag(popTag());
    }

    @Override
    public final String readString() {
        return stringFromTag(popTag());
    }

    /**
     * Element reads take their tag from getTagAt and leave tagStack and popped untouched.
     */
    @Override
    public final boolean decodeBooleanElement(TypeDescriptor typeDescriptor, int i) {
        Intrinsics.checkNotNull(typeDescriptor, "descriptor");
        return booleanFromTag(getTagAt(typeDescriptor, i));
    }

    @Override
    public final byte decodeByteElement(TypeDescriptor typeDescriptor, int i) {
        Intrinsics.checkNotNull(typeDescriptor, "descriptor");
        return byteFromTag(getTagAt(typeDescriptor, i));
    }

    @Override
    public final char decodeCharElement(TypeDescriptor typeDescriptor, int i) {
        Intrinsics.checkNotNull(typeDescriptor, "descriptor");
        return charFromTag(getTagAt(typeDescriptor, i));
    }

    @Override
    public final double decodeDoubleElement(TypeDescriptor typeDescriptor, int i) {
        Intrinsics.checkNotNull(typeDescriptor, "descriptor");
        return doubleFromTag(getTagAt(typeDescriptor, i));
    }

    @Override
    public final float decodeFloatElement(TypeDescriptor typeDescriptor, int i) {
        Intrinsics.checkNotNull(typeDescriptor, "descriptor");
        return floatFromTag(getTagAt(typeDescriptor, i));
    }

    @Override
    public final int decodeIntElement(TypeDescriptor typeDescriptor, int i) {
        Intrinsics.checkNotNull(typeDescriptor, "descriptor");
        return intFromTag(getTagAt(typeDescriptor, i));
    }

    @Override
    public final long decodeLongElement(TypeDescriptor typeDescriptor, int i) {
        Intrinsics.checkNotNull(typeDescriptor, "descriptor");
        return longFromTag(getTagAt(typeDescriptor, i));
    }

    @Override
    public final short decodeShortElement(TypeDescriptor typeDescriptor, int i) {
        Intrinsics.checkNotNull(typeDescriptor, "descriptor");
        return shortFromTag(getTagAt(typeDescriptor, i));
    }

    @Override
    public final String decodeStringElement(TypeDescriptor typeDescriptor, int i) {
        Intrinsics.checkNotNull(typeDescriptor, "descriptor");
        return stringFromTag(getTagAt(typeDescriptor, i));
    }

    @Override
    public final <T> T decodeNullableSerializableElement(TypeDescriptor typeDescriptor, int i, Deserializer<? extends T> deserializer, T t) {
        Intrinsics.checkNotNull(typeDescriptor, "descriptor");
        Intrinsics.checkNotNull(deserializer, "deserializer");
        TaggedDecoder<Tag> decoder = this;
        // The tag for element i stays pushed only while the nested decode runs.
        return withPushedTag(getTagAt(typeDescriptor, i), () -> (T) decodeNullableValue(decoder, deserializer, t));
    }

    @Override
    public final <T> T decodeSerializableElement(TypeDescriptor typeDescriptor, int i, Deserializer<? extends T> deserializer, T t) {
        Intrinsics.checkNotNull(typeDescriptor, "descriptor");
        Intrinsics.checkNotNull(deserializer, "deserializer");
        TaggedDecoder<Tag> decoder = this;
        return withPushedTag(getTagAt(typeDescriptor, i), () -> (T) decodeValue(decoder, deserializer, t));
    }

    /**
     * Pushes the element's tag and returns this decoder; nothing here pops it, unlike the
     * serializable element calls.
     */
    @Override
    public final Decoder beginStructure(TypeDescriptor typeDescriptor, int i) {
        Intrinsics.checkNotNull(typeDescriptor, "descriptor");
        return pushTagAndReturn(getTagAt(typeDescriptor, i), typeDescriptor.withIndex(i));
    }
}
