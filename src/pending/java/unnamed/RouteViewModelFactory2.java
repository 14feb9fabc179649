package unnamed;

public final class RouteViewModelFactory2 implements ObjectProvider<ClosableStore> {
    /**
     * Creates the nightly download presenter, checked by Wrappers.requireNonNull.
     */
    public static ClosableStore create(DownloadUtilWrapper downloadUtilWrapper, BrandResourcesWrapper brandResourcesWrapper, NightlyDownloadStatus nightlyDownloadStatus, ProviderRegistry providerRegistry) {
        return Wrappers.requireNonNull(ScreenFactories.createNightlyDownloadPresenter(downloadUtilWrapper, brandResourcesWrapper, nightlyDownloadStatus, providerRegistry));
    }
}
