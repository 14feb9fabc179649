/*
 * Picker view model for a CompensateDeviationItem that only passes lifecycle owner, model and
 * theme to PickerViewModel.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

public class CompensateDeviationPicker extends PickerViewModel {
   public CompensateDeviationPicker(LifecycleOwner lifecycleHost, CompensateDeviationItem model, ThemeViewModel themeViewModel) {
      super(lifecycleHost, model, themeViewModel);
   }
}
