/*
 * Static helpers that assign each dependency straight into the matching LoginActivity field. The
 * calls are independent, can run in any order, and each one overwrites the previous value without
 * any check.
 */
package unnamed;

import pl.galnovex.common.mapcloud.LoginActivity;
import pl.galnovex.core.theme.ThemeApplier;
import pl.galnovex.core.theme.ThemeManager;

public final class LoginActivityInjector {
    public static void injectTheme(LoginActivity loginActivity, ThemeManager themeManager) {
        loginActivity.themeRepository = themeManager;
    }

    public static void injectAppSettings(LoginActivity loginActivity, AppSettings3 appSettings3) {
        loginActivity.appSettings = appSettings3;
    }

    /**
     * The DeliveryStateHolder is stored in the activity's mapCloudRepository field.
     */
    public static void injectMapCloudRepository(LoginActivity loginActivity, DeliveryStateHolder mapCloudRepository) {
        loginActivity.mapCloudRepository = mapCloudRepository;
    }

    public static void injectThemedActivityDelegate(LoginActivity loginActivity, ThemeApplier themeApplier) {
        loginActivity.themedActivityDelegate = themeApplier;
    }

    public static void injectPreferenceStore(LoginActivity loginActivity, PreferenceStore4 preferenceStore4) {
        loginActivity.preferenceStore = preferenceStore4;
    }
}
