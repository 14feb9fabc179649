/*
 * Parses the header packets of an Ogg Opus stream for a media3 extractor. A packet starting with
 * opusHeadBytes creates the Format: Opus audio in an Ogg container at 48000 Hz, carrying the built
 * initialization data. A packet starting with opusTagsBytes adds Vorbis-comment metadata once. Any
 * other packet needs a Format to exist already and ends header reading by returning false.
 * tagsParsed is cleared only by a reset that also resets header data. Packet durations come from
 * the sample count encoded in each packet.
 */
package unnamed;

import androidx.media3.common.ParserException;

import com.google.common.collect.ImmutableList;

import java.util.Arrays;
import java.util.List;
import androidx.media3.common.util.ParsableByteArray;

public final class OpusHeaderParser extends OggStreamReader {
    public static final byte[] opusHeadBytes = {79, 112, 117, 115, 72, 101, 97, 100};
    public static final byte[] opusTagsBytes = {79, 112, 117, 115, 84, 97, 103, 115};
    public boolean tagsParsed;

    public static boolean isOpusHead(ParsableByteArray headerBlock) {
        return matchesPrefix(headerBlock, opusHeadBytes);
    }

    /**
     * Peeks without consuming; the read position is restored, so later parsing sees the packet
     * unchanged, and a packet shorter than the prefix simply fails to match.
     */
    public static boolean matchesPrefix(ParsableByteArray header, byte[] expectedPrefix) {
        if (header.bytesLeft() < expectedPrefix.length) {
            return false;
        }
        int initialPosition = header.getPosition();
        byte[] headerBytes = new byte[expectedPrefix.length];
        header.readBytes(headerBytes, 0, expectedPrefix.length);
        header.setPosition(initialPosition);
        return Arrays.equals(headerBytes, expectedPrefix);
    }

    @Override
    public long getPacketDurationUs(ParsableByteArray packet) {
        return getDurationUs(OpusUtil.getPacketSamples(packet.getData()));
    }

    @Override
    public void reset(boolean headerData) {
        super.reset(headerData);
        // A reset without headerData keeps tagsParsed, so the tags are not parsed again.
        if (headerData) {
            this.tagsParsed = false;
        }
    }

    @Override
    public boolean readHeaders(ParsableByteArray packet, long position, OggStreamReader.SetupData setupData) throws ParserException {
        if (matchesPrefix(packet, opusHeadBytes)) {
            // Copies only up to limit so bytes past the valid packet data are excluded.
            byte[] headerDataArray = Arrays.copyOf(packet.getData(), packet.limit());
            int preSkipSamples = OpusUtil.getPreSkipSamples(headerDataArray);
            List<byte[]> initializationData = OpusUtil.buildInitializationData(headerDataArray);
            // A repeated head packet is ignored once a Format exists, but still counts as a header
            // packet.
            if (setupData.format != null) {
                return true;
            }
            setupData.format = new androidx.media3.common.Format.Builder().setContainerMimeType("audio/ogg").setSampleMimeType("audio/opus").setChannelCount(preSkipSamples).setSampleRate(48000).setInitializationData(initializationData).build();
            return true;
        } else if (!matchesPrefix(packet, opusTagsBytes)) {
            Preconditions3.requireNonNull(setupData.format);
            // Returning false marks the first non-header packet and ends header reading.
            return false;
        } else {
            Preconditions3.requireNonNull(setupData.format);
            // A second tags packet is accepted without being parsed again.
            if (this.tagsParsed) {
                return true;
            }
            this.tagsParsed = true;
            // The prefix is skipped so the comment reader starts at the comment data.
            packet.skipBytes(opusTagsBytes.length);
            Metadata parsedMetadata = VorbisCommentParser.parseVorbisComments(ImmutableList.copyOf(VorbisCommentParser.readPacket(packet, false, false).comments));
            if (parsedMetadata == null) {
                return true;
            }
            // New comments are put first and any metadata already on the Format is appended after
            // them.
            setupData.format = setupData.format.buildUpon().setMetadata(parsedMetadata.appendAll(setupData.format.metadata)).build();
            return true;
        }
    }
}
