/*
 * Static Dagger provide method that gets the Settings2 view model for a SettingsActivity from its
 * factory.
 */
package unnamed;

import pl.galnovex.common.settings.SettingsActivity;
import dagger.internal.Preconditions;

public final class Settings2Provider implements ObjectProvider<Settings2> {
    /**
     * Returns the settings view model passed through Preconditions.checkNotNullFromProvides.
     */
    public static Settings2 get(SettingsActivity settingsActivity, SettingsViewModelFactory settingsViewModelFactory) {
        // A null view model throws a NullPointerException instead of being injected.
        return Preconditions.checkNotNullFromProvides(ComponentFactory8.getViewModel31(settingsActivity, settingsViewModelFactory));
    }
}
