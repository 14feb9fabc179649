/*
 * Holds a byte array that is allocated empty, copied from a slice of another array, or copied
 * whole.
 */
package unnamed;

public class ByteArrayBuffer implements Marker14 {
    public byte[] data;

    public ByteArrayBuffer(byte[] bArr, int i, int i2) {
        this(i2);
        // Copies i2 bytes starting at offset i. A slice that runs past the source's end throws.
        System.arraycopy(bArr, i, this.data, 0, i2);
    }

    public ByteArrayBuffer(int i) {
        this.data = new byte[i];
    }

    public ByteArrayBuffer(byte[] bArr) {
        this(bArr, 0, bArr.length);
    }

    public byte[] getData() {
        return this.data;
    }
}
