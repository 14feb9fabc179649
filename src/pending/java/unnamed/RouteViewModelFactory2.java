package unnamed;

import pl.galnovex.common.download.alarm.NightlyUpdateDownloadStatus;
import dagger.internal.Preconditions;

public final class RouteViewModelFactory2 implements ObjectProvider<ClosableStore> {
    /**
     * Creates the nightly download presenter, checked by Preconditions.checkNotNullFromProvides.
     */
    public static ClosableStore create(DownloadUtilWrapper downloadUtilWrapper, BrandResourcesWrapper brandResourcesWrapper, NightlyUpdateDownloadStatus nightlyDownloadStatus, ProviderRegistry providerRegistry) {
        return Preconditions.checkNotNullFromProvides(ScreenFactories.createNightlyDownloadPresenter(downloadUtilWrapper, brandResourcesWrapper, nightlyDownloadStatus, providerRegistry));
    }
}
