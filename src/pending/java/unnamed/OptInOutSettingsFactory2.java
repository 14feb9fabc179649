/*
 * Provides the analytics settings item by delegating to OptInOutSettingsFactory3 with the activity
 * and view model; Dagger's checkNotNullFromProvides throws if that returns null.
 */
package unnamed;

import pl.galnovex.common.settings.optinout.OptInOutSettingsActivity;
import dagger.internal.Preconditions;

public final class OptInOutSettingsFactory2 implements ObjectProvider<AutomapaAnalyticsSettingsItem> {
  public static AutomapaAnalyticsSettingsItem provideAnalyticsSettingsItem(OptInOutSettingsActivity activity,
      OptInOutViewModel viewModel) {
    return Preconditions.checkNotNullFromProvides(
        OptInOutSettingsFactory3.provideAnalyticsSettingsItem(activity, viewModel));
  }
}
