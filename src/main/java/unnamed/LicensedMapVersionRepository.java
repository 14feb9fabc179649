package unnamed;

import io.reactivex.Observable;

/**
 * The installed map's version and region as the licence holds them. Nothing signals a map change,
 * so each stream gives the current value and completes.
 */
public final class LicensedMapVersionRepository implements MapVersionRepository {

    public final LicenseManagerWrapper licenseManagerWrapper;

    public LicensedMapVersionRepository(LicenseManagerWrapper licenseManagerWrapper) {
        this.licenseManagerWrapper = licenseManagerWrapper;
    }

    @Override
    public Observable<String> getMapData() {
        return Observable.fromCallable(licenseManagerWrapper::getMapVersionForDisplay);
    }

    /** PL or EU, as the about screen's region text expects. */
    @Override
    public Observable<String> getRemoteVersion() {
        return Observable.fromCallable(licenseManagerWrapper::getRegion);
    }

    @Override
    public Observable<String> observeMapVersion() {
        return getMapData();
    }
}
