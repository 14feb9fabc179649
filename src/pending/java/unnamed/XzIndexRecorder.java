/*
 * Records XZ index entries as they are added and checks an index read from a stream against them.
 * add passes each record's unpadded and uncompressed sizes to the base class totals and also feeds
 * them into a hash. verifyIndex rebuilds a second recorder from the stream and requires equal
 * record count, totals, index size and hash, then zero padding and a matching CRC32.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.zip.CRC32;
import java.util.zip.CheckedInputStream;

import org.tukaani.xz.CorruptedInputException;
import org.tukaani.xz.XZIOException;

public class XzIndexRecorder extends XzIndexBase {
    public HashCheck check;

    public XzIndexRecorder() {
        super(new CorruptedInputException());
        try {
            // If Sha256Hasher throws NoSuchAlgorithmException, FallbackHasher is used; the
            // recorder built in verifyIndex makes the same choice, so both hashes come from the
            // same kind of hasher.
            check = new Sha256Hasher();
        } catch (NoSuchAlgorithmException e) {
            check = new FallbackHasher();
        }
    }

    public void verifyIndex(InputStream in) throws IOException {
    	CRC32 crc32 = new CRC32();
    	// The 0x00 index indicator belongs to the index CRC but is not read here, so it is fed in
    	// by hand.
    	crc32.update(0x00);
        CheckedInputStream inChecked = new CheckedInputStream(in, crc32);
        
        if(VarIntReader.readVarInt(inChecked) != recordCount) {
        	throw new CorruptedInputException("XZ Block Header or the start of XZ Index is corrupt");
        }

        // A fresh recorder collects the stream's records so its sums and hash can be compared with
        // this one's.
        XzIndexRecorder inputIndex = new XzIndexRecorder();
        for (long i = 0; i < recordCount; ++i) {
            long unpaddedSize = VarIntReader.readVarInt(inChecked);
            long uncompressedSize = VarIntReader.readVarInt(inChecked);

            try {
                inputIndex.add(unpaddedSize, uncompressedSize);
            } catch (XZIOException e) {
                throw new CorruptedInputException("XZ Index is corrupt");
            }

            // Checked after each record, so an index that overshoots the recorded totals fails
            // before reading further.
            if (inputIndex.blocksSum > blocksSum
                    || inputIndex.uncompressedSum > uncompressedSum
                    || inputIndex.indexListSize > indexListSize) {
                throw new CorruptedInputException("XZ Index is corrupt");
            }
        }

        // The hash covers every record in order, so records that differ but add up to the same
        // totals still fail.
        if (inputIndex.blocksSum != blocksSum
                || inputIndex.uncompressedSum != uncompressedSum
                || inputIndex.indexListSize != indexListSize
                || !Arrays.equals(inputIndex.check.finish(), check.finish())) {
            throw new CorruptedInputException("XZ Index is corrupt");
        }

        DataInputStream inData = new DataInputStream(inChecked);
        for (int i = getIndexPaddingSize(); i > 0; --i) {
            if (inData.readUnsignedByte() != 0x00) {
                throw new CorruptedInputException("XZ Index is corrupt");
            }
        }

        long value = crc32.getValue();
        // The stored CRC32 is little-endian: a value of 0x12345678 must appear as bytes 78, 56,
        // 34, 12.
        for (int i = 0; i < 4; ++i) {
            if (((value >>> i * 8) & 0xFF) != inData.readUnsignedByte()) {
                throw new CorruptedInputException("XZ Index is corrupt");
            }
        }
    }
    
    @Override
    public void add(long unpaddedSize, long uncompressedSize)
    		throws XZIOException {
    	super.add(unpaddedSize, uncompressedSize);
    	
    	// 16 bytes: both sizes as big-endian longs, unpadded first, in the same order verifyIndex
    	// reads them.
    	ByteBuffer data = ByteBuffer.allocate(2 * Long.SIZE / Byte.SIZE);
    	data.putLong(unpaddedSize);
    	data.putLong(uncompressedSize);
    	check.update(data.array());
    }
}
