/*
 * Immutable holder pairing a Segment with start and end offsets; the constructor stores them
 * without checking their order or range.
 */
package unnamed;

public final class SegmentSpan {
    public final Segment segment;
    public final long startOffset;
    public final long endOffset;
    public SegmentSpan(Segment segment, long startOffset, long endOffset) {
        super();
        this.segment = segment;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
    }
}
