/*
 * Passes hardware media-button presses to in-app listeners. For a media-button intent that carries
 * a KeyEvent, each key-down is re-sent as a local broadcast with action "ACTION_CAPTURED_KEY" and
 * the event stored under CAPTURED_KEY. The broadcast is then aborted, whether it was a down or an
 * up event.
 */
package pl.galnovex.common.settings.keycapture.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import unnamed.Logger;

public class RemoteControlCaptureReceiver extends BroadcastReceiver {
	private static final String TAG = RemoteControlCaptureReceiver.class.getSimpleName();
	/**
	 * Extra name, prefixed with the full class name, under which the captured KeyEvent is put in
	 * the local broadcast.
	 */
	public static final String CAPTURED_KEY = RemoteControlCaptureReceiver.class.getName() + ".CAPTURED_KEY";

	@Override
	public void onReceive(Context context, Intent intent) {
		if(!Intent.ACTION_MEDIA_BUTTON.equals(intent.getAction())) {
			return;
		}

		KeyEvent event = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
		if (event == null) {
			return;
		}

		Logger.log(TAG, "Key: " + event);

		// Forwarding only down events gives one capture per press; up events skip this block but
		// are still aborted below.
		if(event.getAction() == KeyEvent.ACTION_DOWN) {
			Intent keyCaptureIntent = new Intent("ACTION_CAPTURED_KEY");
			keyCaptureIntent.putExtra(CAPTURED_KEY, event);
			LocalBroadcastManager.getInstance(context).sendBroadcast(keyCaptureIntent);
		}
		// In an ordered broadcast this keeps lower-priority receivers from getting the media
		// button.
		abortBroadcast();
	}
}
