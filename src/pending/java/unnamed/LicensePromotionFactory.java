package unnamed;

import androidx.lifecycle.fcp;

import pl.galnovex.common.configuration.licensepromotion.ui.LicensePromotionActivity;

/**
 * Provides the license promotion presenter for the given activity.
 */
public final class LicensePromotionFactory implements Provider2<MainSchedulerPresenter> {

  /**
   * Builds the presenter through the view model factory bound to this activity, then passes it
   * through Wrappers.checkNotNull.
   */
  public static MainSchedulerPresenter create(fcp.jnn factory, LicensePromotionActivity activity) {
    return Wrappers.checkNotNull(
        LicensePromotionViewModelFactory.createViewModel(factory, activity));
  }
}
