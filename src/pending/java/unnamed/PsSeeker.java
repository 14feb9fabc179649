/*
 * Binary-search seeking for a program stream. PsSeeker configures the base seeker with an identity
 * timestamp converter and a PsSearcher. On each step, PsSearcher peeks up to 20000 bytes, scans
 * them for packs, converts each pack's clock value to microseconds through the SampleSource, and
 * reports whether the target lies before, inside or after the window. skipPesHeader moves the scan
 * past a pack's header and the packets that follow it, and it ends the scan at the buffer limit
 * whenever data is cut short.
 */
package unnamed;

import java.io.IOException;
import androidx.media3.common.util.ParsableByteArray;

public final class PsSeeker extends BinarySearchSeeker {

    public PsSeeker(final SampleSource dataSource, final long startPosition, final long size) {
        super(
                new IdentityTimestampConverter(),
                new PsSearcher(dataSource),
                startPosition,
                0L,
                startPosition + 1L,
                0L,
                size,
                188L,
                1000
        );
    }

    // Reads a big-endian 32-bit value.
    public static int readInt(final byte[] buffer, final int position) {
        // Each byte is masked with 255 to drop sign extension, e.g. bytes 00 00 01 FF give 511.
        // Four readable bytes are needed from position.
        return ((buffer[position] & 255) << 24)
                | ((buffer[position + 1] & 255) << 16)
                | ((buffer[position + 2] & 255) << 8)
                | buffer[position + 3] & 255;
    }

    /**
     * The buffer is reused across seeks and is emptied by reset.
     */
    public static final class PsSearcher implements TimestampSeeker {
        public final SampleSource dataSource;
        public final ParsableByteArray buffer;

        public PsSearcher(final SampleSource dataSource) {
            this.dataSource = dataSource;
            this.buffer = new ParsableByteArray();
        }

        @Override
        public SearchResult seek(
                final ExtractorInput input,
                final long targetTimestampUs
        ) throws IOException {
            final long inputPosition = input.getPosition();
            final int bytesToSearch =
                    (int) Math.min(20000L, input.getLength() - inputPosition);
            this.buffer.reset(bytesToSearch);
            // peekFully reads without advancing the input, so the base seeker keeps control of the
            // read position.
            input.peekFully(this.buffer.getData(), 0, bytesToSearch);
            return findPosition(this.buffer, targetTimestampUs, inputPosition);
        }

        @Override
        public void reset() {
            this.buffer.reset(Util2.EMPTY_BYTE_ARRAY);
        }

        public final SearchResult findPosition(
                final ParsableByteArray buffer,
                final long targetTimestampUs,
                final long inputPosition
        ) {
            int index = -1;
            // This value marks "no timestamp yet" for both startPts and the SCR read result.
            long startPts = -9223372036854775807L;
            int nextIndex = -1;
            // The scan moves one byte at a time until a 4-byte value of 442 marks a pack, and it
            // stops when fewer than 4 bytes remain.
            while (buffer.bytesLeft() >= 4) {
                if (PsSeeker.readInt(
                        buffer.getData(),
                        buffer.getPosition()
                ) != 442) {
                    buffer.skipBytes(1);
                } else {
                    buffer.skipBytes(4);
                    final long pts = PsExtractor2.readScrAt(buffer);
                    if (pts != -9223372036854775807L) {
                        final long potentialStartPts = this.dataSource.scrToTimestampUs(pts);
                        if (potentialStartPts > targetTimestampUs) {
                            if (startPts == -9223372036854775807L) {
                                // The first timestamp in the window is already past the target, so
                                // the result carries that timestamp and the window start.
                                return SearchResult.readFrom(
                                        potentialStartPts,
                                        inputPosition
                                );
                            }
                            // An earlier pack had a timestamp at or before the target, so the
                            // result points at the position recorded after that pack's clock read.
                            return SearchResult.foundTimestamp(
                                    inputPosition + nextIndex
                            );
                        }
                        // A timestamp at or before the target but within 100000 of it counts as a
                        // match. E.g. with a target of 1,000,000, a value of 950,000 gives
                        // 1,050,000 > 1,000,000 and is found, while 850,000 gives 950,000 and
                        // scanning continues.
                        if (100000 + potentialStartPts > targetTimestampUs) {
                            return SearchResult.foundTimestamp(
                                    inputPosition + buffer.getPosition()
                            );
                        }
                        // The last timestamp below the target is remembered, with the buffer
                        // position right after its clock read.
                        nextIndex = buffer.getPosition();
                        startPts = potentialStartPts;
                    }
                    skipPesHeader(buffer);
                    // index records where scanning resumed after this pack, which becomes the seek
                    // position if the window ends without a match.
                    index = buffer.getPosition();
                }
            }
            if (startPts != -9223372036854775807L) {
                // Every timestamp found was at least 100000 below the target. The result reports
                // the last one and the position after its packets.
                return SearchResult.seekTo(startPts, inputPosition + index);
            }
            return SearchResult.NO_SEEK_RESULT;
        }

        public static void skipPesHeader(final ParsableByteArray buffer) {
            final int searchLimit = buffer.getLimit();
            // Whenever the remaining data is too short, the position jumps to the limit. This
            // makes the caller's loop end instead of reading past the data.
            if (buffer.bytesLeft() < 10) {
                buffer.setPosition(searchLimit);
                return;
            }
            buffer.skipBytes(9);
            // Only the low 3 bits count, so 0 to 7 stuffing bytes follow.
            final int packHeaderStuffingBytes = buffer.readUnsignedByte() & 7;
            if (buffer.bytesLeft() < packHeaderStuffingBytes) {
                buffer.setPosition(searchLimit);
                return;
            }
            buffer.skipBytes(packHeaderStuffingBytes);
            if (buffer.bytesLeft() < 4) {
                buffer.setPosition(searchLimit);
                return;
            }
            // A following 443 value marks an optional block, which is skipped using its 16-bit
            // length.
            if (PsSeeker.readInt(
                    buffer.getData(),
                    buffer.getPosition()
            ) == 443) {
                buffer.skipBytes(4);
                final int systemHeaderLength = buffer.readUnsignedShort();
                if (buffer.bytesLeft() < systemHeaderLength) {
                    buffer.setPosition(searchLimit);
                    return;
                }
                buffer.skipBytes(systemHeaderLength);
            }
            while (buffer.bytesLeft() >= 4) {
                final int nextStartCode = PsSeeker.readInt(
                        buffer.getData(),
                        buffer.getPosition()
                );
                // The loop stops at the next 442 or 441 value, or at any 4 bytes whose first three
                // are not 00 00 01. The outer scan then picks up from there.
                if (nextStartCode == 442 || nextStartCode == 441 || (nextStartCode >>> 8) != 1) {
                    return;
                }
                buffer.skipBytes(4);
                if (buffer.bytesLeft() < 2) {
                    buffer.setPosition(searchLimit);
                    return;
                }
                final int pesPacketLength = buffer.readUnsignedShort();
                // The skip is clamped to the limit, so a length running past the window ends at
                // the limit.
                buffer.setPosition(Math.min(buffer.getLimit(), buffer.getPosition() + pesPacketLength));
            }
        }
    }
}
