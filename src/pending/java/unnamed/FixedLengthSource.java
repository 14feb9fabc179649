/*
 * Wraps a source that must deliver exactly expectedLength bytes. It counts what passes through and
 * throws IOException on a short stream or an overrun. With enforceLength set, each read is capped
 * at the remaining count and returns -1 at the limit.
 */
package unnamed;

import java.io.IOException;
import kotlin.jvm.internal.Intrinsics;

public final class FixedLengthSource extends vi {
    public long bytesRead;
    public final boolean enforceLength;
    public final long expectedLength;

    @Override // unnamed.vi, unnamed.Source2
    public long read(Buffer2 buffer2, long byteCount) throws IOException {
        long j;
        Intrinsics.checkNotNullParameter(buffer2, "sink");
        long j2 = this.bytesRead;
        // Already past the limit: it asks for zero bytes so the checks below still throw.
        if (j2 > this.expectedLength) {
            j = 0;
        } else if (this.enforceLength) {
            long j3 = this.expectedLength - j2;
            if (j3 == 0) {
                return -1;
            }
            j = Math.min(byteCount, j3);
        } else {
            j = byteCount;
        }
        long read = super.read(buffer2, j);
        if (read != -1) {
            this.bytesRead += read;
        }
        long j4 = this.bytesRead;
        long j5 = this.expectedLength;
        // It returns normally while under the limit with data, or when exactly at it. Any other
        // case is an early end, e.g. expected 10 with 6 read and then -1, or an overrun.
        if ((j4 >= j5 || read != -1) && j4 <= j5) {
            return read;
        }
        // On an overrun, e.g. expected 10 and bytesRead 13, the last 3 bytes are cut from the sink
        // before throwing.
        if (read > 0 && j4 > j5) {
            discardExcess(buffer2, buffer2.size() - (j4 - j5));
        }
        throw new IOException("expected " + this.expectedLength + " bytes but got " + j4);
    }

    public FixedLengthSource(Source2 source2, long j, boolean enforceLength) {
        super(source2);
        Intrinsics.checkNotNullParameter(source2, "delegate");
        this.expectedLength = j;
        this.enforceLength = enforceLength;
    }

    /**
     * Keeps only the first j bytes of the buffer by moving everything out and writing j bytes
     * back, then drops the remainder.
     */
    public final void discardExcess(Buffer2 buffer2, long j) throws IOException {
        Buffer2 buffer22 = new Buffer2();
        buffer22.writeAll(buffer2);
        buffer2.write(buffer22, j);
        buffer22.clear();
    }
}
