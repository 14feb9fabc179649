package unnamed;

import dagger.internal.Preconditions;

public final class BundleMapping implements ObjectProvider<SettingProvider> {

    /**
     * Fetches the setting from SettingModule, then passes it through Preconditions.checkNotNullFromProvides
     * before returning it.
     */
    public static SettingProvider mapBundle(RouteAfterNavigationEndSetting group) {
        SettingProvider memo = SettingModule.provideSetting(group);
        return Preconditions.checkNotNullFromProvides(memo);
    }
}
