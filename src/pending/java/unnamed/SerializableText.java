/*
 * Abstract text value whose toString is the text that subclasses supply through getText. The
 * static Companion's serializer returns the shared SerializableTextSerializer.INSTANCE. The
 * DefaultConstructorMarker constructors ignore their argument and call the no-argument ones.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class SerializableText extends SerializableBase {
    public static final Companion Companion = new Companion(null);

    public abstract String getText();

    @Override
    public String toString() {
        return getText();
    }

    public SerializableText() {
        super(null);
    }

    public SerializableText(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    public static final class Companion {
        public Companion() {
        }

        public final DescriptiveFlow<SerializableText> serializer() {
            return SerializableTextSerializer.INSTANCE;
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
