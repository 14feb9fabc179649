/*
 * Dagger provider that builds a ViewModelHost through ViewModelHostFactories from the lifecycle
 * owner, notifications item and theme model, rejecting a null result.
 */
package unnamed;

import dagger.internal.Preconditions;
import androidx.lifecycle.LifecycleOwner;

public final class ViewModelHostFactory implements Factory<ViewModelHost> {

  public static ViewModelHost create(
      LifecycleOwner lifecycleOwner, DeleteRouteItem notifications, ThemeViewModel themeViewModel) {
    return Preconditions.checkNotNullFromProvides(
        ViewModelHostFactories.createViewModelHost(lifecycleOwner, notifications, themeViewModel));
  }

}
