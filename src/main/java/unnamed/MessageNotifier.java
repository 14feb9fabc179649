/*
 * Background task that, when it ends, builds a notice from string resources and shows it as a
 * toast or as a dialog broadcast. runInNativeThread records whether AutoMapa is enabled, and onEnd
 * reads that flag. The native step therefore has to run first; until it does, the flag keeps its
 * default of false. notifyToast and notifyDialog post their text to the handler instead of showing
 * it directly.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import pl.galnovex.automapa.R;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.androidauto.services.CarAppServiceAccessKt;
import pl.galnovex.common.map.ui.MapActivity;
import pl.galnovex.common.util.PrefKeys;

public class MessageNotifier extends AbstractNativeTask {
    public String packageName = PrefKeys.objectTag(this);
    /**
     * The handler is bound to the main looper, so handleMessage, and with it the Toast and the
     * broadcast, runs on the main thread whichever thread posted the message.
     */
    public NotificationHandler handler = new NotificationHandler(Looper.getMainLooper());

    public boolean autoMapaEnabled;

    public class NotificationHandler extends Handler {

        public NotificationHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            String message;
            Bundle data = msg.getData();
            // The toast key takes precedence. A message with neither key falls through to the
            // dialog branch and broadcasts a null description, because Bundle.getString returns
            // null for a missing key.
            message = data.getString("NOTIFY_FOR_TOAST");
            if (!TextUtils.isEmpty(message)) {
                Toast.makeText(AppBase.getAppCtx(), message, Toast.LENGTH_LONG).show();
            } else {
                message = data.getString("NOTIFY_FOR_DIALOG");

                Intent intent = new Intent(PrefKeys.IntentActions.showMessageDialogAction);
                intent.putExtra(PrefKeys.IntentExtras.showMessageDescription, message);
                intent.putExtra(PrefKeys.IntentExtras.showMessageEnableGps, true);

                sendBroadcast(intent);
            }
        }
    }

    public final void notifyToast(String message) {
        postMessage("NOTIFY_FOR_TOAST", message);
    }

    public final void notifyDialog(String message) {
        postMessage("NOTIFY_FOR_DIALOG", message);
    }

    /**
     * Each call sends one Message whose Bundle holds a single entry, so handleMessage sees only
     * the key that was passed here.
     */
    public final void postMessage(String key, String value) {
        Message message = new Message();
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        message.setData(bundle);
        handler.sendMessage(message);
    }

    @Override
    public void runInNativeThread() {
        autoMapaEnabled = GpsStateAwareApplication.getAutoMapa().isEnabled();
    }

    @Override
    public void onEnd() {
        super.onEnd();
        // When AutoMapa is enabled, no notice of any kind is shown.
        if (autoMapaEnabled) return;

        StringBuffer message = new StringBuffer(AppBase.getAppCtx().getString(R.string.route_calculate_after_fix));
        boolean isProvidersAvailable = false;
        boolean isITSAvailable = false;

        //checking GPS or Providers availability to calculate route
        if (!GpsStateAwareApplication.isGpsDeviceTurnedOn()) {
            // With GPS off, an available GMS or HMS service counts as an alternative: the default
            // broadcast is sent and no notice follows. If neither service is available, the
            // GPS-enable text is added below.
            if (ServiceAvailability.isGmsAvailable() || ServiceAvailability.isHmsAvailable()) {
                isProvidersAvailable = true;
                MapActivity.broadcastDefault();
            } else {
                isITSAvailable = true;
            }
        }

        if (isITSAvailable) {
            message.append(" ");
            message.append(AppBase.getAppCtx().getString(R.string.s_myposition_turn_on_gps));
            // Makes sure the combined text ends with a period.
            if (!message.toString().endsWith(".")) {
                message.append(".");
            }
        }

        // Reached when GPS is on, or when GPS is off and neither service is available. For
        // example, with GPS on only the base text is shown, as a toast; with GPS off and no GMS or
        // HMS, the extended text is shown as a dialog. In both cases the text is also sent to the
        // car app service through withService.
        if (!isProvidersAvailable) {
            CarAppServiceAccessKt.withService(autoMapaService -> {
                autoMapaService.showToast(message.toString());
            });

            if (isITSAvailable) {
                notifyDialog(message.toString());
            } else {
                notifyToast(message.toString());
            }
        }
    }
}
