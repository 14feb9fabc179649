/*
 * Chooses how many bytes of a JPEG array to keep. getJpegLength returns the full length unless a
 * LargeJpegImageQuirk exists and flags the bytes. In that case it uses findJpegEndOffset, or the
 * full length if that returns -1.
 */
package unnamed;

import androidx.camera.core.internal.compat.quirk.LargeJpegImageQuirk;

public class JpegTrimmer {
    public final LargeJpegImageQuirk quirk = DeviceQuirksHolder.getComponent(LargeJpegImageQuirk.class);

    public static int findJpegEndOffset(byte[] bytes) {
        int i;
        // Segments begin at offset 2, and each must start with byte -1, followed two bytes later
        // by a big-endian length. For example, length bytes 0 and 16 at offset 2 put the next
        // segment at 2+16+2=20.
        for (int i2 = 2; i2 + 4 <= bytes.length; i2 += i + 2) {
            if (bytes[i2] != -1) {
                return -1;
            }
            i = ((bytes[i2 + 2] & 255) << 8) | (bytes[i2 + 3] & 255);
            // After a segment whose second byte is -38, the scan looks for the pair -1,-39 and
            // returns the offset just past it, or -1 if the pair never appears.
            if (bytes[i2] == -1 && bytes[i2 + 1] == -38) {
                int i3 = i2 + 2;
                while (i3 + 2 <= bytes.length) {
                    if (bytes[i3] == -1 && bytes[i3 + 1] == -39) {
                        return i3 + 2;
                    }
                    i3++;
                }
                return -1;
            }
        }
        return -1;
    }

    public int getJpegLength(byte[] bytes) {
        if (this.quirk == null || !this.quirk.shouldCheckInvalidJpegData(bytes)) {
            return bytes.length;
        }
        int endOffset = findJpegEndOffset(bytes);
        return endOffset != -1 ? endOffset : bytes.length;
    }
}
