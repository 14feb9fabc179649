/*
 * Supplies the opt-in/out analytics item as a view model of the activity built by the given
 * factory; a null result makes checkNotNullFromProvides throw.
 */
package unnamed;

import pl.galnovex.common.settings.optinout.OptInOutSettingsActivity;
import dagger.internal.Preconditions;

public final class OptInOutSettingsProvider implements ObjectProvider<OptInOutExternalAnalyticsItem> {
   public static OptInOutExternalAnalyticsItem provide(OptInOutSettingsActivity activity, CloudControlViewModelFactory factory) {
      return Preconditions.checkNotNullFromProvides(ComponentFactory3.getViewModel(activity, factory));
   }
}
