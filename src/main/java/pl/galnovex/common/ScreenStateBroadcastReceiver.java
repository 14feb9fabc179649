/*
 * Forwards screen broadcasts to a ScreenStateAware listener: screen off calls onTrackingStarted
 * and screen on calls onTrackingStopped, while any other action is ignored.
 */
package pl.galnovex.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import unnamed.ScreenStateAware;

/**
 * Passes the screen going off and on to its listener.
 */
public class ScreenStateBroadcastReceiver extends BroadcastReceiver {

    public final ScreenStateAware listener;

    public ScreenStateBroadcastReceiver(ScreenStateAware listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
            listener.onTrackingStarted();
        } else if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())) {
            listener.onTrackingStopped();
        }
    }

    /**
     * Register this receiver with this filter, since it holds both actions that onReceive handles;
     * a filter missing one would silence that callback.
     */
    public IntentFilter getFilter() {
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        return filter;
    }
}
