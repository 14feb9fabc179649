package unnamed;

import pl.galnovex.common.download.DownloadStatusChangeEvent;

public interface ResultListener3 {

    /**
     * Receives the download event once its outcome is known.
     */
    void onResult(final DownloadStatusChangeEvent event);
}
