package unnamed;

import pl.galnovex.common.settings.SettingsActivity;

public final class CloudSettingsItemProvider implements ObjectProvider<CloudSettingsItem>
{
    /**
     * Gets the view model for this activity and factory and passes it through Providers.provide.
     */
    public static CloudSettingsItem create(final SettingsActivity settingsActivity, final SettingsViewModelFactory f)
    {
        return Providers.provide(ComponentFactory8.getViewModel20(settingsActivity, f));
    }
}
