/*
 * Broadcast receiver that disposes its listener whenever the sound-locale-change action arrives;
 * callers get the matching filter from createIntentFilter and register the receiver themselves.
 */
package pl.galnovex.common.sound;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import pl.galnovex.common.util.PrefKeys;

import unnamed.Disposable;

public class SoundChangeLocaleBroadcastReceiver extends BroadcastReceiver {

    public final String tag = PrefKeys.objectTag(this);

    public Disposable listener;

    public SoundChangeLocaleBroadcastReceiver(Disposable listener) {
        this.listener = listener;
    }

    public IntentFilter createIntentFilter() {
        return new IntentFilter(PrefKeys.IntentActions.soundLocaleChangeAction);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The intent and its extras are ignored, and every matching broadcast calls dispose again.
        listener.dispose();
    }
}
