package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ThemeStateListener implements ScreenStateMonitor.Listener {
    @Override
    public void onCleared() {
    }

    @Override
    public void onValueChanged(boolean darkMode) {
        // Nothing happens when Intrinsics.areEqual holds for the stored flag and the new value. Otherwise the
        // flag is stored before the theme refreshes.
        if (Intrinsics.areEqual(ThemeController.getDarkModeFlag(), darkMode)) {
            return;
        }
        ThemeController.setDarkModeFlag(darkMode);
        ThemeController.refreshTheme(ThemeController.INSTANCE);
    }
}
