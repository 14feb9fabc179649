/*
 * Creates a ConfigurableDsl through DslFactories from the lifecycle owner, compass settings item
 * and theme view model; checkNotNullFromProvides throws if the factory returns null.
 */
package unnamed;

import dagger.internal.Provider;

import androidx.lifecycle.LifecycleOwner;
import dagger.internal.Preconditions;

public final class RouteResultProvider implements Provider<ConfigurableDsl> {

  public static ConfigurableDsl create(LifecycleOwner context, CompassSettingsItem compassSettingsItem, ThemeViewModel themeViewModel) {
    return Preconditions.checkNotNullFromProvides(DslFactories.createConfigurableDsl(context, compassSettingsItem, themeViewModel));
  }

}
