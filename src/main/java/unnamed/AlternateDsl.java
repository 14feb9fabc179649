/*
 * Picker view model for alternate picker data; the PickerViewModel constructor does all the setup.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

public class AlternateDsl extends PickerViewModel {
   public AlternateDsl(LifecycleOwner owner, AlternatePickerData data, ThemeViewModel viewModel) {
      super(owner, data, viewModel);
   }
}
