/*
 * A static provider of a ViewModel built from download utilities, brand resources, the nightly
 * download status and the provider registry.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import pl.galnovex.common.download.alarm.NightlyUpdateDownloadStatus;
import dagger.internal.Preconditions;

public final class RouteViewModelFactory2 implements ObjectProvider<ViewModel> {
    /**
     * Creates the nightly download presenter, checked by Preconditions.checkNotNullFromProvides.
     */
    public static ViewModel create(DownloadUtilWrapper downloadUtilWrapper, BrandResourcesWrapper brandResourcesWrapper, NightlyUpdateDownloadStatus nightlyDownloadStatus, ProviderRegistry providerRegistry) {
        // A null presenter throws here instead of being injected.
        return Preconditions.checkNotNullFromProvides(ScreenFactories.createNightlyDownloadPresenter(downloadUtilWrapper, brandResourcesWrapper, nightlyDownloadStatus, providerRegistry));
    }
}
