/*
 * When run on the native thread, applies a country download status: it tells the map engine
 * whether the country is available, reports the update through AppBase, and marks the country
 * loaded on an optional listener.
 */
package unnamed;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.jni.CountryDownloadStatusReport;
import kotlin.jvm.internal.Intrinsics;

public final class CountryDownloadUpdateTask extends AbstractNativeTask {

    public final CountryDownloadStatusReport downloadStatus;
    public final CountryPreloader listener;

    public CountryDownloadUpdateTask(CountryDownloadStatusReport data, CountryPreloader listener) {
        Intrinsics.checkNotNullParameter(data, "data");
        this.downloadStatus = data;
        this.listener = listener;
    }

    @Override
    public void runInNativeThread() {
        // Available only when no download is running and the queue position is negative, for
        // example -1; a position of 0 or more means the country is still queued.
        final boolean available = !downloadStatus.isDownloadInProgress() && downloadStatus.getQueuePosition() < 0;
        GpsStateAwareApplication.getAutoMapa().maintainCountry(downloadStatus.getCountryID(), available);
        AppBase.onDownloadUpdate(downloadStatus.getCountryID(), 1);
        if (listener != null) {
            listener.markCountryLoaded(downloadStatus.getCountryID());
        }
    }
}
