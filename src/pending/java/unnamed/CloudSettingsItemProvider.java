package unnamed;

import pl.galnovex.common.settings.SettingsActivity;
import dagger.internal.Preconditions;

public final class CloudSettingsItemProvider implements ObjectProvider<CloudSettingsItem>
{
    /**
     * Gets the view model for this activity and factory and passes it through Preconditions.checkNotNullFromProvides.
     */
    public static CloudSettingsItem create(final SettingsActivity settingsActivity, final SettingsViewModelFactory f)
    {
        return Preconditions.checkNotNullFromProvides(ComponentFactory8.getViewModel20(settingsActivity, f));
    }
}
