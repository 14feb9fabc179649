/*
 * Tree of scopes over encoded output. ROOT is a parentless bit range with offset and width zero.
 * derive and deriveByteRange create child bit-range and byte-range scopes whose parent is this
 * scope, and each subclass defines how write emits data.
 */
package unnamed;

public abstract class Scope {
    public static final Scope ROOT = new BitRangeCommand(null, 0, 0);
    public final Scope parent;

    public abstract void write(ByteSink3 out, byte[] data);

    public Scope(Scope parent) {
        this.parent = parent;
    }

    public final Scope getParent() {
        return this.parent;
    }

    public final Scope derive(int bitOffset, int bits) {
        return new BitRangeCommand(this, bitOffset, bits);
    }

    public final Scope deriveByteRange(int byteOffset, int totalBytes) {
        return new ByteRangeEncoder(this, byteOffset, totalBytes);
    }
}
