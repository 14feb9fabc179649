/*
 * Gets Settings2 from ComponentFactory8 for the settings activity and view-model factory, and
 * throws if the result is null.
 */
package unnamed;

import pl.galnovex.common.settings.SettingsActivity;
import dagger.internal.Preconditions;

public final class SettingsFactory2 implements ObjectProvider<Settings2> {
    public static Settings2 create(SettingsActivity settingsActivity, ViewModelFactory12 viewModelFactory) {
        return Preconditions.checkNotNullFromProvides(ComponentFactory8.getViewModel33(settingsActivity, viewModelFactory));
    }
}
