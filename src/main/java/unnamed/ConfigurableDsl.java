/*
 * Subclass of PickerViewModel that passes its three constructor arguments unchanged to the parent
 * constructor and adds no behaviour.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

public class ConfigurableDsl extends PickerViewModel {

  public ConfigurableDsl(LifecycleOwner lifecycleOwner, CompassSettingsItem compassSettingsItem, ThemeViewModel themeViewModel) {
    super(lifecycleOwner, compassSettingsItem, themeViewModel);
  }
}
