package unnamed;

import pl.galnovex.common.jni.CountryDownloadStatusReport;

/**
 * Actions a country row of the offline map list asks for.
 */
public interface ReportListener {
    void onDownloadRequested(CountryDownloadStatusReport status);

    void onRemoveRequested(CountryDownloadStatusReport status);
}
