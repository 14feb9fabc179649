/*
 * Switches the map between day and night colors by writing the color-mode preference and posting a
 * NightDaySwitchTask once the native library is loaded. Every path that changes the mode ends in
 * applyColorMode, which also records that the user made a choice. savedMode holds a mode to
 * restore later. setPendingNightMode snapshots the stored mode on the first pending change,
 * setNightMode sets it outright, and applyPendingMode reapplies it and clears both markers.
 */
package unnamed;

import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.map.conf.ColorsMode;
import pl.galnovex.common.map.task.NightDaySwitchTask;

public class ColorModeController implements TokenHolder {

    public final PreferenceStore4 sharedPrefs;
    public final ThemeController2 dispatcher;

    /**
     * Both markers use -1 for unset, 1 for night and 0 for day.
     */
    public int pendingValue = -1;
    public int savedMode = -1;

    public ColorModeController(final PreferenceStore4 sharedPrefs, final ThemeController2 dispatcher) {
        this.sharedPrefs = sharedPrefs;
        this.dispatcher = dispatcher;
    }

    public static String getDefaultColorMode() {
        return ColorsMode.DAY.getCodeName();
    }

    public void setPendingNightMode(boolean isNightMode) {
        // The snapshot is taken only on the first pending change, so several previews in a row
        // still restore the mode stored before the first one.
        if (pendingValue == -1) {
            savedMode = readSavedNightMode() ? 1 : 0;
        }

        pendingValue = isNightMode ? 1 : 0;

        DialogLauncher.INSTANCE.showOptionsList3();

        applyColorMode(isNightMode);
    }

    @Override
    public void reset() {
        applyColorMode(getDefaultColorMode().equals(ColorsMode.NIGHT.getCodeName()));
    }

    public void applyPendingMode() {
        // Without a snapshot there is nothing to restore, and the pending marker is left as it is.
        if (savedMode == -1) {
            return;
        }

        applyColorMode(savedMode == 1);
        savedMode = -1;
        pendingValue = -1;
    }

    public final void notifyModeChanged() {
        EventBus2.getInstance().post(new NightDaySwitchTask(sharedPrefs.getDefaultPreferences(), false, true, dispatcher.theme));
    }

    @Override
    public String getSessionId() {
        return Boolean.toString(isNightMode());
    }

    @Override
    public String getToken() {
        return Boolean.toString(getDefaultColorMode().equals(ColorsMode.NIGHT.getCodeName()));
    }

    @Override
    public void setToken(String value) {
        // Boolean.valueOf yields true only for "true" in any letter case, so any other string or
        // null applies day mode.
        applyColorMode(Boolean.valueOf(value));
    }

    public void setNightMode(boolean enabled) {
        savedMode = enabled ? 1 : 0;

        DialogLauncher.INSTANCE.showOptionsList3();

        applyColorMode(enabled);
    }

    public boolean isNightMode() {
        return readSavedNightMode();
    }

    public final boolean readSavedNightMode() {
        return ColorsMode.translateFromName(
                sharedPrefs.getDefaultPreferences()
                        .getString("amOptionColorMode", getDefaultColorMode())) == ColorsMode.NIGHT;
    }

    public void showSettings() {
        EventBus2.getInstance().post(new NightDaySwitchTask(sharedPrefs.getDefaultPreferences(), false, true, dispatcher.theme));
    }

    public final void applyColorMode(boolean enabled) {
        PreferenceStore2.putValue("amOptionColorMode", (enabled ? ColorsMode.NIGHT : ColorsMode.DAY).getCodeName());
        PreferenceStore2.putValue("amOptionColorModeUserChoice", NightDaySwitchTask.UserChoice.CHOSEN.getCode());
        // The switch task waits until the native library has loaded before it is posted.
        GpsStateAwareApplication.executeAfterNativeLibIsLoaded(this::notifyModeChanged);
    }
}
