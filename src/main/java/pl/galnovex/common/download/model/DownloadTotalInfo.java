/*
 * Takes a snapshot of the overall transfer: the constructor derives a percentage and an estimated
 * remaining time once from the given counts and keeps the raw byte totals. Later changes need a
 * new instance.
 */
package pl.galnovex.common.download.model;

import java.io.Serializable;
import java.util.Collection;

public class DownloadTotalInfo implements Serializable {

    private int progress;
    private int eta;
    private long bytesTransfered;
    private long bytesSize;
    private Collection<String> devices;

    public DownloadTotalInfo(long elapsedTime, long timeSinceRestart, long totalBytesTransfered,
                             long totalBytesSize, Collection<String> devices) {
        this.progress = computeProgress(totalBytesTransfered, totalBytesSize);
        this.eta = computeEta(elapsedTime, timeSinceRestart, totalBytesTransfered, totalBytesSize);
        this.bytesTransfered = totalBytesTransfered;
        this.bytesSize = totalBytesSize;
        this.devices = devices;
    }

    public static int computeProgress(long transfered, long size) {
        // Gives an integer percentage, truncated toward zero, so 250 of 1000 bytes gives 25. A
        // size of zero yields 0 when nothing was transferred and 100 otherwise, which avoids
        // dividing by zero.
        return size == 0 ? (transfered == 0 ? 0 : 100) : (int) ((transfered * 100) / size);
    }


    public static int computeEta(long elapsedTime, long timeSinceRestart, long totalTransfered,
                                 long totalSize) {
        if (elapsedTime == 0) {
            return -1;
        }

        // The rate is timeSinceRestart times 1000 divided by elapsedTime: 500000 and 2000 give
        // 250000, so 1000000 remaining bytes give 4. An elapsedTime of zero, or a rate that
        // truncates to 0, returns -1 instead of dividing.
        long bytesInSecond = ((timeSinceRestart * 1000) / elapsedTime);
        return bytesInSecond == 0
                ? -1
                : (int) ((totalSize - totalTransfered) / bytesInSecond);
    }

    public int getProgress() {
        return progress;
    }

    public long getBytesSize() {
        return bytesSize;
    }

    public long getBytesTransfered() {
        return bytesTransfered;
    }

    @Override
    public String toString() {
        return "DownloadTotalInfo [progress=" + progress + ", eta=" + eta + ", bytesTransfered="
                + bytesTransfered + ", bytesSize=" + bytesSize + "]";
    }

    public int getEta() {
        return eta;
    }
}
