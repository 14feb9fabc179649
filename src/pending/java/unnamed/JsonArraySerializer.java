/*
 * Serializes JsonArray by reusing a list serializer built over SerializerRegistry.INSTANCE, after
 * checking the encoder or decoder through JsonUtils. Its descriptor reports its own serial name
 * but forwards every other query to that list serializer's descriptor: labels, counts,
 * annotations, element descriptors and kind info. It therefore describes itself as a list under a
 * JSON-specific name. One shared instance of the serializer and one of the descriptor are kept in
 * static fields.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class JsonArraySerializer implements DescriptiveFlow<JsonArray> {
    public static final JsonArraySerializer INSTANCE = new JsonArraySerializer();
    public static final TypeDescriptor descriptor = JsonArrayDescriptor.INSTANCE;

    public static final class JsonArrayDescriptor implements TypeDescriptor {
        public static final JsonArrayDescriptor INSTANCE = new JsonArrayDescriptor();
        public static final String SERIAL_NAME = "kotlinx.serialization.json.JsonArray";
        /**
         * Built with each descriptor instance. Every member except getName reads from it.
         */
        private final TypeDescriptor delegate = BuiltinSerializersKt.listSerializer(SerializerRegistry.INSTANCE).getDescriptor();

        @Override // unnamed.TypeDescriptor
        public String getName() {
            return SERIAL_NAME;
        }

        @Override // unnamed.TypeDescriptor
        public String getLabel(int index) {
            return this.delegate.getLabel(index);
        }

        @Override // unnamed.TypeDescriptor
        public NamedObject getInfo() {
            return this.delegate.getInfo();
        }

        @Override // unnamed.TypeDescriptor
        public List<Annotation> getAnnotations() {
            return this.delegate.getAnnotations();
        }

        @Override // unnamed.TypeDescriptor
        public boolean isHidden() {
            return this.delegate.isHidden();
        }

        @Override // unnamed.TypeDescriptor
        public boolean isSupported(int index) {
            return this.delegate.isSupported(index);
        }

        @Override // unnamed.TypeDescriptor
        public int getCount() {
            return this.delegate.getCount();
        }

        @Override // unnamed.TypeDescriptor
        public boolean isInline() {
            return this.delegate.isInline();
        }

        @Override // unnamed.TypeDescriptor
        public int indexOf(String name) {
            Intrinsics.checkNotNullParameter(name, "name");
            // A null name throws before the delegate is asked.
            return this.delegate.indexOf(name);
        }

        @Override // unnamed.TypeDescriptor
        public List<Annotation> getAnnotations2(int index) {
            return this.delegate.getAnnotations2(index);
        }

        @Override // unnamed.TypeDescriptor
        public TypeDescriptor withIndex(int index) {
            return this.delegate.withIndex(index);
        }
    }

    @Override
    public TypeDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder2 encoder, JsonArray value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        // Runs the JsonUtils check first, so nothing reaches the encoder when that check fails.
        JsonUtils.verifyJsonEncoder(encoder);
        // A new list serializer is obtained on each call instead of being kept in a field.
        BuiltinSerializersKt.listSerializer(SerializerRegistry.INSTANCE).serialize(encoder, value);
    }

    @Override
    public JsonArray deserialize(ValueReader decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        JsonUtils.verifyJsonDecoder(decoder);
        // The decoded list becomes the content of a new JsonArray, after the decoder passes the
        // JsonUtils check.
        return new JsonArray((List) BuiltinSerializersKt.listSerializer(SerializerRegistry.INSTANCE).deserialize(decoder));
    }
}
