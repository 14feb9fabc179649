/*
 * Reads a frame-rate configuration from an atom-structured byte buffer and returns it as a
 * Metadata holding one SmtaFrameRateConfig entry. parseAtom skips 12 bytes, then walks sibling
 * atoms until smta_reserved. On the matching type it reads two key/value pairs: key 0 sets an
 * index and key 1 a layer count. parseDescriptor turns that index into the entry's first value.
 * Its sentinel -2147483647 makes parseAtom return null, as does a too-small atom or reaching the
 * end with no match.
 */
package unnamed;

import androidx.media3.common.util.ParsableByteArray;

public final class BoxParser {

    /**
     * Returns 240 for index 12, 120 for index 13, a value read from the following sub-atom for
     * index 21, or {@code -2147483647} if none of these applies.
     */
    public static int parseDescriptor(int frameSize, ParsableByteArray smta, int endPosition) {
        switch (frameSize) {
            case 12:
                return 240;
            case 13:
                return 120;
            case 21:
                // Both checks guard the 8-byte size and type read: the buffer must hold at least 8
                // more bytes, and those bytes must end within endPosition.
                if (smta.bytesLeft() >= 8
                        && smta.getPosition() + 8 <= endPosition) {
                    int atomSize = smta.readInt();
                    int atomType = smta.readInt();
                    // Atoms smaller than 12 bytes or of another type fall through to the sentinel.
                    if (atomSize >= 12 && atomType == 1936877170) {
                        return smta.readDescriptorLength();
                    }
                }
                return -2147483647;
            default:
                return -2147483647;
        }
    }

    @SuppressWarnings("ConstantConditions")
    public static Metadata parseAtom(ParsableByteArray smta, int smta_reserved) {
        smta.skipBytes(12);

        while (smta.getPosition() < smta_reserved) {
            int atomPosition = smta.getPosition();
            int atomSize = smta.readInt();
            int atomType = smta.readInt();
            if (atomType == 1935766900) {
                // Atoms under 16 bytes are rejected before any payload is read. The payload is 4
                // skipped bytes followed by two pairs of unsigned shorts.
                if (atomSize < 16) {
                    return null;
                }
                smta.skipBytes(4);

                int rateIndex = -1;
                int layerCount = 0;
                // Keys other than 0 and 1 are ignored. If key 0 never appears, rateIndex stays -1,
                // parseDescriptor returns the sentinel and null results.
                for (int index = 0; index < 2; index++) {
                    int key = smta.readUnsignedShort();
                    int value = smta.readUnsignedShort();
                    if (key == 0) {
                        rateIndex = value;
                    } else if (key == 1) {
                        layerCount = value;
                    }
                }

                int descriptorLength = parseDescriptor(rateIndex, smta, smta_reserved);
                if (descriptorLength == -2147483647) {
                    return null;
                }

                Metadata.Entry smtaFrameRateConf = new SmtaFrameRateConfig(descriptorLength, layerCount);
                return new Metadata(new Metadata.Entry[]{smtaFrameRateConf});
            }
            // Moves from the start of this atom by its declared size to reach the next sibling.
            smta.setPosition(atomPosition + atomSize);
        }
        return null;
    }
}
