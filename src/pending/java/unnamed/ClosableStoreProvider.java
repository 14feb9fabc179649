package unnamed;

public final class ClosableStoreProvider implements ObjectProvider<ClosableStore> {
    
    /**
     * Builds the play-subscription presenter from the given dependencies and returns it wrapped by
     * Providers.wrap.
     */
    public static ClosableStore create(AppSettings3 appSettings, BillingProductList billingProducts, PlaybackInfo playbackInfo, ResourceAccessor resourceAccessor, EventStreams eventStreams, ProviderRegistry providerRegistry) {
        return Providers.wrap(ScreenFactories.createPlaySubscriptionPresenter(appSettings, billingProducts, playbackInfo, resourceAccessor, eventStreams, providerRegistry));
    }
}
