/*
 * Adds nothing of its own: the owner, axle load setting and theme go to the parent view unchanged.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

public class ExtendedStateHolder extends TruckParametersSettingsView {
    public ExtendedStateHolder(LifecycleOwner owner, TruckAxleLoadSetting setting, ThemeViewModel theme) {
        super(owner, setting, theme);
    }
}
