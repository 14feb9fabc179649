/*
 * Builds the NavigationSettingsItem through SettingsModule.getViewModel13; Dagger's
 * checkNotNullFromProvides throws if that call returns null.
 */
package unnamed;

import pl.galnovex.common.settings.SettingsActivity;
import dagger.internal.Preconditions;

public final class SettingsConverter  implements ObjectProvider<NavigationSettingsItem> {
    public static NavigationSettingsItem convert(SettingsActivity mSettingsActivity, ViewModelFactory factory){
        return  Preconditions.checkNotNullFromProvides(SettingsModule.getViewModel13(mSettingsActivity, factory));
    }
}
