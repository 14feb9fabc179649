/*
 * Derives equality, hashing and a byte form from the EncodablePrimitive returned by create(),
 * which each of these methods calls anew.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public abstract class AbstractSerializable implements Producer2 {
    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        // Any Producer2 can be equal, not only subclasses, as long as its encoded value matches by
        // contentEquals.
        if (!(obj instanceof Producer2)) {
            return false;
        }
        final Producer2 other = (Producer2) obj;
        return this.create().contentEquals(other.create());
    }

    @Override
    public int hashCode() {
        return this.create().hashCode();
    }

    public byte[] toBytes() throws IOException {
        final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        create().writeTo(bytes);
        return bytes.toByteArray();
    }

    @Override
    public abstract EncodablePrimitive create();
}
