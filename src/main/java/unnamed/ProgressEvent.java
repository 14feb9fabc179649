package unnamed;

import pl.galnovex.common.download.model.DownloadInfo;

/**
 * One progress report of the download service: the file being transferred and the totals.
 */
public final class ProgressEvent {
    public final DownloadInfo info;
    public final DownloadTotalInfo total;

    public ProgressEvent(DownloadInfo info, DownloadTotalInfo total) {
        this.info = info;
        this.total = total;
    }

    public DownloadInfo getInfo() {
        return info;
    }

    public DownloadTotalInfo getTotal() {
        return total;
    }
}
