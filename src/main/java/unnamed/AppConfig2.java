/*
 * Holds four collaborators given at construction and returns them unchanged through getters. The
 * search config is the exception: it is fetched from the application component on every call
 * rather than stored.
 */
package unnamed;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.configuration.remote.data.OnlineSearchRulesRemoteConfig;
import pl.galnovex.common.map.MapRepository;

/**
 * What the online search presenter works with: the installed map's type, the remote search
 * rules, the stored search mode and the licence.
 */
public final class AppConfig2 {
    /**
     * The fields are public and final, so they are set once in the constructor and can also be
     * read without the getters.
     */
    public final MapRepository mapRepository;
    public final OnlineSearchRulesRemoteConfig remoteConfig;
    public final PreferenceStore4 storage;
    public final LicenseManagerWrapper licenseManagerWrapper;

    public AppConfig2(MapRepository mapRepository, OnlineSearchRulesRemoteConfig remoteConfig,
                      PreferenceStore4 storage, LicenseManagerWrapper licenseManagerWrapper) {
        this.mapRepository = mapRepository;
        this.remoteConfig = remoteConfig;
        this.storage = storage;
        this.licenseManagerWrapper = licenseManagerWrapper;
    }

    public MapRepository getMapRepository() {
        return mapRepository;
    }

    public OnlineSearchRulesRemoteConfig getRemoteConfig() {
        return remoteConfig;
    }

    public PreferenceStore4 getStorage() {
        return storage;
    }

    /**
     * Reading AppBase's component here takes the SearchConfig from the graph on each call, so the
     * component has to be built before the first call.
     */
    public SearchConfig getSearchConfig() {
        return AppBase.getAppComponent().getSearchConfig();
    }

    public LicenseManagerWrapper getLicenseManagerWrapper() {
        return licenseManagerWrapper;
    }
}
