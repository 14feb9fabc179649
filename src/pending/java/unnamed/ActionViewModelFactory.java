package unnamed;

public final class ActionViewModelFactory implements ObjectProvider<ExtendedDsl3> {

    /**
     * Builds through SoundSettingsFactories with the arguments unchanged, then wraps the result.
     */
    public static ExtendedDsl3 create(ScreenLifecycle screenLifecycle, RouteDistanceSoundSetting routeDistanceSoundSettingItem, ThemeViewModel themeViewModel) {
        return Providers.wrap(SoundSettingsFactories.provideExtendedDsl(screenLifecycle, routeDistanceSoundSettingItem, themeViewModel));
    }
}
