/*
 * Wraps an HttpStream, forwarding each call to it while counting bytes read and remembering the
 * URI and response headers seen at the last open. The count keeps growing across opens until
 * resetBytesRead is called.
 */
package unnamed;

import android.net.Uri;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import androidx.media3.datasource.DataSpec;

public final class CountingDataSource implements HttpStream {
    public final HttpStream upstream;
    public Uri dataUri;
    public Map<String, List<String>> responseHeaders;
    /**
     * Sum of all successful read results; results of -1 add nothing.
     */
    public long bytesRead;

    public Map<String, List<String>> getLastResponseHeaders() {
        return this.responseHeaders;
    }

    public void resetBytesRead() {
        this.bytesRead = 0L;
    }

    public long getBytesRead() {
        return this.bytesRead;
    }

    @Override
    public Map<String, List<String>> getResponseHeaders() {
        return this.upstream.getResponseHeaders();
    }

    public Uri getDataUri() {
        return this.dataUri;
    }

    @Override
    public void close() throws IOException {
        this.upstream.close();
    }

    @Override
    public Uri getUri() {
        return this.upstream.getUri();
    }

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        this.dataUri = dataSpec.uri;
        // Reset before opening, so headers from an earlier open are not left in place while
        // upstream.open runs.
        this.responseHeaders = Collections.emptyMap();

        long length;
        try {
            length = this.upstream.open(dataSpec);
        } finally {
            // Runs even when upstream.open throws, so the resolved URI, if upstream reports one,
            // and the headers are still recorded before the exception propagates.
            Uri uri = this.getUri();
            if (uri != null) {
                this.dataUri = uri;
            }

            this.responseHeaders = this.getResponseHeaders();
        }

        return length;
    }

    @Override
    public int read(byte[] buffer, int offset, int readLength) throws IOException {
        int read = this.upstream.read(buffer, offset, readLength);
        // A result of -1 marks end of input; for example reads of 100 and 50 followed by -1 leave
        // bytesRead at 150.
        if (read != -1) {
            this.bytesRead += (long)read;
        }

        return read;
    }

    @Override
    public void addTransferListener(SegmentListener listener) {
        Preconditions3.requireNonNull(listener);
        this.upstream.addTransferListener(listener);
    }

    public CountingDataSource(HttpStream upstream) {
        this.upstream = Preconditions3.requireNonNull(upstream);
        this.dataUri = Uri.EMPTY;
        this.responseHeaders = Collections.emptyMap();
    }
}
