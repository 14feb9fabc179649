package unnamed;

/**
 * Abstract base class for chunks that contain media samples.
 */
public abstract class TrackChunk extends MediaSampleChunk {

  /**
   * A second start/end time pair is stored here, separate from the startTimeUs and endTimeUs
   * handed to the superclass.
   */
  public final long startTimeUs2;
  public final long endTimeUs2;

  /**
   * Both source and selectedFormats stay null until initSource is called.
   */
  public ChunkOutputGroup source;
  public int[] selectedFormats;

  public TrackChunk(
      HttpStream dataSource,
      ChunkDataSpec dataSpec,
      androidx.media3.common.Format trackFormat,
      int trackSelectionReason,
      Object trackSelectionData,
      long startTimeUs,
      long endTimeUs,
      long startTimeUs2,
      long endTimeUs2,
      long chunkIndex) {
    super(
        dataSource, dataSpec, trackFormat, trackSelectionReason, trackSelectionData, startTimeUs, endTimeUs, chunkIndex);
    this.startTimeUs2 = startTimeUs2;
    this.endTimeUs2 = endTimeUs2;
  }

  /**
   * Initializes the chunk with the given output.
   */
  public void initSource(ChunkOutputGroup source) {
    this.source = source;
    // The stream indices are captured once at initialization. Later changes to the source's
    // indices are not seen through getFormat.
    this.selectedFormats = source.getStreamIndices();
  }

  public final ChunkOutputGroup getSource() {
    // getSource and getFormat pass their values through Preconditions3.checkNotNull, so they are
    // meant to be used only after initSource.
    return Preconditions3.checkNotNull(source);
  }

  public final int getFormat(int n) {
    // n indexes the captured stream indices. A value outside the array's range throws
    // ArrayIndexOutOfBoundsException.
    return Preconditions3.checkNotNull(selectedFormats)[n];
  }

}
