/*
 * Static helpers that each write one collaborator straight into a public field of an
 * HWIDRequestActivity, with no null checks and no required order.
 */
package unnamed;

import pl.galnovex.common.configuration.hwidRequest.ui.HWIDRequestActivity;

public final class HwidRequestBinder {
    public static void injectThemeViewModel(HWIDRequestActivity hWIDRequestActivity, ThemeViewModel themeViewModel) {
        hWIDRequestActivity.themeViewModel = themeViewModel;
    }

    /**
     * Writes the activity's themeResourceWrapper field.
     */
    public static void injectViewModelHolder(HWIDRequestActivity hWIDRequestActivity, ThemeResourceWrapper themeResourceWrapper) {
        hWIDRequestActivity.themeResourceWrapper = themeResourceWrapper;
    }

    /**
     * A FlagsViewModel is stored in the activity's hwidRequestViewModel field.
     */
    public static void injectHwidRequestViewModel(HWIDRequestActivity hWIDRequestActivity, FlagsViewModel flagsViewModel) {
        hWIDRequestActivity.hwidRequestViewModel = flagsViewModel;
    }

    /**
     * The PreferenceStore4 becomes the activity's sharedPrefSynchronizedWrapper.
     */
    public static void injectSharedPrefSynchronizedWrapper(HWIDRequestActivity hWIDRequestActivity, PreferenceStore4 preferenceStore) {
        hWIDRequestActivity.sharedPrefSynchronizedWrapper = preferenceStore;
    }
}
