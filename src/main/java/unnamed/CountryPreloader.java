/*
 * Keeps a preload list of countries stored as a JSON array under the preference key
 * CountriesToPreload, and tracks for each country id whether its preload has finished.
 * loadCountries parses the list and marks every id unfinished. markCountryLoaded records
 * completions and removes the stored key once no entry is unfinished. Call loadCountries first,
 * because on an empty status map every check reports done.
 */
package unnamed;

import com.google.gson.Gson;

import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CountryPreloader {

    public static final Companion Companion = new Companion(null);

    public static final Logger4 logger = null;

    public CountryMapModel[] countries;

    // Country id -> whether its preload has finished
    public Map<Integer, Boolean> loadStatus;

    public final PreferenceStore4 prefs;

    public CountryPreloader(PreferenceStore4 sharedPrefSynchronizedWrapper) {
        Intrinsics.checkNotNullParameter(sharedPrefSynchronizedWrapper, "sharedPrefSynchronizedWrapper");
        this.prefs = sharedPrefSynchronizedWrapper;
        this.loadStatus = new LinkedHashMap<>();
    }

    public final void loadCountries() {
        // When the key is absent nothing changes and countries keeps its previous value.
        String countriesJson = this.prefs.getPreferences().getString("CountriesToPreload", null);

        if (countriesJson != null) {
            if (logger != null) {
                logger.info("preload countries load [" + countriesJson + "]");
            }

            CountryMapModel[] parsed = new Gson().fromJson(countriesJson, CountryMapModel[].class);
            this.countries = parsed;

            if (countries != null) {
                for (CountryMapModel country : countries) {
                    // Duplicate ids share one entry, and ids from an earlier load that are missing
                    // now stay in the map.
                    loadStatus.put(country.getCountryId(), false);
                }
            }
        }
    }

    /**
     * Returns true for an empty map.
     */
    public final boolean allCountriesLoaded() {
        boolean allLoaded = true;
        for (Map.Entry<Integer, Boolean> entry : loadStatus.entrySet()) {
            if (!entry.getValue()) {
                allLoaded = false;
            }
        }
        return allLoaded;
    }

    public final void clearSavedCountries() {
        prefs.remove("CountriesToPreload");
    }

    public final void markCountryLoaded(int countryId) {
        // An id absent from the list is added as finished.
        loadStatus.put(countryId, true);
        if (allCountriesLoaded()) {
            clearSavedCountries();
        }
    }

    public final CountryMapModel[] getCountries() {
        return countries;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
