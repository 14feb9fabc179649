package unnamed;

import pl.galnovex.common.jni.CountryDownloadStatusReport;

/**
 * Receives the country list once it has been loaded.
 */
public interface DownloadStatusObserver {
    void onReportsLoaded(CountryDownloadStatusReport[] reports);
}
