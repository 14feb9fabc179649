package unnamed;

public final class ViewModelFactory6Factory implements Factory<ViewModelFactory6> {

    public static ViewModelFactory6 create(NavigationActions root, ResourceAccessor resourceAccessor,
                                           AuthRepository authRepository,
                                           ProviderRegistry mediatorRegistry) {

        // Builds the factory through ViewModelFactories3, then returns it wrapped by
        // Providers.wrap.
        ViewModelFactory6 result = ViewModelFactories3.createViewModelFactory(root, resourceAccessor, authRepository, mediatorRegistry);

        return Providers.wrap(result);
    }

}
