/*
 * Drives one TextToSpeech engine kept in static state that every caller shares. init creates the
 * engine, and its callback sets Polish, marks the engine ready and installs TtsProgressListener to
 * track the speaking flag. speak queues semicolon-separated parts, speakDelayed schedules one
 * SpeakTask on a shared Timer, and announceDistance speaks staged text followed by a distance.
 * These methods and stop all take the same lock.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import pl.galnovex.common.androidauto.services.AutoMapaCarAppService;
import pl.galnovex.common.androidauto.services.AutoMapaCarAppSession;
import pl.galnovex.common.jni.Automapa;
import pl.galnovex.common.jni.places.VoiceCommandResult;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.text.StringsKt;

public final class TtsManager {
    public static final TtsManager INSTANCE = new TtsManager();
    /**
     * Written only through setSpeaking from engine progress callbacks; speak and announceDistance
     * stay silent while it is true.
     */
    public static volatile boolean speaking;
    /**
     * Holds the single delayed utterance; each speakDelayed call cancels the previous task before
     * it schedules a new one.
     */
    public static TimerTask pendingTask;
    public static volatile boolean ttsReady;
    public static final Timer timer = new Timer();
    public static final Object lock = new Object();
    /**
     * Staged by setPendingText for announceDistance; speak and stop clear it, so a later
     * announcement finds nothing.
     */
    public static volatile String pendingText = null;
    public static volatile TextToSpeech tts = null;

    public final boolean isSpeaking() {
        return speaking;
    }

    public final void init(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // onInit is called back once the engine, requested by package name, finishes initializing.
        tts = new TextToSpeech(context, new TextToSpeech.OnInitListener() {
            @Override
            public final void onInit(int status) {
                TtsManager.onInit(status);
            }
        }, "com.google.android.tts");
    }

    public static final void onInit(int status) {
        // -1 is TextToSpeech.ERROR; any other status counts as success.
        if (-1 != status) {
            TextToSpeech textToSpeech = tts;
            if (textToSpeech != null) {
                textToSpeech.setLanguage(new Locale("pl", "PL"));
            }
            ttsReady = true;
            TextToSpeech engine = tts;
            if (engine != null) {
                engine.setOnUtteranceProgressListener(new TtsProgressListener());
                return;
            }
            return;
        }
        LogUtils2.logErrorMessage("TTS", "initTTS error - status: " + status);
    }

    public final void speakCommand(VoiceCommandResult voiceCommandResult) {
        Intrinsics.checkNotNullParameter(voiceCommandResult, "voiceCommandResult");
        // A delay of zero or less speaks at once; a delay of 2000, for example, goes through the
        // timer and fires two seconds later.
        if (voiceCommandResult.getDelay() > 0) {
            speakDelayed(voiceCommandResult.getTextToRead(), voiceCommandResult.getDelay());
        } else {
            speak(voiceCommandResult.getTextToRead());
        }
    }

    public final void speak(String textToRead) {
        Intrinsics.checkNotNullParameter(textToRead, "textToRead");
        synchronized (lock) {
            // Cleared before any check, so staged text is discarded even when this call speaks
            // nothing.
            INSTANCE.clearPendingText();
            if (INSTANCE.canSpeak()) {
                // Text is dropped, not queued, while the engine is uninitialized or still
                // speaking.
                if (ttsReady && !speaking) {
                    List parts = StringsKt.split(textToRead, new String[]{";"}, false, 0);
                    Bundle bundle = new Bundle();
                    bundle.putString("utteranceId", "TTS_UTTERANCE_ID");
                    Iterator it = parts.iterator();
                    while (it.hasNext()) {
                        String part = (String) it.next();
                        TextToSpeech textToSpeech = tts;
                        if (textToSpeech != null) {
                            // Queue mode 1 is QUEUE_ADD, so each part waits for the previous one;
                            // for example, "Turn left;500 m" plays as two parts in that order.
                            textToSpeech.speak(part, 1, bundle, "TTS_UTTERANCE_ID");
                        }
                    }
                }
                Unit unit = Unit.INSTANCE;
            }
        }
    }

    public final void speakDelayed(String textToRead, long delay) {
        Intrinsics.checkNotNullParameter(textToRead, "textToRead");
        synchronized (lock) {
            TimerTask timerTask = pendingTask;
            // The old task is cancelled even when canSpeak then refuses the new one.
            if (timerTask != null) {
                timerTask.cancel();
            }
            if (INSTANCE.canSpeak()) {
                SpeakTask speakTask = new SpeakTask(textToRead);
                pendingTask = speakTask;
                // When it fires, SpeakTask calls speak, so the ready, speaking and canSpeak checks
                // apply again at that moment.
                timer.schedule(speakTask, delay);
                Unit unit = Unit.INSTANCE;
            }
        }
    }

    // Speaks the pending text followed by the formatted distance
    public final void announceDistance(float distance) {
        // Every path ends by clearing the staged text, so it is announced at most once.
        synchronized (lock) {
            if (INSTANCE.canSpeak()) {
                String text = pendingText;
                if (text != null && !speaking) {
                    TimerTask timerTask = pendingTask;
                    if (timerTask != null) {
                        timerTask.cancel();
                    }
                    // Cancelling the delayed task keeps it from talking over this announcement;
                    // purge then removes it from the timer queue.
                    timer.purge();
                    String normalize = StringsKt.trim((CharSequence) text).toString();
                    // The int cast truncates toward zero, so 1234.9 becomes 1234.
                    String distance2S = Automapa.distance2S((int) distance, true, false, null);
                    Intrinsics.checkNotNullExpressionValue(distance2S, "distance2S(...)");
                    String replace = StringsKt.replace(distance2S, ".", ",", false);
                    // The semicolon makes speak queue the staged text and the distance as two
                    // separate parts.
                    INSTANCE.speak(normalize + ";" + replace);
                }
                INSTANCE.clearPendingText();
                Unit unit = Unit.INSTANCE;
                return;
            }
            INSTANCE.clearPendingText();
        }
    }

    public final void stop() {
        synchronized (lock) {
            TimerTask timerTask = pendingTask;
            if (timerTask != null) {
                timerTask.cancel();
            }
            // Unlike speakDelayed, stop also drops the task reference; tts.stop then interrupts
            // current and queued speech.
            pendingTask = null;
            timer.purge();
            TextToSpeech textToSpeech = tts;
            if (textToSpeech != null) {
                textToSpeech.stop();
            }
            INSTANCE.clearPendingText();
            Unit unit = Unit.INSTANCE;
        }
    }

    public final void setPendingText(String textToRead) {
        Intrinsics.checkNotNullParameter(textToRead, "textToRead");
        pendingText = textToRead;
    }

    public final void clearPendingText() {
        pendingText = null;
    }

    public final boolean canSpeak() {
        AutoMapaCarAppService.Companion serviceBridge = AutoMapaCarAppService.Companion;
        if (serviceBridge.isServiceAvailable()) {
            AutoMapaCarAppSession session = serviceBridge.getSession();
            // Speech is refused only when the service is available, a session exists and that
            // session reports auto drive disabled.
            if (session != null && session.isAutoDriveDisabled()) {
                return false;
            }
            return true;
        }
        return true;
    }

    public final void setSpeaking(boolean speaking) {
        TtsManager.speaking = speaking;
    }
}
