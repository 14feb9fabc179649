package unnamed;

import pl.galnovex.common.settings.details.SettingsDetailsActivity;

public final class SettingsDetailsProvider implements Provider2<NavigationActions> {
    /**
     * The factory result passes through Providers.requireProvided before it is returned.
     */
    public static NavigationActions get(SettingsDetailsActivity settingsDetailsActivity, ResourceAccessor resourceAccessor, SettingsDependency settingsDependency) {
        return Providers.requireProvided(SettingsPresenterFactory2.createController(settingsDetailsActivity, resourceAccessor, settingsDependency));
    }
}
