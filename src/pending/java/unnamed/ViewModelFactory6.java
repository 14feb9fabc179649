/*
 * Factory that only creates ChainageSettingsItem from the inherited providers and model. Any class
 * not assignable from it throws IllegalArgumentException. A request for a supertype, even
 * ViewModel, still returns a ChainageSettingsItem.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

public class ViewModelFactory6 extends BaseModelViewModel<ChainageSettingsModel> {
   public ViewModelFactory6(ProviderRegistry repository, ResourceAccessor resourceProvider, NavigationActions navigationActions, ChainageSettingsModel model) {
      super(repository, resourceProvider, navigationActions, model);
   }

   @Override
   public <T extends ViewModel> T create(Class<T> modelClass) {
      if (!modelClass.isAssignableFrom(ChainageSettingsItem.class)) {
         throw new IllegalArgumentException("Wrong view model");
      } else {
         return (T) new ChainageSettingsItem(resourceProvider, repository, model, navigationActions);
      }
   }
}
