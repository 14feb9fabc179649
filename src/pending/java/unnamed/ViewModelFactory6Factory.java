/*
 * Dagger-style provider helper that builds a ViewModelFactory6 from navigation actions, a resource
 * accessor, an auth repository and a provider registry.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ViewModelFactory6Factory implements Factory<ViewModelFactory6> {

    public static ViewModelFactory6 create(NavigationActions root, ResourceAccessor resourceAccessor,
                                           AuthRepository authRepository,
                                           ProviderRegistry mediatorRegistry) {

        // Builds the factory through ViewModelFactories3, then returns it wrapped by
        // Preconditions.checkNotNullFromProvides.
        ViewModelFactory6 result = ViewModelFactories3.createViewModelFactory(root, resourceAccessor, authRepository, mediatorRegistry);

        // A null factory fails here with a NullPointerException instead of reaching the callers.
        return Preconditions.checkNotNullFromProvides(result);
    }

}
