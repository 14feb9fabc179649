/*
 * Builds a Handler2 for a SettingsActivity and its factory through Builder.getViewModel01, failing
 * through Dagger's checkNotNullFromProvides if that call returns null.
 */
package unnamed;

import pl.galnovex.common.settings.SettingsActivity;
import dagger.internal.Preconditions;

public final class SettingsProvider implements ObjectProvider<Handler2> {
  public static Handler2 create(SettingsActivity activity, ViewModelFactory36 factory) {
    return Preconditions.checkNotNullFromProvides(Builder.getViewModel01(activity, factory));
  }
}
