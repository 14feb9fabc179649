/*
 * Picker view model built from a MapCloudHistoryItem; the PickerViewModel constructor does all the
 * setup.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

public class ExtendedDsl2 extends PickerViewModel {
   public ExtendedDsl2(LifecycleOwner owner, MapCloudHistoryItem data, ThemeViewModel viewModel) {
      super(owner, data, viewModel);
   }
}
