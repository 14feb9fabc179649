/*
 * Writes nodes to a stream: visitNode asks a copy of each node to write itself with this visitor,
 * passing traverse through.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public class OutputVisitor extends BaseOutputVisitor {

    public OutputVisitor (OutputStream stream) {
        super(stream);
    }

    @Override
    public OutputVisitor self() { return this; }

    @Override
    public void visitNode(IdentifiedNode node, boolean traverse) throws IOException {
        node.copy().writeWith(this, traverse);
    }
}
