/*
 * View model factory for the show-direction-marks setting, passing the inherited resources,
 * repository, model and navigation actions to each new ShowDirMarksViewModel.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

public class ViewModelFactory28 extends BaseModelViewModel<ShowDirMarksSetting> {
   public ViewModelFactory28(ProviderRegistry registry, ResourceAccessor resources, NavigationActions navigationActions, ShowDirMarksSetting setting) {
      super(registry, resources, navigationActions, setting);
   }

   @Override
   public <T extends ViewModel> T create(Class<T> modelClass) {
      // The check passes for ShowDirMarksViewModel or any of its supertypes, so asking for
      // ViewModel itself also gets one; unrelated classes throw.
      if(modelClass.isAssignableFrom(ShowDirMarksViewModel.class)) {
         return (T) new ShowDirMarksViewModel(this.resourceProvider, this.repository, this.model, this.navigationActions);
      } else {
         throw new IllegalArgumentException("Wrong view model");
      }
   }
}
