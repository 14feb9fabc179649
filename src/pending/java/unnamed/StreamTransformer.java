/*
 * Base for filters that wrap an InputStream using an XZ ArrayCache. wrapWithDefaults passes the
 * library's default cache.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import org.tukaani.xz.ArrayCache;

public abstract class StreamTransformer implements Cloneable {
    public abstract InputStream wrap(InputStream inputStream, ArrayCache arrayCache) throws IOException;

    public InputStream wrapWithDefaults(InputStream inputStream) throws IOException {
        return wrap(inputStream, ArrayCache.getDefault());
    }
}
