package unnamed;

import pl.galnovex.common.jni.CountryDownloadStatusReport;

/**
 * Receives the download status of one country from the offline map download service.
 */
public interface ProgressCallback {
    void onReportUpdated(CountryDownloadStatusReport report);
}
