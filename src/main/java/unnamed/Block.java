/*
 * Holds one block's header bytes, size, crc and payload in final fields; both arrays are stored as
 * passed, without copying.
 */
package unnamed;

public final class Block {
    public final byte[] header;
    public final long size;
    public final long crc;
    public final byte[] payload;

    public Block(byte[] header, long size, long crc, byte[] payload) {
        this.header = header;
        this.size = size;
        this.crc = crc;
        this.payload = payload;
    }
}
