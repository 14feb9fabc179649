/*
 * Decodes one sample of MP4-boxed WebVTT into cues. parse walks the top-level boxes of the given
 * byte range and passes each cue box to parseCueBox. parseCueBox reads the nested settings and
 * payload boxes and builds one Cue from them. All cues then go to the consumer together as one
 * TimedSegments, and because parse resets the shared boxReader on every call, calls must not
 * overlap.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.common.text.Cue;

/**
 * Parses WebVTT cues stored in MP4 sample boxes.
 */
public final class Mp4WebvttDecoder implements SubtitleParser {

    public final ParsableByteArray boxReader;

    /** Constructs an Mp4WebvttDecoder. */
    public Mp4WebvttDecoder() {
        boxReader = new ParsableByteArray();
    }

    @Override
    public int getCueReplacementBehavior() {
        return 2;
    }

    public static Cue parseCueBox(ParsableByteArray sampleData, int size) {
        CharSequence cueText = null;
        Cue.Builder cueBuilder = null;
        // Each box size includes its 8-byte header, so a box of size 30 holds 22 payload bytes and
        // reduces size by 30 in total.
        while (size > 0) {
            Preconditions3.checkArgument(size >= 8, "Incomplete vtt cue box header found.");
            int boxSize = sampleData.readInt();
            int boxType = sampleData.readInt();
            size -= 8;
            int payloadLength = boxSize - 8;
            String boxPayload =
                    Util2.readString(sampleData.getData(), sampleData.getPosition(), payloadLength);
            // readString reads from the backing array without moving the position, so the payload
            // has to be skipped explicitly.
            sampleData.skipBytes(payloadLength);
            size -= payloadLength;
            // settings box
            if (boxType == 1937011815) {
                // If a later box has the same type, it overwrites the earlier result.
                cueBuilder = CueParser.parseSettings(boxPayload);
            // payload box
            } else if (boxType == 1885436268) {
                cueText = CueParser.parsePayload(null, boxPayload.trim(), Collections.emptyList());
            }
        }

        // Missing parts get defaults: no payload box gives empty text, and no settings box gives a
        // plain cue from buildCue.
        cueText = cueText != null ? cueText : "";
        return cueBuilder != null
                ? cueBuilder.setText(cueText).build() : CueParser.buildCue(cueText);
    }

    @Override
    public void parse(
            byte[] data,
            int offset,
            int length,
            SubtitleParser.OutputOptions out,
            ValueConsumer3<TimedSegments> consumer) {
        // The limit is offset + length and the position is offset, so reads stay inside the given
        // slice.
        boxReader.reset(data, offset + length);
        boxReader.setPosition(offset);
        List<Cue> cues = new ArrayList<>();
        while (boxReader.bytesLeft() > 0) {
            Preconditions3.checkArgument(
                    boxReader.bytesLeft() >= 8, "Incomplete Mp4Webvtt Top Level box header found.");
            int boxSize = boxReader.readInt();
            int boxType = boxReader.readInt();
            // vtt cue box
            if (boxType == 1987343459) {
                // The size passed excludes the 8-byte header that was already read.
                cues.add(parseCueBox(boxReader, boxSize - 8));
            } else {
                // Other top-level boxes are skipped.
                boxReader.skipBytes(boxSize - 8);
            }
        }
        // Every cue from the sample is sent in a single segment.
        consumer.accept(new TimedSegments(cues, -9223372036854775807L, -9223372036854775807L));
    }
}
