/*
 * Sniffs the start of an input for ISO base media boxes, to tell whether it is a supported file
 * and whether it is fragmented. parseBoxesInternal walks box headers within a byte budget of at
 * most 4096, which one box type can extend. It checks brand codes with isKnownBox and returns a
 * failure result, or null when everything matches. parseBoxes and parseBoxesHeader fix whether a
 * fragmented file is expected.
 */
package unnamed;

import java.io.IOException;
import androidx.media3.common.util.ParsableByteArray;

public final class Mp4BoxParser {
    /**
     * Brand codes accepted, besides the two special cases checked first in isKnownBox.
     */
    public static final int[] knownBoxTypes;

    public static ParseResult parseBoxesInternal(ExtractorInput input, boolean expectFragmented, boolean allowHeic) throws IOException {
        boolean fragmented;
        long length = input.getLength();
        // An unknown length (-1) or one above 4096 caps the search at 4096 bytes; e.g. a 1000-byte
        // input is searched up to byte 1000.
        int searchLimit = (int) ((length == -1 || length > 4096) ? 4096 : length);
        ParsableByteArray parsableByteArray = new ParsableByteArray(64);
        int bytesSearched = 0;
        // Used as a flag: set to 1 once any accepted brand has been seen.
        int hasKnownBrand = 0;
        while (true) {
            if (bytesSearched >= searchLimit) {
                fragmented = false;
                break;
            }
            parsableByteArray.reset(8);
            // If a full 8-byte header cannot be read, the walk stops as not fragmented.
            if (!input.tryReadFully(parsableByteArray.getData(), 0, 8, true)) {
                fragmented = false;
                break;
            }
            long boxSize = parsableByteArray.readUnsignedInt();
            int boxType = parsableByteArray.readInt();
            int headerSize = 16;
            // A size field of 1 means a 64-bit size follows the type, which makes the header 16
            // bytes.
            if (boxSize == 1) {
                input.peekFully(parsableByteArray.getData(), 8, 8);
                parsableByteArray.setLimit(16);
                boxSize = parsableByteArray.readLong();
            } else {
                // A size of 0 means the box runs to the end of the input. With a known length it
                // becomes 8 plus the bytes left after the header; otherwise it stays 0.
                if (boxSize == 0) {
                    long inputLength = input.getLength();
                    if (inputLength != -1) {
                        boxSize = 8 + (inputLength - input.getPeekPosition());
                    }
                }
                headerSize = 8;
            }
            // A size smaller than the header is an error, except for one box type with an 8-byte
            // header, which is treated as header-only.
            if (boxSize < headerSize) {
                if (boxType != 1718773093 || headerSize != 8) {
                    return new AtomSizeTooSmall(boxType, boxSize, headerSize);
                }
                boxSize = headerSize;
            }
            bytesSearched += headerSize;
            // For this box type only the header counts as searched, and its size is added to the
            // budget, capped at the input length. Its children are then walked as the next boxes;
            // e.g. a 2000-byte box raises a 4096 budget to 6096.
            if (boxType == 1836019574) {
                searchLimit += (int) boxSize;
                if (length != -1 && searchLimit > length) {
                    searchLimit = (int) length;
                }
            } else if (boxType != 1953653099 && boxType != 1835297121 && boxType != 1835626086) {
                // Either of these two types marks the file as fragmented and ends the walk.
                if (boxType != 1836019558 && boxType != 1836475768) {
                    if (boxType == 1835295092) {
                        hasKnownBrand = 1;
                    }
                    // The walk ends as not fragmented if one box type exceeds 1000000 bytes, or if
                    // any box would end at or past the budget. e.g. with 4000 bytes searched, a
                    // 200-byte payload and a 4096 budget, 4200 is not below 4096, so the walk
                    // stops.
                    if ((boxType != 1937007212 || boxSize <= 1000000) && bytesSearched + boxSize - headerSize < searchLimit) {
                        int payloadSize = (int) (boxSize - headerSize);
                        bytesSearched += payloadSize;
                        // This box's payload is peeked and read as a major brand, four ignored
                        // bytes, then compatible brands of four bytes each; a payload under 8
                        // bytes is an error.
                        if (boxType == 1718909296) {
                            if (payloadSize < 8) {
                                return new AtomSizeTooSmall(boxType, payloadSize, 8);
                            }
                            parsableByteArray.reset(payloadSize);
                            input.peekFully(parsableByteArray.getData(), 0, payloadSize);
                            int majorBrand = parsableByteArray.readInt();
                            if (isKnownBox(majorBrand, allowHeic)) {
                                hasKnownBrand = 1;
                            }
                            parsableByteArray.skipBytes(4);
                            // Number of compatible brands; e.g. a 20-byte payload leaves 12 bytes,
                            // which is three brands.
                            int bytesLeft = parsableByteArray.bytesLeft() / 4;
                            int[] brands = null;
                            // Compatible brands are read only while no brand has been accepted,
                            // stopping at the first accepted one. The array is kept only if none
                            // matched, to go into the UnsupportedBrands result.
                            if (hasKnownBrand == 0 && bytesLeft > 0) {
                                int[] brandArray = new int[bytesLeft];
                                int index = 0;
                                while (true) {
                                    if (index >= bytesLeft) {
                                        brands = brandArray;
                                        break;
                                    }
                                    brandArray[index] = parsableByteArray.readInt();
                                    if (isKnownBox(brandArray[index], allowHeic)) {
                                        hasKnownBrand = 1;
                                        break;
                                    }
                                    index++;
                                }
                            }
                            // If neither this box nor any earlier one supplied an accepted brand,
                            // the file is rejected with the brands read.
                            if (hasKnownBrand == 0) {
                                return new UnsupportedBrands(majorBrand, brands);
                            }
                        } else if (payloadSize != 0) {
                            // Other boxes' payloads are skipped so that the next header is read.
                            input.skip(payloadSize);
                        }
                    } else {
                        fragmented = false;
                        break;
                    }
                } else {
                    fragmented = true;
                    break;
                }
            }
        }
        // Without an accepted brand the result is NO_DATA, even if every box header parsed.
        if (hasKnownBrand == 0) {
            return ParseStatus.NO_DATA;
        }
        // A mismatch is reported as FOUND when the file is fragmented but was not expected to be,
        // and NOT_FOUND for the reverse; null means both the brand and the fragmentation check
        // passed.
        if (expectFragmented != fragmented) {
            return fragmented ? ParseOutcome.FOUND : ParseOutcome.NOT_FOUND;
        }
        return null;
    }

