package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class SerializableBase {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    /**
     * The DefaultConstructorMarker argument is ignored and may be null, as the Companion field passes null.
     */
    public SerializableBase(DefaultConstructorMarker marker) {
        this();
    }

    public SerializableBase() {
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Returns the shared serializer instance rather than creating one.
         */
        public final DescriptiveFlow<SerializableBase> serializer() {
            return SerializerRegistry.serializableBaseSerializer;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
