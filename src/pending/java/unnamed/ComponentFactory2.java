package unnamed;

public final class ComponentFactory2 implements ObjectProvider<SoundService> {
    public static SoundService provide(MinSpeedSoundSetting soundSetting, ResourceAccessor resourceAccessor, SoundControlPresenter soundControlPresenter, NavigationActions navigationActions, ProviderRegistry providerRegistry, RouteStepCounter stepCounter) {
        // Delegates to SoundManager with every collaborator unchanged. The result passes through
        // Providers.nonNull.
        return Providers.nonNull(SoundManager.createService21(soundSetting, resourceAccessor, soundControlPresenter, navigationActions, providerRegistry, stepCounter));
    }
}
