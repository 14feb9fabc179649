/*
 * Reads box headers from the start of the input to check for the first box and brand named in the
 * comments below and, if requested, for the later box named there. It returns false at end of
 * input or when a size is malformed.
 */
package unnamed;

import java.io.IOException;

public final class Mp4BoxSniffer {
    public static boolean sniff(ExtractorInput input, boolean searchVideoBox) throws IOException {
        ParsableByteArray scratch = new ParsableByteArray(16);
        boolean firstAtom = true;
        while (true) {
            scratch.reset(8);
            // With end of input allowed, tryReadFully returns false at a clean end, so running out
            // of boxes means no match.
            if (!input.tryReadFully(scratch.getData(), 0, 8, true)) {
                return false;
            }
            long atomSize = scratch.readUnsignedInt();
            int atomType = scratch.readInt();
            int atomHeaderBytesRead;
            if (atomSize == 1L) {
                // 64-bit extended size follows the type
                if (!input.tryReadFully(scratch.getData(), 8, 8, true)) {
                    return false;
                }
                // The extended size was read into bytes 8 to 15, just after the type, so readLong
                // continues from the current position.
                atomSize = scratch.readLong();
                atomHeaderBytesRead = 16;
            } else {
                atomHeaderBytesRead = 8;
            }
            long headerSize = atomHeaderBytesRead;
            // A size of 0 also lands here and rejects the input.
            if (atomSize < headerSize) {
                return false;
            }
            int atomDataSize = (int) (atomSize - headerSize);
            if (firstAtom) {
                // the first box must be 'ftyp' with major brand 'heic'
                if (atomType == 1718909296 && atomDataSize >= 8) {
                    scratch.reset(4);
                    input.readFully(scratch.getData(), 0, 4);
                    if (scratch.readInt() != 1751476579) {
                        return false;
                    }
                    if (!searchVideoBox) {
                        return true;
                    }
                    atomDataSize -= 4;
                    // For example, a first box of size 24 has 16 data bytes; 4 were read as the
                    // brand, so 12 are skipped.
                    input.skip(atomDataSize);
                    firstAtom = false;
                    continue;
                }
                return false;
            }
            // 'mpvd'
            if (atomType == 1836086884) {
                return true;
            }
            if (atomDataSize != 0) {
                input.skip(atomDataSize);
            }
        }
    }
}
