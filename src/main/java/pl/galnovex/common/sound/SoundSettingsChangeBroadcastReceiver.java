/*
 * Broadcast receiver that runs its listener each time the lector-change action arrives, ignoring
 * the intent's contents; createIntentFilter supplies the one action to register it for.
 */
package pl.galnovex.common.sound;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import pl.galnovex.common.util.PrefKeys;

import unnamed.Runnable2;

public class SoundSettingsChangeBroadcastReceiver extends BroadcastReceiver {

    public final String tag = PrefKeys.objectTag(this);

    public Runnable2 listener;

    public SoundSettingsChangeBroadcastReceiver(Runnable2 listener) {
        this.listener = listener;
    }

    public IntentFilter createIntentFilter() {
        return new IntentFilter(PrefKeys.IntentActions.soundLectorChangeAction);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        listener.run();
    }
}
