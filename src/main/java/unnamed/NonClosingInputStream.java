package unnamed;

import java.io.FilterInputStream;
import java.io.InputStream;

/**
 * InputStream wrapper which does not close underlying stream on {@link #close()}.
 */
public class NonClosingInputStream extends FilterInputStream {

    public NonClosingInputStream(
        final InputStream inputStream
    ) {
        super(inputStream);
    }

    /**
     * Empty so the wrapped stream stays open; its owner must close it.
     */
    @Override
    public void close() {
    }
}
