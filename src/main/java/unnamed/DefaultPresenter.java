/*
 * Concrete themed view model that adds nothing and hands its three constructor arguments to the
 * base class.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

public class DefaultPresenter extends BaseThemedViewModel {
   public DefaultPresenter(SettingsViewModel5 appContext, LifecycleOwner lifecycleOwner, ThemeViewModel themeViewModel) {
      super(appContext, lifecycleOwner, themeViewModel);
   }
}
