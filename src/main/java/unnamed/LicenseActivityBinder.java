/*
 * Static setters that each write one dependency, an intent creator or a theme view model, straight
 * into a public field of the license management activity, with no checks or return value.
 */
package unnamed;

import pl.galnovex.common.settings.buyupdate.operatorLicenseManagment.OperatorLicenseManagementActivity;

public final class LicenseActivityBinder {
    public static void setLicenseSession(OperatorLicenseManagementActivity operatorLicenseManagementActivity, OperatorAbonamentIntentCreator upSubscriptionSession) {
        operatorLicenseManagementActivity.intentCreator = upSubscriptionSession;
    }

    public static void setThemeViewModel(OperatorLicenseManagementActivity operatorLicenseManagementActivity, ThemeViewModel themeViewModel) {
        operatorLicenseManagementActivity.themeViewModel = themeViewModel;
    }
}
