/*
 * Supplies SettingsSearchPresenter instances through a static factory fed by a settings activity
 * and a scope factory.
 */
package unnamed;

import pl.galnovex.common.settings.SettingsActivity;

public final class SearchSettingsFactory implements ObjectProvider<SettingsSearchPresenter> {

    /**
     * Passes both arguments to ComponentFactory8.provideSettingsSearchPresenter and returns its
     * result after ProvidesChecks.checkNotNullFromProvides.
     */
    public static SettingsSearchPresenter createPresenter(
            SettingsActivity hostActivity,
            SettingsScopeFactory scopeFactory) {
            return ProvidesChecks.checkNotNullFromProvides(
                    ComponentFactory8.provideSettingsSearchPresenter(hostActivity, scopeFactory));
    }
}
