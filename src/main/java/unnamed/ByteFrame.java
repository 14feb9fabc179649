/*
 * Immutable holder for six int header fields and a payload byte array. The array reference is
 * stored exactly as passed in, so its contents can still change through any other reference to
 * that array.
 */
package unnamed;

public final class ByteFrame {

    public final int tag;
    public final int flags;
    public final int length;
    public final int offset;
    public final int version;
    public final int kind;
    public final byte[] payload;

    public ByteFrame(int tag, int flags, int length, int offset, int version, int kind, byte[] payload) {
        this.tag = tag;
        this.flags = flags;
        this.length = length;
        this.offset = offset;
        this.version = version;
        this.kind = kind;
        this.payload = payload;
    }

}
