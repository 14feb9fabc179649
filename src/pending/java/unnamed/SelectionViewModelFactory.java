/*
 * ViewModel factory that builds only NotificationBarSetting, from the resource provider,
 * repository, model and item held by its base class.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

public class SelectionViewModelFactory extends BaseModelViewModel<StatusBarViewModel> {

   public SelectionViewModelFactory(ProviderRegistry providerRegistry, ResourceAccessor resourceAccessor, NavigationActions navigationActions, StatusBarViewModel statusBarViewModel) {
      super(providerRegistry, resourceAccessor, navigationActions, statusBarViewModel);
   }

   @Override
   public <T extends ViewModel> T create(Class<T> modelClass) {
      // Passes for NotificationBarSetting or any supertype of it, such as ViewModel. Any other
      // class throws.
      if (modelClass.isAssignableFrom(NotificationBarSetting.class)) {
         return (T) new NotificationBarSetting(resourceProvider, repository, model, item);
      }

      throw new IllegalArgumentException("Wrong view model");
   }
}
