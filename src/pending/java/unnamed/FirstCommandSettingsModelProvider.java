package unnamed;

public final class FirstCommandSettingsModelProvider implements Provider2<FirstCommandSettingsModel> {
    public static FirstCommandSettingsModel provide(ResourceProvider resourceProvider, NavigationActions repository, FirstCommandSoundSetting firstCommandSetting, DecodedResult decodedResult, AppSchedulers appSchedulers) {
        // Static factory; arguments pass to SoundSettingsFactories in order, and the result goes
        // through Wrappers.wrap.
        return Wrappers.wrap(SoundSettingsFactories.provideFirstCommandSettingsModel(resourceProvider, repository, firstCommandSetting, decodedResult, appSchedulers));
    }
}
