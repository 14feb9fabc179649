package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * The map screen's use case for the licence list dialog, over the licence-list store
 * (LicenseRepository) into which LicenseSyncTask2 puts its requests. No caller asks it for more
 * than the store yet.
 */
public final class ShowLicenseListUseCase {
    public final ValueStore2 licenseListRepository;

    public ShowLicenseListUseCase(ValueStore2 licenseListRepository) {
        Intrinsics.checkNotNullParameter(licenseListRepository, "licenseListRepository");
        this.licenseListRepository = licenseListRepository;
    }
}
