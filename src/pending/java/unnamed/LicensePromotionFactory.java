package unnamed;

import androidx.lifecycle.ViewModelProvider;

import pl.galnovex.common.configuration.licensepromotion.ui.LicensePromotionActivity;
import dagger.internal.Preconditions;

/**
 * Provides the license promotion presenter for the given activity.
 */
public final class LicensePromotionFactory implements Provider2<MainSchedulerPresenter> {

  /**
   * Builds the presenter through the view model factory bound to this activity, then passes it
   * through Preconditions.checkNotNullFromProvides.
   */
  public static MainSchedulerPresenter create(ViewModelProvider.Factory factory, LicensePromotionActivity activity) {
    return Preconditions.checkNotNullFromProvides(
        LicensePromotionViewModelFactory.createViewModel(factory, activity));
  }
}
