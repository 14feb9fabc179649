/*
 * Adds nothing to the picker view model and only forwards its constructor arguments.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

public class ExtendedDsl4 extends PickerViewModel {

  public ExtendedDsl4(LifecycleOwner owner, Settings2 settings, ThemeViewModel themeModel) {
    super(owner, settings, themeModel);
  }
}
