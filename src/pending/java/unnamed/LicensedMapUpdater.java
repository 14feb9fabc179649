package unnamed;

public final class LicensedMapUpdater extends MapAboutViewModel {

    public LicensedMapUpdater(AutoMapaWrapper autoMapaWrapper, AppSettings3 licenseManagerWrapper, StringCallback2 lifecycle, boolean isLicenseActivationAvailable, ResourceAccessor resourceProvider, TrafficRepository mapUpdateRepository, EditionUseCase getAutoMapaEditionUseCase, PreferenceStore4 sharedPrefSynchronizedWrapper, MapEngine mapVersionRepository, Presenter2 configWrapper, ProviderRegistry appSchedulers) {
        // The superclass gets false and true as fixed flags and receives the arguments before any
        // null check below.
        super(autoMapaWrapper, licenseManagerWrapper, lifecycle, false, true, isLicenseActivationAvailable, resourceProvider, mapUpdateRepository, getAutoMapaEditionUseCase, sharedPrefSynchronizedWrapper, mapVersionRepository, configWrapper, appSchedulers);
        // autoMapaWrapper and lifecycle are not checked here.
        Preconditions6.checkNotNull(licenseManagerWrapper, "licenseManagerWrapper");
        Preconditions6.checkNotNull(resourceProvider, "resourceProvider");
        Preconditions6.checkNotNull(mapUpdateRepository, "mapUpdateRepository");
        Preconditions6.checkNotNull(getAutoMapaEditionUseCase, "getAutoMapaEditionUseCase");
        Preconditions6.checkNotNull(sharedPrefSynchronizedWrapper, "sharedPrefSynchronizedWrapper");
        Preconditions6.checkNotNull(mapVersionRepository, "mapVersionRepository");
        Preconditions6.checkNotNull(configWrapper, "configWrapper");
        Preconditions6.checkNotNull(appSchedulers, "appSchedulers");
    }
}
