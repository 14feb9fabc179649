/*
 * Abstract node type whose equality is defined by subclasses through isEqualTo, and which writes
 * itself to a stream through ProtoWriter; create and copy hand back this same instance.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public abstract class IdentifiedNode extends AbstractSerializable {
    public abstract int computeSize(boolean flag) throws IOException;

    @Override
    public abstract int hashCode();

    public abstract boolean isEqualTo(IdentifiedNode node);

    public abstract void writeWith(ProtoWriter protoWriter, boolean flag) throws IOException;

    @Override
    public final boolean equals(Object other) {
        // Another object counts as equal when it is a Producer2 and the object its create returns
        // passes isEqualTo.
        return this == other || ((other instanceof Producer2) && isEqualTo(((Producer2) other).create()));
    }

    @Override
    public final IdentifiedNode create() {
        return this;
    }

    public void writeTo(OutputStream stream) throws IOException {
        ProtoWriter output = ProtoWriter.of(stream);
        // The second argument is true here. flush runs before the method returns, and the stream
        // is not closed.
        output.accept(this, true);
        output.flush();
    }

    public final boolean isSameNode(IdentifiedNode other) {
        if (this == other || isEqualTo(other)) {
            return true;
        }
        return false;
    }

    public IdentifiedNode copy() {
        return this;
    }
}
