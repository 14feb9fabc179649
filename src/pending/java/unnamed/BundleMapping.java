package unnamed;

public final class BundleMapping implements ObjectProvider<SettingProvider> {

    /**
     * Fetches the setting from SettingModule, then passes it through Wrappers.requireProvided
     * before returning it.
     */
    public static SettingProvider mapBundle(RouteAfterNavigationEndSetting group) {
        SettingProvider memo = SettingModule.provideSetting(group);
        return Wrappers.requireProvided(memo);
    }
}
