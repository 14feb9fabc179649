package unnamed;

public final class KeepScreenOnSettingProvider implements Provider2<KeepScreenOnSetting> {
    /**
     * Static factory; the SettingsModule result goes through Wrappers.wrap.
     */
    public static KeepScreenOnSetting provide(Bundle2 prefs, ResourceProvider resourceProvider) {
        return Wrappers.wrap(SettingsModule.createKeepScreenOnSetting(prefs, resourceProvider));
    }
}
