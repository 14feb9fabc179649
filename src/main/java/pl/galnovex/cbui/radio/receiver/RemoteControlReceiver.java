package pl.galnovex.cbui.radio.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.common.collect.ImmutableList;

import unnamed.AppServices;
import unnamed.Logger;

/**
 * Forwards configured media button presses, gated by a time window opened by the first configured
 * key.
 */
public class RemoteControlReceiver extends BroadcastReceiver
{
    public static final String TAG = RemoteControlReceiver.class.getSimpleName();
    public static final String KEY_EVENT_EXTRA = RemoteControlReceiver.class.getName() + ".EXTRA_KEY_EVENT";

    /**
     * Starts at 0, so keys other than the first are dropped until the first key has been seen.
     * Static: the system makes a new receiver for each broadcast.
     */
    public static long lastEventMillis;

    @Override
    public void onReceive(Context context,
                          Intent intent)
    {
        if (!Intent.ACTION_MEDIA_BUTTON.equals(intent.getAction()))
        {
            return;
        }

        final KeyEvent event = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);

        if (null == event)
        {
            return;
        }

        // Wall-clock time of receipt, not the KeyEvent's own timestamp.
        long eventTime = System.currentTimeMillis();

        Logger.debug(TAG, "Key: " + event);

        final ImmutableList<Integer> keyCodes = AppServices.get().getKeyCodes(context);

        // Keys outside the configured list are never dispatched.
        if (keyCodes.isEmpty() || !keyCodes.contains(event.getKeyCode()))
        {
            return;
        }

        // The first configured key opens a one-second window in which the other keys are dispatched
        if (keyCodes.get(0) == event.getKeyCode())
        {
            lastEventMillis = eventTime;
        }

        // First key at 10000 ms: another key at 10800 is dispatched, one at 11001 is dropped.
        // Exactly 11000 still passes. The first key itself always passes, as it has just reset the
        // window.
        if (lastEventMillis + 1000 < eventTime)
        {
            return;
        }

        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("ACTION_KEY_EVENT").putExtra(KEY_EVENT_EXTRA, event));
    }
}
