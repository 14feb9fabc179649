package unnamed;

import dagger.internal.Preconditions;

public final class FirstCommandSettingsModelProvider implements Provider2<FirstCommandSettingsModel> {
    public static FirstCommandSettingsModel provide(ResourceAccessor resourceProvider, NavigationActions repository, FirstCommandSoundSetting firstCommandSetting, DecodedResult decodedResult, ProviderRegistry appSchedulers) {
        // Static factory; arguments pass to SoundSettingsFactories in order, and the result goes
        // through Preconditions.checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(SoundSettingsFactories.provideFirstCommandSettingsModel(resourceProvider, repository, firstCommandSetting, decodedResult, appSchedulers));
    }
}
