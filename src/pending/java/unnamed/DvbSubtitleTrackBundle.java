/*
 * Feeds DVB subtitle payloads to one output per entry of subtitleInfos and emits one sample per
 * payload unit. start arms a sample only when its flags have bit value 4 set; write checks two
 * leading bytes and then copies the rest of each buffer to every output; flush emits the sample
 * with the byte count gathered so far. createOutputs has to run before data arrives, because the
 * outputs array slots stay empty until then.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.ParsableByteArray;

public final class DvbSubtitleTrackBundle implements PayloadReader {
    public final List<TextDecoder.Sample> subtitleInfos;
    public int bytesWritten;
    public final SampleOutput[] outputs;
    public boolean writingSample;
    public int bytesToCheck;
    public long sampleTimeUs;
    public final String language;

    public DvbSubtitleTrackBundle(List<TextDecoder.Sample> list, String str) {
        this.subtitleInfos = list;
        this.language = str;
        this.outputs = new SampleOutput[list.size()];
        // Sentinel for "no time": flush insists the time differs from it, and reset puts it back.
        this.sampleTimeUs = -9223372036854775807L;
    }

    // Stops the current sample when the next byte is not the expected one.
    public final boolean checkNextByte(ParsableByteArray parsableByteArray, int i) {
        // An empty buffer returns false without touching any state, so bytesToCheck is unchanged
        // and the same byte is checked on the next write.
        if (parsableByteArray.bytesLeft() == 0) {
            return false;
        }
        // A mismatch abandons the sample, and write then ignores all data until start arms a new
        // one.
        if (parsableByteArray.readUnsignedByte() != i) {
            this.writingSample = false;
        }
        this.bytesToCheck--;
        return this.writingSample;
    }

    @Override
    public void start(long j, int i) {
        // Flags without bit value 4 change nothing, so a sample already in progress keeps going.
        if ((i & 4) == 0) {
            return;
        }
        this.writingSample = true;
        this.sampleTimeUs = j;
        this.bytesWritten = 0;
        // Two header bytes must come first: write checks for 32, then for 0.
        this.bytesToCheck = 2;
    }

    @Override
    public void flush(boolean z) {
        if (!this.writingSample) {
            return;
        }
        // Guards against emitting a sample whose start time was never set.
        Assertions.checkState(this.sampleTimeUs != -9223372036854775807L);
        for (SampleOutput sampleOutput : this.outputs) {
            // Each output gets a single sample at the armed time, with flag value 1, size
            // bytesWritten and offset 0.
            sampleOutput.output(this.sampleTimeUs, 1, this.bytesWritten, 0, null);
        }
        this.writingSample = false;
    }

    @Override
    public void write(ParsableByteArray parsableByteArray) {
        if (this.writingSample) {
            // Trace: after start, bytesToCheck is 2, so the first byte must be 32 and the count
            // drops to 1; the next byte must be 0 and the count drops to 0. From then on both
            // tests pass at once and bytes are copied. Both checks can run on one buffer.
            if (this.bytesToCheck != 2 || checkNextByte(parsableByteArray, 32)) {
                if (this.bytesToCheck != 1 || checkNextByte(parsableByteArray, 0)) {
                    int position = parsableByteArray.getPosition();
                    int bytesLeft = parsableByteArray.bytesLeft();
                    for (SampleOutput sampleOutput : this.outputs) {
                        // Rewinding to the saved position makes every output read from the same
                        // starting byte.
                        parsableByteArray.setPosition(position);
                        sampleOutput.consume(parsableByteArray, bytesLeft);
                    }
                    // Counted once per buffer, not once per output, because this is the sample
                    // size flush reports.
                    this.bytesWritten += bytesLeft;
                }
            }
        }
    }

    @Override
    public void createOutputs(ConfigurableSession configurableSession, TextDecoder.IdGenerator idGenerator) {
        for (int i = 0; i < this.outputs.length; i++) {
            TextDecoder.Sample sample = this.subtitleInfos.get(i);
            // A fresh id is generated for each track before getId and getIdText read it.
            idGenerator.generateNewId();
            SampleOutput trackOutput = configurableSession.createStream(idGenerator.getId(), 3);
            // Each track's format uses its subtitle's data as the only initialization data and its
            // name as the language.
            trackOutput.setFormat(new androidx.media3.common.Format.Builder().setId(idGenerator.getIdText()).setContainerMimeType(this.language).setSampleMimeType("application/dvbsubs").setInitializationData(Collections.singletonList(sample.data)).setLanguage(sample.name).build());
            this.outputs[i] = trackOutput;
        }
    }

    @Override
    public void reset() {
        this.writingSample = false;
        this.sampleTimeUs = -9223372036854775807L;
    }
}
