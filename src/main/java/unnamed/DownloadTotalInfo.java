/*
 * Holds a snapshot of overall download progress. The constructor derives a percentage and an
 * estimated number of seconds remaining from the byte counts and the elapsed time, then stores
 * these values with the file names for the getters and toString.
 */
package unnamed;

import java.io.Serializable;
import java.util.Collection;

public class DownloadTotalInfo implements Serializable {

    public int progressPercent;
    public int etaSeconds;
    public long bytesTransfered;
    public long bytesSize;
    public Collection<String> files;

    public DownloadTotalInfo(long timeSpan, long fileSize, long bytesTransfered, long bytesSize,
                             Collection<String> files) {
        this.progressPercent = computePercent(bytesTransfered, bytesSize);
        this.etaSeconds = computeEta(timeSpan, fileSize, bytesTransfered, bytesSize);
        this.bytesTransfered = bytesTransfered;
        this.bytesSize = bytesSize;
        this.files = files;
    }

    /**
     * Speed is remainedSize*1000/timeSpan, in bytes per second with timeSpan in milliseconds, and
     * the estimate divides the untransferred bytes by it. Example: timeSpan 2000 and remainedSize
     * 4000 give 2000 b/s, so 10000 total with 4000 done gives 3 s. Returns -1 when timeSpan or the
     * speed is 0.
     */
    public static int computeEta(long timeSpan, long remainedSize, long bytesTransfered, long bytesSize) {
        if (timeSpan == 0) {
            return -1; // download time unknown
        }
        long speed = (remainedSize * 1000) / timeSpan; // b/s
        if (speed == 0) {
            return -1;  // download time unknown
        }
        return (int) ((bytesSize - bytesTransfered) / speed);
    }

    /**
     * A total of 0 means 0% if nothing moved and 100% otherwise; otherwise the result is an
     * integer percent, e.g. 250 of 1000 gives 25.
     */
    public static int computePercent(long transfered, long total) {
        if (total == 0) {
            if (transfered == 0) {
                return 0;
            } else {
                return 100;
            }
        }
        return (int) ((transfered * 100) / total);
    }

    public int getProgressPercent() {
        return progressPercent;
    }

    public long getBytesTransfered() {
        return bytesTransfered;
    }

    public int getEta() {
        return etaSeconds;
    }

    public long getBytesSize() {
        return bytesSize;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("DownloadTotalInfo [");
        stringBuilder.append("progress=" + progressPercent + ", ");
        stringBuilder.append("eta=" + etaSeconds + ", ");
        stringBuilder.append("bytesTransfered=" + bytesTransfered + ", ");
        stringBuilder.append("bytesSize=" + bytesSize);
        stringBuilder.append("]");

        return stringBuilder.toString();
    }
}
