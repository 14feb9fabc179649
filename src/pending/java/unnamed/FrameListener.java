/*
 * Callbacks for a framed stream protocol, one per event: connection error, request headers,
 * response headers and data frames, each keyed by stream id. NO_OP is a ready implementation. It
 * checks its arguments for null, returns true from every boolean callback and discards data frame
 * payloads.
 */
package unnamed;

import java.io.IOException;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public interface FrameListener {
    FrameListener NO_OP = new Companion.NoOpFrameListener();
    FrameListener.Companion Companion = FrameListener.Companion.INSTANCE;

    void onConnectionError(int streamId, ErrorCode errorCode);

    boolean onRequestHeaders(int streamId, List<Header> requestHeaders);

    boolean onResponseHeaders(int streamId, List<Header> responseHeaders, boolean inFinished);

    boolean onDataFrame(int streamId, BufferedSource source, int byteCount, boolean inFinished) throws IOException;

    /**
     * Holds no state. Its single INSTANCE is exposed as the interface's Companion field, and it
     * nests the no-op listener.
     */
    public static final class Companion {
        public static final FrameListener.Companion INSTANCE;

        static {
            FrameListener.Companion companion = new FrameListener.Companion();
            INSTANCE = companion;
        }

        public static final class NoOpFrameListener implements FrameListener {
            @Override
            public void onConnectionError(int streamId, ErrorCode errorCode) {
                Intrinsics.checkNotNullParameter(errorCode, "errorCode");
            }

            @Override
            public boolean onRequestHeaders(int streamId, List<Header> requestHeaders) {
                Intrinsics.checkNotNullParameter(requestHeaders, "requestHeaders");
                return true;
            }

            @Override
            public boolean onResponseHeaders(int streamId, List<Header> responseHeaders, boolean outFinished) {
                Intrinsics.checkNotNullParameter(responseHeaders, "responseHeaders");
                return true;
            }

            @Override
            public boolean onDataFrame(int streamId, BufferedSource source, int length, boolean finished) throws IOException {
                Intrinsics.checkNotNullParameter(source, "source");
                // Skipping length bytes moves the source past this frame's payload, so the data is
                // discarded rather than left for whatever reads next.
                source.skip(length);
                return true;
            }
        }
    }
}
