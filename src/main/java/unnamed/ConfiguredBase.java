/*
 * Subclasses TruckParametersSettingsView without adding behavior and hands its lifecycle owner and
 * both view models to it.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

public class ConfiguredBase extends TruckParametersSettingsView {


    public ConfiguredBase(LifecycleOwner owner, TruckLengthViewModel model, ThemeViewModel themeViewModel) {
        super(owner, model, themeViewModel);
    }


}
