/*
 * Reference-counted file handle that serves positional reads and hands out sources that read from
 * it. Each source() call raises openStreams under the lock. close() marks the handle closed but
 * calls closeFile only when no stream is open; otherwise the last source to close calls it.
 * closeFile and fileSize run after the lock is released, and readAt reads straight into the sink's
 * tail segments.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public abstract class FileHandle implements Closeable {

    public int openStreams;
    public boolean closed;
    public final boolean readWrite;
    public final ReentrantLock lock;

    public FileHandle(boolean readWrite) {
        this.readWrite = readWrite;
        this.lock = StringBytesKt.createLock();
    }

    /**
     * These static accessors let the nested source read and change the count; it calls them while
     * holding lock.
     */
    public static final void setOpenStreams(FileHandle fileHandle, int openStreams) {
        fileHandle.openStreams = openStreams;
    }

    public static final boolean isClosed(FileHandle fileHandle) {
        return fileHandle.closed;
    }

    public static final int getOpenStreams(FileHandle fileHandle) {
        return fileHandle.openStreams;
    }

    public abstract long fileSize() throws IOException;

    /**
     * readAt passes the segment's limit as bufferSize, so it serves as the write offset into
     * bytes; a return of -1 is treated as end of file.
     */
    public abstract int readFromFile(long position, byte[] bytes, int bufferSize, int bytesToRead) throws IOException;

    public abstract void closeFile() throws IOException;

    @Override
    public final void close() throws IOException {
        lock.lock();
        try {
            // A repeated close returns here, so this path calls closeFile at most once.
            if (closed) {
                return;
            }

            closed = true;
            // While sources are open, closeFile is left to the last FileHandleSource.close.
            if (openStreams != 0) {
                return;
            }

            Unit unit = Unit.INSTANCE;
        } finally {
            lock.unlock();
        }

        closeFile();
    }

    public static final long readViaHandle(FileHandle fileHandle, long offset, Buffer2 sink, long byteCount) {
        return fileHandle.readAt(offset, sink, byteCount);
    }

    public final long readAt(long fileOffset, Buffer2 sink, long byteCount) {
        try {
            if (byteCount < 0L) {
                String message = "byteCount < 0: " + byteCount;
                throw new IllegalArgumentException(message.toString());
            }
            // The end offset is exclusive, and a byteCount of 0 skips the loop and returns 0.
            long newFileOffset = byteCount + fileOffset;
            long offset = fileOffset;
            while (offset < newFileOffset) {
                Key tail = sink.writableSegment(1);
                byte[] array = tail.data;
                int limit = tail.limit;
                // Each pass fills only the tail segment's free room: with limit 8000 and 1000
                // bytes left, at most min(1000, 192) = 192 bytes are read.
                int count = this.readFromFile(offset, array, limit, (int) Math.min(newFileOffset - offset, (long) (8192 - limit)));
                if (count != -1) {
                    tail.limit += count;
                    long countLong = count;
                    offset += countLong;
                    sink.setSize(sink.size() + countLong);
                    continue;
                }

                // Nothing was read into a fresh segment: give it back to the pool.
                if (tail.pos == tail.limit) {
                    sink.head = tail.pop();
                    SegmentPool.recycle(tail);
                }

                // End of file before any byte was read yields -1; otherwise the bytes read so far
                // are returned.
                if (fileOffset == offset) {
                    return -1L;
                }
                break;
            }

            return offset - fileOffset;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final Source2 source(long fileOffset) throws IOException {
        lock.lock();
        try {
            // No new source can open once the handle is closed.
            if (closed) {
                throw new IllegalStateException("closed");
            }
            ++this.openStreams;
        } finally {
            lock.unlock();
        }
        // The count is raised before the source exists, so a concurrent close() defers closeFile
        // to that source.
        return new FileHandle.FileHandleSource(this, fileOffset);
    }

    public final long size() throws IOException {
        lock.lock();
        try {
            if (closed) {
                throw new IllegalStateException("closed");
            }
            Unit unit = Unit.INSTANCE;
        } finally {
            lock.unlock();
        }

        return fileSize();
    }

    public final ReentrantLock getLock() {
        return lock;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class FileHandleSource implements Source2 {
        public boolean closed;
        public final FileHandle fileHandle;
        public long position;

        public FileHandleSource(FileHandle fileHandle, long position) {
            Intrinsics.checkNotNullParameter(fileHandle, "fileHandle");
            this.fileHandle = fileHandle;
            this.position = position;
        }

        @Override
        public long read(Buffer2 sink, long byteCount) {
            Intrinsics.checkNotNullParameter(sink, "sink");
            if (this.closed) {
                throw new IllegalStateException("closed");
            }
            long result = FileHandle.readViaHandle(this.fileHandle, this.position, sink, byteCount);
            // At end of file the position is left as is, so a later read retries the same offset.
            if (result != -1L) {
                this.position += result;
            }

            return result;
        }

        @Override
        public void close() throws IOException {
            // Close is idempotent per source, so the shared count drops only once for it.
            if (this.closed) {
                return;
            }
            this.closed = true;
            Lock lock = this.fileHandle.getLock();
            lock.lock();
            try {
                FileHandle handle = this.fileHandle;
                FileHandle.setOpenStreams(handle, FileHandle.getOpenStreams(handle) - 1);

                // Closes the file only when this was the last open source and the handle itself
                // was already closed.
                if (FileHandle.getOpenStreams(this.fileHandle) != 0 || !FileHandle.isClosed(this.fileHandle)) {
                    return;
                }

                Unit unit = Unit.INSTANCE;
            } finally {
                lock.unlock();
            }

            this.fileHandle.closeFile();
        }

        @Override
        public Timeout timeout() {
            return Timeout.NONE;
        }
    }
}
