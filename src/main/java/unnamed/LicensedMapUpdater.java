/*
 * Subclass of MapAboutViewModel that only changes construction: it passes its arguments to the
 * parent with two fixed boolean flags, then null-checks most dependencies through Kotlin
 * Intrinsics, which throws on null. The checks run after the super call, so the parent has already
 * received the values. The first and third arguments are not checked.
 */
package unnamed;


import kotlin.jvm.internal.Intrinsics;
import pl.galnovex.common.download.repository.MapUpdateRepository;

public final class LicensedMapUpdater extends MapAboutViewModel {

    public LicensedMapUpdater(AutoMapaWrapper autoMapaWrapper, LicenseManagerWrapper licenseManagerWrapper, StringCallback2 lifecycle, boolean isLicenseActivationAvailable, ResourceAccessor resourceProvider, MapUpdateRepository mapUpdateRepository, EditionUseCase getAutoMapaEditionUseCase, PreferenceStore4 sharedPrefSynchronizedWrapper, MapVersionRepository mapVersionRepository, Presenter2 configWrapper, ProviderRegistry appSchedulers) {
        // The fourth and fifth parent arguments are fixed as false and true;
        // isLicenseActivationAvailable goes sixth.
        super(autoMapaWrapper, licenseManagerWrapper, lifecycle, false, true, isLicenseActivationAvailable, resourceProvider, mapUpdateRepository, getAutoMapaEditionUseCase, sharedPrefSynchronizedWrapper, mapVersionRepository, configWrapper, appSchedulers);
        Intrinsics.checkNotNull(licenseManagerWrapper, "licenseManagerWrapper");
        Intrinsics.checkNotNull(resourceProvider, "resourceProvider");
        Intrinsics.checkNotNull(mapUpdateRepository, "mapUpdateRepository");
        Intrinsics.checkNotNull(getAutoMapaEditionUseCase, "getAutoMapaEditionUseCase");
        Intrinsics.checkNotNull(sharedPrefSynchronizedWrapper, "sharedPrefSynchronizedWrapper");
        Intrinsics.checkNotNull(mapVersionRepository, "mapVersionRepository");
        Intrinsics.checkNotNull(configWrapper, "configWrapper");
        Intrinsics.checkNotNull(appSchedulers, "appSchedulers");
    }
}
