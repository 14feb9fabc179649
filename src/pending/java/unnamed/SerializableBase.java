package unnamed;

public abstract class SerializableBase {
    public static final Companion Companion = new Companion((gve) null);

    /**
     * The gve argument is ignored and may be null, as the Companion field passes null.
     */
    public SerializableBase(gve marker) {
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

        public Companion(gve marker) {
            this();
        }
    }
}
