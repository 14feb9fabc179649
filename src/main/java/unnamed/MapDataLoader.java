package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

/**
 * Started by preload() once the map is loaded: every minute reads the country at the map's centre
 * and, when it differs from the last one reported (kept in the preferences), reports the move to
 * analytics.
 */
public class MapDataLoader {

    private static final String KEY_LAST_COUNTRY = "analyticsLastMapCountry";
    private static final long CHECK_INTERVAL_MS = 60_000L;

    public final AnalyticsWrapper analyticsWrapper;
    public final AutoMapaWrapper autoMapaWrapper;
    public final PreferenceStore4 preferenceStore;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable check = this::checkCountry;
    private boolean started;

    public MapDataLoader(AnalyticsWrapper analyticsWrapper, AutoMapaWrapper autoMapaWrapper, PreferenceStore4 preferenceStore) {
        this.analyticsWrapper = analyticsWrapper;
        this.autoMapaWrapper = autoMapaWrapper;
        this.preferenceStore = preferenceStore;
    }

    public synchronized void preload() {
        if (started) {
            return;
        }
        started = true;
        handler.post(check);
    }

    private void checkCountry() {
        final String country = autoMapaWrapper.getCountryOnCentralMapPoint();
        if (!TextUtils.isEmpty(country)
                && !country.equals(preferenceStore.getPreferences().getString(KEY_LAST_COUNTRY, null))) {
            preferenceStore.putValue(KEY_LAST_COUNTRY, country);
            analyticsWrapper.onMoveMap(country);
        }
        handler.postDelayed(check, CHECK_INTERVAL_MS);
    }
}
