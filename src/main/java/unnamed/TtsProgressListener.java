/*
 * Keeps TtsManager's speaking flag in step with the engine, setting it true when an utterance
 * starts and false when it finishes or fails. Errors are also logged.
 */
package unnamed;

import android.speech.tts.UtteranceProgressListener;
import kotlin.jvm.internal.Intrinsics;

public final class TtsProgressListener extends UtteranceProgressListener {
    @Override
    public void onError(String utteranceId) {
        Intrinsics.checkNotNullParameter(utteranceId, "s");
        // Clearing the flag on error lets speak accept new text again instead of staying blocked.
        TtsManager.INSTANCE.setSpeaking(false);
        LogUtils2.logErrorMessage("TTS", "TTS utterance error: " + utteranceId);
    }

    @Override
    public void onStart(String utteranceId) {
        Intrinsics.checkNotNullParameter(utteranceId, "s");
        TtsManager.INSTANCE.setSpeaking(true);
    }

    @Override
    public void onDone(String utteranceId) {
        Intrinsics.checkNotNullParameter(utteranceId, "s");
        TtsManager.INSTANCE.setSpeaking(false);
    }
}
