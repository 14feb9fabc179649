/*
 * Reverses a fixed-distance delta step in place: each byte gains the byte size positions earlier,
 * and the saved tail of the previous call stands in for bytes before the range.
 */
package unnamed;

public class HistoryBuffer extends DistanceWindow {
    public HistoryBuffer(int i) {
        super(i);
    }

    public void apply(byte[] bArr, int i, int i2) {
        int min = Math.min(i2, this.size);
        int i3 = 0;
        while (i3 < min) {
            bArr[i + i3] += this.buffer[i3];
            i3++;
        }
        while (i3 < i2) {
            bArr[i + i3] += bArr[(i + i3) - this.size];
            i3++;
        }
        int i4 = this.size;
        if (i2 >= i4) {
            System.arraycopy(bArr, (i + i2) - i4, this.buffer, 0, i4);
            return;
        }
        // With fewer than size new bytes, the kept history shifts left by i2 and the new bytes are
        // appended; e.g. size 4 and i2 1 keep three old bytes plus one new.
        byte[] bArr2 = this.buffer;
        System.arraycopy(bArr2, i3, bArr2, 0, i4 - i3);
        byte[] bArr3 = this.buffer;
        System.arraycopy(bArr, i, bArr3, this.size - i3, i2);
    }
}
