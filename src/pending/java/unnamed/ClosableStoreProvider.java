/*
 * Static factory methods that each build one presenter ViewModel through ScreenFactories and pass
 * it through a not-null check before returning it. The overloads are told apart only by their
 * parameter types; none keep state, so they can be called in any order.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import pl.galnovex.common.map.ui.mvvm.pip.domain.usecase.PipRepository;
import dagger.internal.Preconditions;

public final class ClosableStoreProvider implements ObjectProvider<ViewModel> {
    
    /**
     * Builds the play-subscription presenter from the given dependencies and returns it wrapped by
     * Preconditions.checkNotNullFromProvides.
     */
    public static ViewModel create(AppSettings3 appSettings, BillingProductList billingProducts, PlaybackInfo playbackInfo, ResourceAccessor resourceAccessor, PlaySubscriptionRepository eventStreams, ProviderRegistry providerRegistry) {
        return Preconditions.checkNotNullFromProvides(ScreenFactories.createPlaySubscriptionPresenter(appSettings, billingProducts, playbackInfo, resourceAccessor, eventStreams, providerRegistry));
    }

    /**
     * Same pattern for the lane assistant presenter: Dagger's checkNotNullFromProvides throws if
     * the factory returns null.
     */
    public static ViewModel create(ItemSource itemSource, LaneAssistResourceProvider laneAssistResourceProvider, PipRepository pipRepository, ProviderRegistry providerRegistry) {
        return Preconditions.checkNotNullFromProvides(ScreenFactories.createLaneAssistantPresenter(itemSource, laneAssistResourceProvider, pipRepository, providerRegistry));
    }

    public static ViewModel createClosableStore(ProviderRegistry schedulers) {
        // The ViewModel comes from ScreenFactories.createSchedulersOnlyPresenter and is
        // null-checked.
        return ProvisionChecks.checkNotNullFromProvides(ScreenFactories.createSchedulersOnlyPresenter(schedulers));
    }

    public static ViewModel create(PlaceSearcherListModel placeSearcherListModel, StateQuery insetsQuery) {
        // Uses ProvidedValues.requireNonNull instead of the Dagger check used by the other
        // overloads.
        return ProvidedValues.requireNonNull(ScreenFactories.createNetworkModelPresenter(placeSearcherListModel, insetsQuery));
    }
}
