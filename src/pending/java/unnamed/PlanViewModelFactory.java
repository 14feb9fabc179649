/*
 * Static provider for a MapCloudSettingsItem built by SettingsModule from the settings screen and
 * view-model factory, then passed through ProvisionChecks.checkProvided.
 */
package unnamed;

import pl.galnovex.common.settings.SettingsActivity;

public final class PlanViewModelFactory implements ObjectProvider<MapCloudSettingsItem> {
    public static MapCloudSettingsItem create(SettingsActivity screen, ViewModelFactory40 mapTypeSelectionViewModel) {
        return ProvisionChecks.checkProvided(SettingsModule.provideMapCloudSettingsItem(screen, mapTypeSelectionViewModel));
    }
}
