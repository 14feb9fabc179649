/*
 * Static provision of NavigationActions for SettingsDetailsActivity: the activity, resource
 * accessor and settings dependency go to SettingsPresenterFactory2.createController, and a null
 * result throws NullPointerException rather than being returned.
 */
package unnamed;

import pl.galnovex.common.settings.details.SettingsDetailsActivity;
import dagger.internal.Preconditions;

public final class SettingsDetailsProvider implements Provider2<NavigationActions> {
    /**
     * The factory result passes through Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static NavigationActions get(SettingsDetailsActivity settingsDetailsActivity, ResourceAccessor resourceAccessor, SettingsDependency settingsDependency) {
        return Preconditions.checkNotNullFromProvides(SettingsPresenterFactory2.createController(settingsDetailsActivity, resourceAccessor, settingsDependency));
    }
}
