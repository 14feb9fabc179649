/*
 * Checksums data from an InputStream with a new CRC32, passing the stream, offset and size
 * unchanged to ChecksumInputStreamSource.
 */
package unnamed;

import java.io.InputStream;
import java.util.zip.CRC32;

public class CrcInputStreamSource extends ChecksumInputStreamSource {
    public CrcInputStreamSource(InputStream is, long offset, long size) {
        super(new CRC32(), is, offset, size);
    }
}
