/*
 * A PickerViewModel that reports itself as unsupported and leaves the item count and construction
 * to the base class.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

public class CounterViewModel extends PickerViewModel {
   public CounterViewModel(LifecycleOwner coroutineContext, RemoveMapCloudAccountItem onCompleted, ThemeViewModel theme) {
      super(coroutineContext, onCompleted, theme);
   }

   @Override
   public boolean isSupported() {
      // Always false, whatever state the inherited view model holds.
      return false;
   }

   @Override
   public LiveData<Integer> getItemCountLiveData() {
      return super.getItemCountLiveData();
   }
}
