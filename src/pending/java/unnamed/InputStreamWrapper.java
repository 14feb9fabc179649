/*
 * Wraps each given stream in an XZInputStream2 that applies an Arm64BranchDecoder, built with
 * false and the inherited encoding field.
 */
package unnamed;

import java.io.InputStream;
import org.tukaani.xz.ArrayCache;

public final class InputStreamWrapper extends StreamFactoryBase {

    public InputStreamWrapper() {
        super(16);
    }

    @Override
    public InputStream wrap(InputStream stream, ArrayCache arrayCache) {
        return new XZInputStream2(stream, new Arm64BranchDecoder(false, encoding));
    }
}
