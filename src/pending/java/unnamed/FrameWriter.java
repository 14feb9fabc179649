/*
 * Writes HTTP/2 frames to a byte sink. Every frame starts with writeFrameHeader's 9-byte header (a
 * 24-bit length, a type, flags and a 31-bit stream id), followed by a payload for that type.
 * Header lists are HPACK-encoded into hpackBuffer and then split into one HEADERS or PUSH_PROMISE
 * frame plus CONTINUATION frames, each no longer than maxFrameSize. Public frame methods are
 * synchronized and throw IOException after close. Peer settings can change maxFrameSize and the
 * HPACK table size. Control frames flush the sink at once, while data, headers and pushPromise
 * leave that to flush.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FrameWriter implements Closeable {
    public static final Companion Companion = new Companion(null);
    public static final Logger logger = Logger.getLogger(Http2.class.getName());
    /**
     * Only a client writes the connection preface in connectionPreface.
     */
    public final boolean client;
    public boolean closed;
    public final Buffer2 hpackBuffer;
    /**
     * Starts at 16384, the HTTP/2 default. Every frame header checks its length against this
     * value, and applyPeerSettings may change it.
     */
    public int maxFrameSize;
    public final Hpack.Writer hpackWriter;
    public final ByteSink2 sink;

    public FrameWriter(ByteSink2 sink, boolean client) {
        Intrinsics.checkNotNullParameter(sink, "sink");
        this.sink = sink;
        this.client = client;
        this.hpackBuffer = new Buffer2();
        this.maxFrameSize = 16384;
        // Encodes into hpackBuffer, which headers and pushPromise then drain into frames.
        this.hpackWriter = new Hpack.Writer(0, false, this.hpackBuffer, 3, null);
    }

    /**
     * Type 0 is DATA, and the caller's flags pass through; for example, data sends 1 when
     * outFinished ends the stream. This method takes no lock and does not check closed, so it
     * relies on data for both.
     */
    public final void writeDataFrame(int streamId, int flags, Buffer2 buffer, int byteCount) throws IOException {
        writeFrameHeader(streamId, byteCount, 0, flags);
        // A zero-length frame writes only the header, so buffer may then be null. Otherwise
        // byteCount bytes are moved from buffer.
        if (byteCount > 0) {
            Sink sink = this.sink;
            Intrinsics.checkNotNull(buffer);
            sink.write(buffer, byteCount);
        }
    }

    @Override
    public synchronized void close() throws IOException {
        // Marks the writer closed before closing the sink, so later frame methods throw
        // IOException("closed").
        this.closed = true;
        this.sink.close();
    }

    public final synchronized void rstStream(int streamId, ErrorCode errorCode) throws IOException {
        Intrinsics.checkNotNullParameter(errorCode, "errorCode");
        if (this.closed) {
            throw new IOException("closed");
        } else if (errorCode.getHttpCode() != -1) {
            writeFrameHeader(streamId, 4, 3, 0);
            this.sink.writeInt(errorCode.getHttpCode());
            this.sink.flush();
        } else {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
    }

    public final synchronized void settings(SlotIntArray settings) throws IOException {
        Intrinsics.checkNotNullParameter(settings, "settings");
        if (this.closed) {
            throw new IOException("closed");
        }
        // Each setting takes 6 bytes, a 2-byte id and a 4-byte value. size() must equal the number
        // of slots 0..9 that hasSlot reports, or the header length will not match the payload;
        // three set slots give 18 bytes.
        int length = settings.size() * 6;
        writeFrameHeader(0, length, 4, 0);
        for (int id = 0; id < 10; id++) {
            if (settings.hasSlot(id)) {
                // Slot 4 is written as id 3, slot 7 as id 4, and any other slot as its own index.
                this.sink.writeShort(id != 4 ? id != 7 ? id : 4 : 3);
                this.sink.writeInt(settings.get(id));
            }
        }
        this.sink.flush();
    }

    public final synchronized void ping(boolean ack, int payload1, int payload2) throws IOException {
        if (this.closed) {
            throw new IOException("closed");
        }
        // PING is type 6 with an 8-byte payload of two ints. Flag 1 marks an acknowledgment.
        writeFrameHeader(0, 8, 6, ack ? 1 : 0);
        this.sink.writeInt(payload1);
        this.sink.writeInt(payload2);
        this.sink.flush();
    }

    public final int getMaxFrameSize() {
        return this.maxFrameSize;
    }

    public final synchronized void flush() throws IOException {
        if (this.closed) {
            throw new IOException("closed");
        }
        this.sink.flush();
    }

    public final synchronized void applyPeerSettings(SlotIntArray peerSettings) throws IOException {
        Intrinsics.checkNotNullParameter(peerSettings, "peerSettings");
        if (this.closed) {
            throw new IOException("closed");
        }
        // Keeps the current maxFrameSize when peerSettings supplies none.
        this.maxFrameSize = peerSettings.getFifthOrDefault(this.maxFrameSize);
        // The HPACK table size changes only when the peer value is not -1.
        if (peerSettings.getSecondOrMinusOne() != -1) {
            this.hpackWriter.setHeaderTableSizeSetting(peerSettings.getSecondOrMinusOne());
        }
        // Answers with an empty SETTINGS frame (type 4) with flag 1, the acknowledgment.
        writeFrameHeader(0, 0, 4, 1);
        this.sink.flush();
    }

    public final synchronized void connectionPreface() throws IOException {
        if (this.closed) {
            throw new IOException("closed");
        } else if (this.client) {
            Logger logger2 = logger;
            if (logger2.isLoggable(Level.FINE)) {
                logger2.fine(Util.format(">> CONNECTION " + Http2.CONNECTION_PREFACE.toHexString()));
            }
            this.sink.writeByteString(Http2.CONNECTION_PREFACE);
            this.sink.flush();
        }
    }

    public final synchronized void data(boolean outFinished, int streamId, Buffer2 source, int byteCount) throws IOException {
        if (this.closed) {
            throw new IOException("closed");
        }
        writeDataFrame(streamId, outFinished ? 1 : 0, source, byteCount);
    }

    /**
     * Splits the rest of hpackBuffer into CONTINUATION frames (type 9) of at most maxFrameSize
     * bytes, with flag 4 only on the last. For example, 40000 bytes at 16384 give frames of 16384,
     * 16384 and 7232. It takes no lock itself and drains hpackBuffer from the front, so it must
     * run right after the first frame's bytes were written, inside headers or pushPromise.
     */
    public final void writeContinuationFrames(int streamId, long byteCount) throws IOException {
        long byteCount2 = byteCount;
        while (byteCount2 > 0) {
            long toWrite = Math.min((long) this.maxFrameSize, byteCount2);
            byteCount2 -= toWrite;
            writeFrameHeader(streamId, (int) toWrite, 9, byteCount2 == 0 ? 4 : 0);
            this.sink.write(this.hpackBuffer, toWrite);
        }
    }

    public final synchronized void pushPromise(int streamId, int promisedStreamId, List<Header> requestHeaders) throws IOException {
        Intrinsics.checkNotNullParameter(requestHeaders, "requestHeaders");
        if (this.closed) {
            throw new IOException("closed");
        }
        this.hpackWriter.writeHeaders(requestHeaders);
        long byteCount = this.hpackBuffer.size();
        // The first PUSH_PROMISE frame keeps 4 bytes for the promised stream id, so it carries at
        // most maxFrameSize - 4 header bytes. For example, 20000 encoded bytes at 16384 put 16380
        // here and 3620 in one CONTINUATION frame.
        int length = (int) Math.min(this.maxFrameSize - 4L, byteCount);
        long length2 = (long) length;
        // Type 5 is PUSH_PROMISE. Flag 4 is set only when the whole block fits in this frame.
        writeFrameHeader(streamId, length + 4, 5, byteCount == length2 ? 4 : 0);
        // The mask clears the reserved top bit of the promised id.
        this.sink.writeInt(promisedStreamId & Integer.MAX_VALUE);
        this.sink.write(this.hpackBuffer, length2);
        if (byteCount > length2) {
            writeContinuationFrames(streamId, byteCount - length2);
        }
    }

    public final synchronized void headers(boolean outFinished, int streamId, List<Header> headerBlock) throws IOException {
        Intrinsics.checkNotNullParameter(headerBlock, "headerBlock");
        if (this.closed) {
            throw new IOException("closed");
        }
        this.hpackWriter.writeHeaders(headerBlock);
        long byteCount = this.hpackBuffer.size();
        // HEADERS (type 1) takes up to maxFrameSize bytes. Flag 4 is set when nothing remains and
        // is OR'd with flag 1 when outFinished; for example, 100 bytes with outFinished give one
        // frame with flags 5.
        long length = Math.min((long) this.maxFrameSize, byteCount);
        writeFrameHeader(streamId, (int) length, 1, (byteCount == length ? 4 : 0) | (outFinished ? 1 : 0));
        this.sink.write(this.hpackBuffer, length);
        if (byteCount > length) {
            writeContinuationFrames(streamId, byteCount - length);
        }
    }

    public final synchronized void goAway(int lastGoodStreamId, ErrorCode errorCode, byte[] debugData) throws IOException {
        Intrinsics.checkNotNullParameter(errorCode, "errorCode");
        Intrinsics.checkNotNullParameter(debugData, "debugData");
        if (this.closed) {
            throw new IOException("closed");
        } else if (errorCode.getHttpCode() != -1) {
            boolean z = false;
            // GOAWAY is type 7. Its payload is the last good stream id, the error code, then the
            // debug bytes, so the length is 8 plus debugData.length.
            writeFrameHeader(0, debugData.length + 8, 7, 0);
            this.sink.writeInt(lastGoodStreamId);
            this.sink.writeInt(errorCode.getHttpCode());
            // Empty debug data writes nothing after the two ints.
            if (debugData.length == 0) {
                z = true;
            }
            if (!z) {
                this.sink.write(debugData);
            }
            this.sink.flush();
        } else {
            throw new IllegalArgumentException("errorCode.httpCode == -1".toString());
        }
    }

    public final void writeFrameHeader(int streamId, int length, int type, int flags) throws IOException {
        // WINDOW_UPDATE frames (type 8) are not logged here because windowUpdate logs them in its
        // own format.
        if (type != 8) {
            Logger logger2 = logger;
            if (logger2.isLoggable(Level.FINE)) {
                logger2.fine(Http2.FRAME_LOGGER.formatHeader(false, streamId, length, type, flags));
            }
        }
        // A length above maxFrameSize throws IllegalArgumentException before any byte is written.
        if (length <= this.maxFrameSize) {
            // Stream ids with the top bit set are rejected, and only the low 31 bits are written.
            if ((Integer.MIN_VALUE & streamId) == 0) {
                // The length goes out as 3 bytes, then type and flags as one byte each, then the
                // 4-byte stream id.
                ByteUtils.writeMedium(this.sink, length);
                this.sink.writeByte(type & 255);
                this.sink.writeByte(flags & 255);
                this.sink.writeInt(Integer.MAX_VALUE & streamId);
                return;
            }
            throw new IllegalArgumentException(("reserved bit set: " + streamId).toString());
        }
        throw new IllegalArgumentException(("FRAME_SIZE_ERROR length > " + this.maxFrameSize + ": " + length).toString());
    }

    public final synchronized void windowUpdate(int streamId, long windowSizeIncrement) throws IOException {
        if (this.closed) {
            throw new IOException("closed");
        } else if (windowSizeIncrement == 0 || windowSizeIncrement > ((long) Integer.MAX_VALUE)) {
            throw new IllegalArgumentException(("windowSizeIncrement == 0 || windowSizeIncrement > 0x7fffffffL: " + windowSizeIncrement).toString());
        } else {
            Logger logger2 = logger;
            if (logger2.isLoggable(Level.FINE)) {
                logger2.fine(Http2.FRAME_LOGGER.formatWindowUpdate(false, streamId, 4, windowSizeIncrement));
            }
            writeFrameHeader(streamId, 4, 8, 0);
            this.sink.writeInt((int) windowSizeIncrement);
            this.sink.flush();
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
