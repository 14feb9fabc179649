/*
 * Static provider for the local data view-model factory; it delegates to FragmentViewModelProvider
 * and throws NullPointerException when that returns null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class LocalDataUseCaseProvider implements ObjectProvider<ViewModelFactory22> {
    public static ViewModelFactory22 createLocalDataUseCase(ProviderRegistry schedulers, ResourceAccessor resources, LocalDataStore dataStore, NavigationActions actions) {
        return Preconditions.checkNotNullFromProvides(FragmentViewModelProvider.createLocalDataUseCase(schedulers, resources, dataStore, actions));
    }
}
