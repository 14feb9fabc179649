package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

/**
 * A receiver for one broadcast action: it registers itself for that action on the given context and
 * hands each matching broadcast to handleBroadcast.
 */
public abstract class ActionBroadcastReceiver extends BroadcastReceiver {
    public final String action;

    public ActionBroadcastReceiver(String action, Context context) {
        this.action = action;
        ContextCompat.registerReceiver(context, this, new IntentFilter(action), ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    public abstract void handleBroadcast(Context context, Intent intent);

    @Override
    public void onReceive(Context context, Intent intent) {
        if (action.equals(intent.getAction())) {
            handleBroadcast(context, intent);
        }
    }
}
