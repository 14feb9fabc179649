/*
 * Picker view model for a MinimalVolumeSetting that only passes lifecycle owner, model and theme
 * to PickerViewModel.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

public class MinimalVolumePicker extends PickerViewModel {
   public MinimalVolumePicker(LifecycleOwner lifecycleHost, MinimalVolumeSetting model, ThemeViewModel themeViewModel) {
      super(lifecycleHost, model, themeViewModel);
   }
}