    public static boolean isKnownBox(int value, boolean allowKnown) {
        // Any value whose top three bytes equal one fixed code is accepted, whatever its last
        // byte.
        if (value >>> 8 == 3368816) {
            return true;
        }
        // One further code is accepted only when allowKnown is true.
        if (value == 1751476579 && allowKnown) {
            return true;
        }
        for (int knownBox : knownBoxTypes) {
            if (knownBox == value) {
                return true;
            }
        }
        return false;
    }

    public static ParseResult parseBoxes(ExtractorInput extractorInput, boolean result) throws IOException {
        // Expects a non-fragmented file; the flag decides whether isKnownBox accepts its extra
        // code.
        return parseBoxesInternal(extractorInput, false, result);
    }

    public static ParseResult parseBoxesHeader(ExtractorInput extractorInput) throws IOException {
        // Expects a fragmented file and does not accept the extra code.
        return parseBoxesInternal(extractorInput, true, false);
    }
    static {
        knownBoxTypes = new int[]{1769172845, 1769172786, 1769172787, 1769172788, 1769172789, 1769172790, 1769172793, 1635148593, 1752589105, 1751479857, 1635135537, 1836069937, 1836069938, 862401121, 862401122, 862417462, 862417718, 862414134, 862414646, 1295275552, 1295270176, 1714714144, 1801741417, 1295275600, 1903435808, 1297305174, 1684175153, 1769172332, 1885955686};
    }

}
