/*
 * Native-thread task that asks the manager's engine wrapper to maintain each given country. It
 * then either runs the caller's completion callback or, when none was given, has the manager
 * rebuild its full report list.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CountryRefreshTask extends AbstractNativeTask {
    public final Function0<Unit> onComplete;
    public final CountryMapModel[] countries;
    public final MapDownloadManager manager;

    public CountryRefreshTask(CountryMapModel[] countries, Function0<Unit> onComplete, MapDownloadManager manager) {
        this.countries = countries;
        this.onComplete = onComplete;
        this.manager = manager;
    }

    @Override
    public void runInNativeThread() {
        CountryMapModel[] countryList = this.countries;
        MapDownloadManager downloadManager = this.manager;
        for (CountryMapModel countryMapModel : countryList) {
            MapDownloadManager.getAutoMapaWrapper(downloadManager).maintainCountry(countryMapModel.getCountryId(), true);
        }
        Function0<Unit> callback = this.onComplete;
        // The callback replaces the refresh rather than following it, so a caller that passes one
        // gets no report refresh from this task.
        if (callback == null) {
            MapDownloadManager.refreshReports(this.manager);
            return;
        }
        callback.invoke();
    }
}
