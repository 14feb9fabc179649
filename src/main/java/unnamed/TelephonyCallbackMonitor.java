package unnamed;

import android.content.Context;
import android.telephony.TelephonyCallback;
import android.telephony.TelephonyManager;

import androidx.annotation.RequiresApi;

/**
 * The call state through TelephonyCallback (Android 12 and later): idle, ringing and off-hook are
 * reported as 0, 1 and 2.
 */
@RequiresApi(31)
public final class TelephonyCallbackMonitor extends ListenableState {
    private final TelephonyManager telephonyManager =
        (TelephonyManager) LibCore.getAppContext().getSystemService(Context.TELEPHONY_SERVICE);

    private final CallStateCallback callback = new CallStateCallback();

    private final class CallStateCallback extends TelephonyCallback implements TelephonyCallback.CallStateListener {
        @Override
        public void onCallStateChanged(int state) {
            switch (state) {
                case TelephonyManager.CALL_STATE_IDLE:
                    notifyListeners(0);
                    break;
                case TelephonyManager.CALL_STATE_RINGING:
                    notifyListeners(1);
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    notifyListeners(2);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * True only while a call is ringing or off-hook.
     */
    @Override
    public boolean isSupported() {
        return telephonyManager.getCallState() != TelephonyManager.CALL_STATE_IDLE;
    }

    @Override
    public boolean initialize() {
        // A device refuses the call-state callback without READ_PHONE_STATE: false leaves it to the next
        // listener (the map's onReadPhoneStateGranted).
        if (!PermissionManager.getInstance().hasReadPhoneState()) {
            return false;
        }
        telephonyManager.registerTelephonyCallback(LibCore.getAppContext().getMainExecutor(), callback);
        return true;
    }

    @Override
    public void onNoListeners() {
        telephonyManager.unregisterTelephonyCallback(callback);
    }
}
