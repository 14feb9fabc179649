package unnamed;

public final class ItemFactory2 implements ObjectProvider<SoundSpeedLimitWarningSetting> {
    public static SoundSpeedLimitWarningSetting provide(PreferenceStore4 prefs, ResourceAccessor resources) {
        return Providers.checkNotNull(ComponentFactory5.provideSoundSpeedLimitWarningSetting(prefs, resources));
    }
}
