/*
 * Reads and writes the pilot option kept in preferences and derives from it whether the pilot may
 * show and how much margin layouts should reserve. The option is stored by name under
 * "amOptionPilot"; an unstable stored value is resolved and saved back as soon as it is read.
 * setPilotOption posts a map toggle event only when visibility changes, then saves and broadcasts
 * the change off the calling thread.
 */
package unnamed;

import android.content.Intent;

import androidx.preference.PreferenceManager;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.androidauto.services.AutoMapaCarAppService;
import pl.galnovex.common.util.PrefKeys;
import pl.galnovex.common.util.pilot.PilotState;

public class PilotControls {

    public static final String TAG = LogUtils2.tagFor(PilotControls.class);

    /**
     * An active car app session always disallows the pilot, whatever the stored option says.
     */
    public static boolean isPilotAllowed() {
        if (AutoMapaCarAppService.Companion.isCarAppActive()) {
            return false;
        }
        return getPilotOption().isVisible();
    }

    public static int baseOffset = 12;
    public static int largeOffset = 74;
    public static int smallOffset = 48;

    /**
     * Example: with the pilot visible or forced, a 1920x1080 screen gives 12 + 48 = 60 and a
     * 1080x1920 screen gives 12 + 74 = 86; otherwise the result is 0. Equal width and height count
     * as portrait.
     */
    public static int getMarginOffset(int screenWidth, int screenHeight, boolean forceIfPilotActive) {
        int marginOffset = 0;
        if (forceIfPilotActive || getPilotOption().isVisible()) {
            marginOffset += baseOffset;
            if (screenWidth > screenHeight) {
                marginOffset += smallOffset;
            } else {
                marginOffset += largeOffset;
            }
        }
        return marginOffset;
    }

    public static void sendPilotChangedBroadcast() {
        AsyncExecute.Companion.runAsync(() -> {
            AppBase.getAppCtx().sendBroadcast(new Intent(PrefKeys.IntentActions.pilotStateChangeAction));
            return null;
        });
    }

    public static boolean isControlsExpanded() {
        return PreferenceManager.getDefaultSharedPreferences(AppBase.getAppCtx()).
                getBoolean("amPilotControlsExpanded", true);
    }

    public static PilotState getPilotOption() {
        return loadPilotOption();
    }

    public static PilotState loadPilotOption() {
        // valueOf throws IllegalArgumentException if the stored string names no PilotState
        // constant.
        PilotState pilotOption = PilotState.valueOf(
                PreferenceStore2.getPreferences().getString("amOptionPilot",
                        PrefKeys.NavDefaults.visibleAtNavigationName));
        if (!pilotOption.isStable()) {
            pilotOption = pilotOption.getResolvedState();
            savePilotOption(pilotOption);
        }
        return pilotOption;
    }

    public static void savePilotOption(PilotState pilotOption) {
        PreferenceStore2.putValue("amOptionPilot", pilotOption.toString());
    }

    public static PilotState setPilotOption(PilotState pilotOption) {
        // The old visibility is read before savePilotOption overwrites it; reversing the order
        // would make both sides equal and the toggle event would never be posted.
        if (loadPilotOption().isVisible() != pilotOption.isVisible()) {
            EventBus2.getInstance().post(new MapToggleTask(pilotOption.isVisible()));
        }
        savePilotOption(pilotOption);
        sendPilotChangedBroadcast();
        return pilotOption;
    }

}
