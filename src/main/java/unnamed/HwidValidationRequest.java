package unnamed;

import android.content.Intent;
import java.io.IOException;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.configuration.hwidRequest.ui.HWIDRequestActivity;
import pl.galnovex.common.util.PrefKeys;

/**
 * The HWID question at start (LoadAndConfigureTask, a trial on Huawei services with no HWID yet):
 * only when the device rule of the Huawei lifetime promotion lets this device in, the HWID request
 * screen is opened through the run-activity broadcast (LocalReceivers opens it on the map screen).
 * The screen stores the answer; PromotionCheckTask does the promotion on a later start.
 */
public final class HwidValidationRequest extends BaseDeviceCheck {

    public HwidValidationRequest(String deviceModel, String build, PreferenceStore4 prefs) {
        super(deviceModel, build, prefs);
    }

    public void send() {
        AsyncTasks.runOnPool(() -> {
            try {
                if (!check()) {
                    return;
                }
            } catch (IOException | IllegalArgumentException e) {
                return;
            }
            Intent intent = new Intent(PrefKeys.IntentActions.runActivityAction);
            intent.putExtra(PrefKeys.IntentExtras.runActivityClassName, HWIDRequestActivity.class.getName());
            AppBase.getAppCtx().sendBroadcast(intent);
        });
    }
}
