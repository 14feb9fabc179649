/*
 * Reads a RandomAccessFile at explicit offsets for a file handle; each method is synchronized, so
 * a seek and the reads after it cannot interleave with another caller's.
 */
package unnamed;

import java.io.IOException;
import java.io.RandomAccessFile;

public final class RandomAccessSource extends FileHandle {
    public final RandomAccessFile file;

    public RandomAccessSource(boolean readWrite, RandomAccessFile randomAccessFile) {
        super(readWrite);
        this.file = randomAccessFile;
    }

    public synchronized long fileSize() throws IOException {
        return this.file.length();
    }

    /**
     * Reads until count bytes arrive or the file ends, and returns -1 only when end of file comes
     * before any byte is read.
     */
    public synchronized int readFromFile(long fileOffset, byte[] array, int arrayOffset, int count) throws IOException {
        int totalBytesRead;
        this.file.seek(fileOffset);
        totalBytesRead = 0;
        while (totalBytesRead < count) {
            int bytesRead = this.file.read(array, arrayOffset, count - totalBytesRead);
            if (bytesRead == -1) {
                if (totalBytesRead == 0) {
                    return -1;
                }
                break;
            }
            totalBytesRead += bytesRead;
        }
        return totalBytesRead;
    }

    public synchronized void closeFile() throws IOException {
        this.file.close();
    }
}
