/*
 * Guesses whether a buffer holds text by copying at most its first 64 bytes into a scratch buffer
 * and inspecting at most 16 of them.
 */
package unnamed;

import java.io.EOFException;
import kotlin.jvm.internal.Intrinsics;

public final class BinaryDetector {

    // Returns false when one of the first 16 code points is a non-whitespace control character.
    public static final boolean isProbablyText(Buffer2 buffer) {
        Intrinsics.checkNotNullParameter(buffer, "<this>");
        try {
            Buffer2 prefix = new Buffer2();
            // Capping the copy at 64 bytes keeps a large buffer from being copied whole.
            long byteCount = RangeUtilsKt.coerceAtMostLong(buffer.size(), 64L);
            buffer.copyTo(prefix, 0L, byteCount);
            // Each pass reads one byte. A 10-byte plain ASCII buffer is exhausted at i = 10 and
            // returns true, and a tab or newline passes because whitespace is exempt.
            for (int i = 0; i < 16; i++) {
                if (prefix.exhausted()) {
                    return true;
                }
                int codePoint = prefix.readByte();
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false;
                }
            }
            return true;
        } catch (EOFException e) {
            return false;
        }
    }
}
