/*
 * Writes each payload given to onRouteStarted as one sample into an output stream created by
 * onRouteUpdated, which must run first: it stores the sample source, creates the stream under a
 * new id and sends the initial format. Before each write the format's subsample offset is synced
 * to the source's end time.
 */
package unnamed;

import androidx.media3.common.util.ParsableByteArray;

public final class TrackWriter implements RouteListener3 {
    public androidx.media3.common.Format format;
    public SampleSource sampleSource;
    public Decoder3 trackOutput;

    public TrackWriter(String trackId, String language) {
        this.format = new androidx.media3.common.Format.Builder().setContainerMimeType(language).setSampleMimeType(trackId).build();
    }

    @Override
    public void onRouteStarted(ParsableByteArray data) {
        resetSource();
        long startTimeUs = this.sampleSource.getStartTimeUs();
        long duration = this.sampleSource.getEndTimeUs();
        // -9223372036854775807L is media3's C.TIME_UNSET; if either time is unset the payload is
        // dropped.
        if (startTimeUs != -9223372036854775807L && duration != -9223372036854775807L) {
            // The format is rebuilt and resent only when the end time changes, e.g. from 0 to
            // 5_000_000.
            if (duration != this.format.subsampleOffsetUs) {
                androidx.media3.common.Format updatedFormat = this.format.buildUpon().setSubsampleOffsetUs(duration).build();
                this.format = updatedFormat;
                this.trackOutput.setFormat(updatedFormat);
            }
            // The whole remaining payload becomes one sample timestamped at the start time.
            int length = data.bytesLeft();
            this.trackOutput.sampleData(data, length);
            this.trackOutput.sampleMetadata(startTimeUs, 1, length, 0, null);
        }
    }

    @Override
    public void onRouteUpdated(SampleSource sampleSource, ConfigurableSession session, TextDecoder.IdGenerator idGenerator) {
        this.sampleSource = sampleSource;
        idGenerator.generateNewId2();
        this.trackOutput = session.createStream(idGenerator.getId(), 5);
        this.trackOutput.setFormat(this.format);
    }

    public final void resetSource() {
        Preconditions3.requireNonNull(this.sampleSource);
        Util2.checkInitialized(this.trackOutput);
    }
}
