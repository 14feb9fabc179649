/*
 * Decodes a single primitive value. It pushes one fixed tag when constructed and returns the
 * stored value for that tag. It reports element index 0 for any descriptor.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class PrimitiveDecoder extends AbstractJsonDecoder {
    public final SerializableBase value;

    public PrimitiveDecoder(StringFormat stringFormat, SerializableBase serializableBase, String str) {
        super(stringFormat, serializableBase, str, null);
        Intrinsics.checkNotNullParameter(stringFormat, "json");
        Intrinsics.checkNotNullParameter(serializableBase, "value");
        this.value = serializableBase;
        // Pushes the only tag that getTaggedElement accepts, so tagged reads resolve to value.
        pushTag("primitive");
    }

    @Override
    public int decodeElementIndex(TypeDescriptor serialDescriptor) {
        Intrinsics.checkNotNullParameter(serialDescriptor, "descriptor");
        return 0;
    }

    @Override
    public SerializableBase getTaggedElement(String str) {
        Intrinsics.checkNotNullParameter(str, "tag");
        // Compares by reference, so the tag must be this same literal, as pushed in the
        // constructor. An equal string built elsewhere is rejected.
        if (str != "primitive") {
            throw new IllegalArgumentException("This input can only handle primitives with 'primitive' tag");
        }
        return getCurrentElement();
    }

    @Override
    public SerializableBase getCurrentElement() {
        return this.value;
    }
}
