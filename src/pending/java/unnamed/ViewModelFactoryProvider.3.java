package unnamed;

/**
 * Returns the service that ComponentFactory8 builds from these dependencies, after passing it
 * through Providers.checkProvided.
 */
public final class ViewModelFactoryProvider implements ObjectProvider<ViewModelFactory27> {
    public static ViewModelFactory27 provide(SoundReaderSettings soundReaderSettings, ResourceAccessor resourceAccessor, NavigationActions navigationActions, ProviderRegistry providerRegistry) {
        return Providers.checkProvided(ComponentFactory8.createService34(soundReaderSettings, resourceAccessor, navigationActions, providerRegistry));
    }
}
