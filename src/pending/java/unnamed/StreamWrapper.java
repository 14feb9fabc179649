package unnamed;

import java.io.InputStream;
import org.tukaani.xz.ArrayCache;

/**
 * Options whose input stream decodes through a {@link BranchOffsetFilter}.
 */
public final class StreamWrapper extends StreamFactoryBase {

    public StreamWrapper() {
        super(4);
    }

    @Override
    public InputStream wrap(InputStream in, ArrayCache ac) {
        // Each call wraps in with a new filter built from the inherited startOffset.
        return new XZInputStream2(in, new BranchOffsetFilter(false, startOffset));
    }
}
