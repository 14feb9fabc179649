package unnamed;

import androidx.lifecycle.zxl;

public class CounterViewModel extends PickerViewModel {
   public CounterViewModel(LifecycleOwner coroutineContext, RemoveMapCloudAccountItem onCompleted, ThemeViewModel theme) {
      super(coroutineContext, onCompleted, theme);
   }

   @Override
   public boolean isSupported() {
      return false;
   }

   @Override
   public zxl<Integer> getItemCountLiveData() {
      return this.getCounter().getCountLiveData();
   }
}
