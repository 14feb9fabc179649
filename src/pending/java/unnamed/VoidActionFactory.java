package unnamed;

import pl.galnovex.common.settings.details.SettingsDetailsActivity;
import dagger.internal.Preconditions;

public final class VoidActionFactory implements Factory<VoidAction> {
  /**
   * Creates the presenter for the given settings details activity and passes it through
   * Preconditions.checkNotNullFromProvides.
   */
  public static VoidAction provideVoidAction(SettingsDetailsActivity activity) {
    return Preconditions.checkNotNullFromProvides(
        SettingsPresenterFactory2.createPresenter(
            activity));
  }
}
