package unnamed;

import java.io.InputStream;

/** An InputStream that can detach from the underlying InputStream. */
public class DetachableInputStream extends MonitoredInputStream {
    @Deprecated
    public DetachableInputStream(InputStream in) {
        super(in);
    }

    public static DetachableInputStream wrap(InputStream s) {
        return new DetachableInputStream(s);
    }

    /**
     * Detaches rather than closes: reads go to EmptyStreams.EMPTY, and the underlying stream stays
     * open.
     */
    @Override
    public void close() {
        in = EmptyStreams.EMPTY;
    }
}
