package unnamed;

import dagger.internal.Preconditions;

/**
 * Builds the view-model factory through SoundSettingsFactories from the four dependencies, passing
 * them in the order given. The result then goes through Preconditions.checkNotNullFromProvides.
 */
public final class NavigationFactory3 implements ObjectProvider<NavigationViewModelFactory> {

    public static NavigationViewModelFactory create(ResourceAccessor resourceProvider,
                                                    NavigationActions navigationDispatcher,
                                                    NavigationListener navigationObserver,
                                                    ProviderRegistry localDataRepository) {
        NavigationViewModelFactory result = SoundSettingsFactories.provideViewModelFactory(
                resourceProvider,
                navigationDispatcher,
                navigationObserver,
                localDataRepository);
        return Preconditions.checkNotNullFromProvides(result);
    }
}
