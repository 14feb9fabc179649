/*
 * Supplies the KeepScreenOnItem from SettingsModule, passed through ProvisionChecks.provide.
 */
package unnamed;

import pl.galnovex.common.settings.SettingsActivity;

public final class SettingsViewFactory implements ObjectProvider<KeepScreenOnItem> {

    public static KeepScreenOnItem create(SettingsActivity activity, TripViewModelFactory viewModelFactory) {
            return ProvisionChecks.provide(SettingsModule.getViewModel(activity, viewModelFactory));
    }
}
