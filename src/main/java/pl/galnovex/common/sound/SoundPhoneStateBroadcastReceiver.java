package pl.galnovex.common.sound;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.telephony.TelephonyManager;

import unnamed.CallStateListener;

/**
 * Passes each change of the phone call state to the sound service, so it keeps quiet during
 * calls.
 */
public class SoundPhoneStateBroadcastReceiver extends BroadcastReceiver {

    private final CallStateListener listener;

    public SoundPhoneStateBroadcastReceiver(CallStateListener listener) {
        this.listener = listener;
    }

    public IntentFilter getIntentFilter() {
        return new IntentFilter(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        listener.onCallStateChanged(intent.getStringExtra(TelephonyManager.EXTRA_STATE));
    }
}
