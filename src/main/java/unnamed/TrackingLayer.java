/*
 * NavigationViewModel subclass that adds nothing; its constructor passes the navigator first, then
 * the lifecycle owner and theme view model.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

public class TrackingLayer extends NavigationViewModel {
   public TrackingLayer(LifecycleOwner lifecycleOwner, TrackingSettingsItem navigator, ThemeViewModel themeViewModel) {
      super(navigator, lifecycleOwner, themeViewModel);
   }
}
