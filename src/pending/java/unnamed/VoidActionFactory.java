package unnamed;

import pl.galnovex.common.settings.details.SettingsDetailsActivity;

public final class VoidActionFactory implements Factory<VoidAction> {
  /**
   * Creates the presenter for the given settings details activity and passes it through
   * Providers.of.
   */
  public static VoidAction provideVoidAction(SettingsDetailsActivity activity) {
    return Providers.of(
        SettingsPresenterFactory2.createPresenter(
            activity));
  }
}
