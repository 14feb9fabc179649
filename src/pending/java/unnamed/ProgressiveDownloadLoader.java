/*
 * Loads one media chunk: it opens the data source at the saved offset and feeds bytes to a
 * ChunkExtractor until the extractor reports the end or a cancel is seen. Progress is kept in
 * nextLoadPosition, so a later load() after an IOException resumes instead of restarting. Output
 * seeking and extractor setup happen only while that offset is still zero. After reading, raw
 * audio formats with more than one unit get extra empty samples written.
 */
package unnamed;

import androidx.media3.common.Format;

import java.io.IOException;
import androidx.media3.datasource.DataSpec;

/**
 * A chunk whose samples are read by a {@link ChunkExtractor}.
 */
public class ProgressiveDownloadLoader extends TrackChunk {

  public final ChunkExtractor extractor;

  /**
   * volatile so a cancelLoad() call from another thread is seen by the read loop, which checks it
   * before every extractor read.
   */
  public volatile boolean loadCanceled;
  public boolean loadCompleted;
  /**
   * Bytes already consumed, relative to dataSpec.position; zero means output and extractor have
   * not been set up yet.
   */
  public long nextLoadPosition;
  /**
   * Also used as the output seek position and subtracted from both extractor time bounds in
   * load().
   */
  public final long sourceLength;
  public final int dataType;

  public ProgressiveDownloadLoader(
      HttpStream dataSource,
      DataSpec dataSpec,
      Format trackFormat,
      int trackSelectionReason,
      Object trackSelectionData,
      long startTimeUs1,
      long endTimeUs1,
      long startTimeUs,
      long endTimeUs,
      long chunkIndex,
      int dataType,
      long sourceLength,
      ChunkExtractor extractor) {
    super(dataSource, dataSpec, trackFormat, trackSelectionReason, trackSelectionData, startTimeUs1, endTimeUs1, startTimeUs, endTimeUs, chunkIndex);
    this.dataType = dataType;
    this.sourceLength = sourceLength;
    this.extractor = extractor;
  }

  @Override
  public long getNextChunkIndex() {
    return chunkIndex + dataType;
  }

  @Override
  public final void cancelLoad() {
    loadCanceled = true;
  }

  /**
   * Called after every load attempt, whether it succeeded or not.
   */
  public void onFinish() {
    // Do nothing.
  }

  @Override
  public final void load() throws IOException {
    ChunkOutputGroup output = getSource();
    if (nextLoadPosition == 0) {
      // Set up the output and the extractor only before the first load.
      output.seekToPosition(sourceLength);
      // Both bounds are shifted back by sourceLength, but the sentinel value is passed through
      // untouched so it is never turned into an ordinary time.
      extractor.init(asSeekTarget(output), startTimeUs2 == -9223372036854775807L ? -9223372036854775807L
          : startTimeUs2 - sourceLength, endTimeUs2 == -9223372036854775807L ? -9223372036854775807L : endTimeUs2 - sourceLength);
    }

    // Create and open the input.
    try {
      // subrange skips the bytes an earlier attempt already read, and the input's position starts
      // at loadDataSpec.position so the offset math below stays absolute.
      DataSpec loadDataSpec = dataSpec.subrange(nextLoadPosition);
      ExtractorInput extractorInput = new DataSourceExtractorInput(
          statsDataSource, loadDataSpec.position, statsDataSource.open(loadDataSpec));
      // Load and decode the sample data.
      try {
        while (!loadCanceled && extractor.read(extractorInput)) {
          // Do nothing.
        }
        outputSampleStub(output);
      } finally {
        // Runs even when read throws, so the next load() resumes where the extractor stopped;
        // example: dataSpec.position 1000 and input position 1500 store 500.
        nextLoadPosition = (extractorInput.getPosition() - dataSpec.position);
      }
    } finally {
      // onFinish runs before the source is closed, on success and failure alike.
      onFinish();
      IoUtils2.closeQuietly(statsDataSource);
    }
    // Reached only if no exception escaped; a canceled load stays incomplete.
    loadCompleted = !loadCanceled;
  }

  @Override
  public boolean isLoadCompleted() {
    return loadCompleted;
  }

  public ChunkExtractor.TrackOutputProvider asSeekTarget(ChunkOutputGroup output) {
    // Hook returning the output unchanged; subclasses may override it since it is not final.
    return output;
  }

  public final void outputSampleStub(ChunkOutputGroup output) {
    // Write an empty sample for each further unit when the format holds several units.
    if (!MimeTypeUtil.isRawAudio(trackFormat.const__2)
        || (trackFormat.public__2 <= 1 && trackFormat.JGb <= 1)
        || trackFormat.public__2 == -1
        || trackFormat.JGb == -1) {
      return;
    }
    Decoder3 trackOutput = output.getTrackOutput(0, 4);
    int channelCount = trackFormat.public__2 * trackFormat.JGb;
    // Example: public__2 2 and JGb 3 give 6; a span of 600000 gives 100000 each, and the loop,
    // starting at 1, writes 5 empty samples at 100000 through 500000.
    long sampleDuration = (endTimeUs - startTimeUs) / channelCount;
    for (int i = 1; i < channelCount; i++) {
      trackOutput.sampleData(new ParsableByteArray(), 0);
      trackOutput.sampleMetadata(i * sampleDuration, 0, 0, 0, null);
    }
  }
}
