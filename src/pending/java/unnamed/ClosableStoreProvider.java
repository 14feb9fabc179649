package unnamed;

import pl.galnovex.common.map.ui.mvvm.pip.domain.usecase.PipRepository;
import dagger.internal.Preconditions;

public final class ClosableStoreProvider implements ObjectProvider<ClosableStore> {
    
    /**
     * Builds the play-subscription presenter from the given dependencies and returns it wrapped by
     * Preconditions.checkNotNullFromProvides.
     */
    public static ClosableStore create(AppSettings3 appSettings, BillingProductList billingProducts, PlaybackInfo playbackInfo, ResourceAccessor resourceAccessor, EventStreams eventStreams, ProviderRegistry providerRegistry) {
        return Preconditions.checkNotNullFromProvides(ScreenFactories.createPlaySubscriptionPresenter(appSettings, billingProducts, playbackInfo, resourceAccessor, eventStreams, providerRegistry));
    }

    public static ClosableStore create(ItemSource itemSource, LaneAssistResourceProvider laneAssistResourceProvider, PipRepository pipRepository, ProviderRegistry providerRegistry) {
        return Preconditions.checkNotNullFromProvides(ScreenFactories.createLaneAssistantPresenter(itemSource, laneAssistResourceProvider, pipRepository, providerRegistry));
    }

    public static ClosableStore createClosableStore(ProviderRegistry schedulers) {
        // The ClosableStore comes from ScreenFactories.createSchedulersOnlyPresenter and is
        // null-checked.
        return ProvisionChecks.checkNotNullFromProvides(ScreenFactories.createSchedulersOnlyPresenter(schedulers));
    }

    public static ClosableStore create(PlaceSearcherListModel placeSearcherListModel, StateQuery insetsQuery) {
        return ProvidedValues.requireNonNull(ScreenFactories.createNetworkModelPresenter(placeSearcherListModel, insetsQuery));
    }
}
