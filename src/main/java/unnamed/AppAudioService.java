/*
 * Turns the two AppBaseService calls into application-wide broadcasts: one carries the sound and
 * voice switches as extras, the other carries no data.
 */
package unnamed;

import android.content.Intent;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.util.PrefKeys;

/** Sends the broadcasts that SoundService's option and settings receivers listen to. */
public final class AppAudioService implements AppBaseService {

    private final AppBase appBase;

    public AppAudioService(AppBase appBase) {
        this.appBase = appBase;
    }

    @Override
    public void notifyChanged(boolean soundsOn, boolean voiceOn) {
        Intent intent = new Intent(PrefKeys.IntentActions.soundPlayChangeAction);
        // The extra keys are plain string literals, so the receiving side reads these exact names.
        intent.putExtra("SOUND_PLAY_CHANGE_VALUE", soundsOn);
        intent.putExtra("SOUND_PLAY_VOICE_ON_ENABLE", voiceOn);
        appBase.sendBroadcast(intent);
    }

    @Override
    public void notifySettingsChanged() {
        appBase.sendBroadcast(new Intent(PrefKeys.IntentActions.soundLectorChangeAction));
    }
}
