/*
 * Static provider that gets a SettingsViewModel from SettingsModule for the given screen and
 * factory, passed through ProvisionChecks.checkProvided.
 */
package unnamed;

import pl.galnovex.common.settings.SettingsActivity;

public final class SettingsViewModelFactory7 implements ObjectProvider<SettingsViewModel> {
    public static SettingsViewModel create(SettingsActivity screen, SettingsViewModelFactory5 factory) {
        return ProvisionChecks.checkProvided(SettingsModule.provideSettingsViewModel(screen, factory));
    }
}
