package unnamed;

import pl.galnovex.common.settings.SettingsActivity;

public final class Settings2Provider implements ObjectProvider<Settings2> {
    /**
     * Returns the settings view model passed through Providers.wrap.
     */
    public static Settings2 get(SettingsActivity settingsActivity, SettingsViewModelFactory settingsViewModelFactory) {
        return Providers.wrap(ComponentFactory8.getViewModel31(settingsActivity, settingsViewModelFactory));
    }
}
