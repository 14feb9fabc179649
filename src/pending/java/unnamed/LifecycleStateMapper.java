package unnamed;

public final class LifecycleStateMapper implements ObjectProvider<LifecycleBoundSubscription> {
    public static LifecycleBoundSubscription create(LifecycleOwner lifecycleOwner, SoundStraightAheadSetting soundStraighAheadSetting, ThemeViewModel themeViewModel) {
        // Wraps the subscription that SoundSettingsFactories builds for these three inputs.
        return Providers.wrap(SoundSettingsFactories.provideSubscription(lifecycleOwner, soundStraighAheadSetting, themeViewModel));
    }
}
