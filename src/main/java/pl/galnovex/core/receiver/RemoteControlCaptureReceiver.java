/*
 * Turns media button broadcasts into an in-process signal. For each ACTION_MEDIA_BUTTON intent
 * that carries a KeyEvent, a key-down event is re-sent through LocalBroadcastManager with action
 * "ACTION_CAPTURED_KEY", and the event is stored under CAPTURED_KEY_EXTRA.
 */
package pl.galnovex.core.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import unnamed.LogUtils2;

/**
 * Receives media button events, forwards key-down events as a local broadcast
 * and aborts the original broadcast.
 */
public class RemoteControlCaptureReceiver extends BroadcastReceiver {
    public static final String TAG = "RemoteControlCaptureReceiver";
    /**
     * The extra key is the fully qualified class name plus ".CAPTURED_KEY", so listeners must read
     * the event through this constant.
     */
    public static final String CAPTURED_KEY_EXTRA = RemoteControlCaptureReceiver.class.getName() + ".CAPTURED_KEY";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_MEDIA_BUTTON.equals(intent.getAction())) {
            KeyEvent keyEvent = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
            if (keyEvent != null) {
                LogUtils2.logDebugMessage(TAG, "Key: " + keyEvent);
                if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    Intent capturedKeyIntent = new Intent("ACTION_CAPTURED_KEY");
                    capturedKeyIntent.putExtra(CAPTURED_KEY_EXTRA, keyEvent);
                    LocalBroadcastManager.getInstance(context).sendBroadcast(capturedKeyIntent);
                }
                // The abort runs for key-up events as well as key-down events, so neither one
                // reaches lower-priority receivers of an ordered broadcast. Intents without a
                // KeyEvent pass on untouched.
                abortBroadcast();
            }
        }
    }
}
