/*
 * Base JSON text format that holds a configuration, a serializers module and its own
 * ContextHolder. decodeFromString reads one value from a stream over the text, using a
 * StreamDecoder in OBJ mode guided by the deserializer's descriptor, and then closes the stream.
 * encodeToString writes into a JsonWriterBuffer and returns its text. The nested Companion is
 * itself a format, built with a fixed configuration and the module from MapServiceAccess.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.json.JsonConfiguration;

public abstract class StringFormat {
    public final JsonConfiguration configuration;
    public final ContextualFactory serializersModule;
    public final ContextHolder contextHolder;

    /**
     * The DefaultConstructorMarker argument is ignored; this overload only delegates.
     */
    public StringFormat(JsonConfiguration configuration, ContextualFactory serializersModule, DefaultConstructorMarker defaultConstructorMarker) {
        this(configuration, serializersModule);
    }

    public ContextualFactory getSerializersModule() {
        return this.serializersModule;
    }

    public final <T> T decodeFromString(Deserializer<? extends T> deserializer, String string) {
        Intrinsics.checkNotNullParameter(deserializer, "deserializer");
        Intrinsics.checkNotNullParameter(string, "string");
        DecodeStream decodeStream = StreamFactory.create(this, string);
        T value = new StreamDecoder(this, DecodeMode.OBJ, decodeStream, deserializer.getDescriptor(), null).decodeSerializableValue(deserializer);
        decodeStream.close();
        return value;
    }

    public final <T> String encodeToString(TypedSerializer<? super T> serializer, T value) {
        Intrinsics.checkNotNullParameter(serializer, "serializer");
        JsonWriterBuffer jsonWriterBuffer = new JsonWriterBuffer();
        try {
            JsonSerializer.writeJson(this, jsonWriterBuffer, serializer, value);
            return jsonWriterBuffer.toString();
        } finally {
            jsonWriterBuffer.recycle();
        }
    }

    public final ContextHolder getContextHolder() {
        return this.contextHolder;
    }

    public final JsonConfiguration getConfiguration() {
        return this.configuration;
    }

    public StringFormat(JsonConfiguration configuration, ContextualFactory serializersModule) {
        this.configuration = configuration;
        this.serializersModule = serializersModule;
        // Each format gets its own ContextHolder, which getContextHolder returns.
        this.contextHolder = new ContextHolder();
    }

    public static final Companion companion = new Companion(null);

    /**
     * Because it extends StringFormat, the shared companion value can be used directly as a
     * ready-made format.
     */
    public final static class Companion extends StringFormat {
        public Companion() {
            super(new JsonConfiguration(false, false, false, false, false, false, null, false, false, null, false, false, null, false, false, false, null, 131071, null), MapServiceAccess.getMapServiceProvider(), null);
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
