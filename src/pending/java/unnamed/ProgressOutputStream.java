/*
 * Counts bytes written instead of storing them, charging each write to the current GraphRequest's
 * RequestProgress. setCurrentRequest selects a request and looks up its existing progress.
 * addProgress creates and caches a RequestProgress on the request's first write, raises its
 * maximum by the write size and adds the size to a running total. Writes made while no request is
 * current are ignored entirely.
 */
package unnamed;

import android.os.Handler;

import com.facebook.GraphRequest;
import com.facebook.RequestProgress;

import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class ProgressOutputStream extends OutputStream implements GraphRequestCallback {

    public final Map<GraphRequest, RequestProgress> getProgressMap() {
        return this.progressMap;
    }

    public final Map<GraphRequest, RequestProgress> progressMap;
    public final Handler handler;
    public GraphRequest currentRequest;
    public RequestProgress currentProgress;
    public int bytesWritten;


    public ProgressOutputStream(Handler handler) {
        this.handler = handler;
        this.progressMap = new HashMap<>();
    }

    @Override
    public void setCurrentRequest(GraphRequest request) {
        this.currentRequest = request;
        // Switching back to an earlier request finds its map entry, so that request's progress
        // keeps accumulating.
        this.currentProgress = request != null ? this.progressMap.get(request) : null;
    }

    public final void addProgress(long size) {
        GraphRequest request = this.currentRequest;
        if (request != null) {
            if (this.currentProgress == null) {
                RequestProgress progress = new RequestProgress(this.handler, request);
                this.currentProgress = progress;
                this.progressMap.put(request, progress);
            }

            RequestProgress progress = this.currentProgress;
            if (progress != null) {
                progress.addToMax(size);
            }

            // bytesWritten sums sizes across all requests, not only the current one.
            this.bytesWritten += (int)size;
        }
    }

    public final int getBytesWritten() {
        return this.bytesWritten;
    }

    @Override
    public void write(byte[] buffer) {
        Intrinsics.checkNotNullParameter(buffer, "buffer");
        this.addProgress((long)buffer.length);
    }

    @Override
    public void write(byte[] buffer, int offset, int length) {
        Intrinsics.checkNotNullParameter(buffer, "buffer");
        // Only length counts; offset is unused because no bytes are kept.
        this.addProgress((long)length);
    }

    @Override
    public void write(int oneByte) {
        this.addProgress(1L);
    }
}
