package unnamed;

public final class SoundSpeedLimitSettingFactory implements ObjectProvider<SoundSpeedLimitSetting> {
    /**
     * Builds the setting through ComponentFactory5 and passes it through Providers.checkNotNull.
     */
    public static SoundSpeedLimitSetting provide(final PreferenceStore4 preferenceStore, final ResourceAccessor resourceAccessor) {
        return Providers.checkNotNull(ComponentFactory5.createSoundSpeedLimitSetting(preferenceStore, resourceAccessor));
    }
}
