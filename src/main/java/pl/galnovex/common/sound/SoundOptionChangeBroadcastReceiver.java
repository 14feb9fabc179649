/*
 * Broadcast receiver that turns a sound-play-change broadcast into a two-boolean callback on its
 * listener, with createIntentFilter supplying the single action to register for.
 */
package pl.galnovex.common.sound;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import pl.galnovex.common.util.PrefKeys;

import unnamed.BooleanChangeListener;

public class SoundOptionChangeBroadcastReceiver extends BroadcastReceiver {

    public final String tag = PrefKeys.objectTag(this);

    public BooleanChangeListener listener;

    public SoundOptionChangeBroadcastReceiver(BooleanChangeListener listener) {
        this.listener = listener;
    }

    public IntentFilter createIntentFilter() {
        return new IntentFilter(PrefKeys.IntentActions.soundPlayChangeAction);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Missing extras fall back to defaults, so an intent carrying neither extra results in
        // onChanged(true, false).
        boolean beep = intent.getBooleanExtra("SOUND_PLAY_CHANGE_VALUE", true);
        boolean say = intent.getBooleanExtra("SOUND_PLAY_VOICE_ON_ENABLE", false);
        listener.onChanged(beep, say);
    }
}
