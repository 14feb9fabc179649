/*
 * Supplies the SystemNotificationBarItem obtained through Builder.getViewModel47 for the settings
 * activity and factory; Dagger's precondition throws if it is null.
 */
package unnamed;

import pl.galnovex.common.settings.SettingsActivity;
import dagger.internal.Preconditions;

public final class NotificationBarSettingsStateFactory implements ObjectProvider<SystemNotificationBarItem> {
  public static SystemNotificationBarItem createSettingsViewModel(SettingsActivity activity,
      ViewModelFactory34 viewModelFactory) {
    return Preconditions.checkNotNullFromProvides(Builder.getViewModel47(activity, viewModelFactory));
  }
}
