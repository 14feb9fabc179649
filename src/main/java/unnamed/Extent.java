/*
 * Immutable value holding start and end offsets, a length and an x/y float pair, all set once by
 * the constructor.
 */
package unnamed;

public final class Extent {
    public final long startOffset;
    public final long endOffset;
    public final long length;
    public final float x;
    public final float y;

    public Extent(long j, long j2, long j3, float f, float f2) {
        this.startOffset = j;
        this.endOffset = j2;
        this.length = j3;
        this.x = f;
        this.y = f2;
    }
}
