/*
 * Holds an int bit set in the public field flags, which callers replace with setFlags, extend with
 * addFlags or zero with clearFlags, and query through hasFlags and fixed-mask helpers for bits 0,
 * 2 and 26 to 29.
 */
package unnamed;

public abstract class BitFlags {
    public int flags;
    public final boolean hasFlagBit0() {
        return this.hasFlags(1);
    }

    public void clearFlags() {
        this.flags = 0;
    }

    public final void setFlags(int flags) {
        this.flags = flags;
    }

    public final boolean hasFlagBit27() {
        return this.hasFlags(134217728);
    }

    public final void addFlags(int flags) {
        this.flags |= flags;
    }

    /**
     * True only when every bit of the mask is set, so with flags = 5, hasFlags(4) is true but
     * hasFlags(6) is false because bit 1 is clear; a zero mask always matches.
     */
    public final boolean hasFlags(int flag) {
        return (this.flags & flag) == flag;
    }

    public final boolean hasFlagBit26() {
        return this.hasFlags(67108864);
    }

    public final boolean hasFlagBit28() {
        return this.hasFlags(268435456);
    }

    public final boolean hasFlagBit29() {
        return this.hasFlags(536870912);
    }

    public final boolean hasFlagBit2() {
        return this.hasFlags(4);
    }
}
