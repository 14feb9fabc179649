/*
 * Static setters that each assign one dependency, a ThemeResourceWrapper, a PermissionViewModel or
 * a ThemeViewModel, straight into the matching public field of a LicensePromotionActivity, with no
 * null checks.
 */
package unnamed;

import pl.galnovex.common.configuration.licensepromotion.ui.LicensePromotionActivity;

public final class LicensePromotionInjector {
   public static void injectViewModelHolder(LicensePromotionActivity activity, ThemeResourceWrapper viewModelHolder) {
      activity.themeResourceWrapper = viewModelHolder;
   }

   public static void injectLicensePromotionViewModel(LicensePromotionActivity activity, PermissionViewModel licensePromotionViewModel) {
      activity.licensePromotionViewModel = licensePromotionViewModel;
   }

   public static void injectThemeViewModel(LicensePromotionActivity activity, ThemeViewModel themeViewModel) {
      activity.themeViewModel = themeViewModel;
   }
}
