/*
 * Passes its constructor arguments to BaseThemedViewModel, moving the application argument to the
 * front.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

public class ViewStateHolder2 extends BaseThemedViewModel {
  public ViewStateHolder2(LifecycleOwner lifecycleOwner, ViewModel3 application,
      ThemeViewModel themeViewModel) {
    super(application, lifecycleOwner, themeViewModel);
  }
}
