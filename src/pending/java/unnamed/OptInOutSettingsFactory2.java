package unnamed;

import pl.galnovex.common.settings.optinout.OptInOutSettingsActivity;

public final class OptInOutSettingsFactory2 implements ObjectProvider<AutomapaAnalyticsSettingsItem> {
  /**
   * Delegates to OptInOutSettingsFactory3 and passes the result through checkNotNullFromProvides.
   */
  public static AutomapaAnalyticsSettingsItem provideAnalyticsSettingsItem(OptInOutSettingsActivity activity,
      OptInOutViewModel viewModel) {
    return Preconditions5.checkNotNullFromProvides(
        OptInOutSettingsFactory3.provideAnalyticsSettingsItem(activity, viewModel));
  }
}
