package unnamed;

import pl.galnovex.common.settings.optinout.OptInOutSettingsActivity;

public final class OptInOutSettingsProvider implements ObjectProvider<OptInOutExternalAnalyticsItem> {
   public static OptInOutExternalAnalyticsItem provide(OptInOutSettingsActivity activity, CloudControlViewModelFactory factory) {
      // Builds the view model for this activity with the given factory, then wraps it.
      return Providers.wrap(ComponentFactory3.getViewModel(activity, factory));
   }
}
