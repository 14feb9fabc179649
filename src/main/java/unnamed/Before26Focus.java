/*
 * Pairs an audio focus handle with an AudioManager focus-change listener that reacts to a
 * permanent focus loss. The listener built in the constructor forwards every change to
 * handleFocusChange, which calls onFocusLost only for AUDIOFOCUS_LOSS. onFocusLost clears the
 * inherited granted flag and then runs the inherited callback. getListener hands out that same
 * listener instance for registration.
 */
package unnamed;

import android.media.AudioManager;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Before26Focus extends ConfirmFlag {
    public static final Companion companion = new Companion(null);
    public static final Logger4 logger = null;
    public final AudioFocusHandle audioFocus;
    public final AudioManager.OnAudioFocusChangeListener listener;

    public static final void handleFocusChange(Before26Focus focus, int focusChange) {
        // -1 is AudioManager.AUDIOFOCUS_LOSS; gains, transient losses and ducking requests do
        // nothing here.
        if (focusChange == -1) {
            focus.onFocusLost();
        }
    }

    public Before26Focus(AudioFocusHandle audioFocus) {
        Intrinsics.checkNotNullParameter(audioFocus, "audioFocus");
        this.audioFocus = audioFocus;
        final Before26Focus self = this;
        this.listener = new AudioManager.OnAudioFocusChangeListener() {
            @Override
            public final void onAudioFocusChange(int focusChange) {
                Before26Focus.handleFocusChange(self, focusChange);
            }
        };
    }

    public final AudioManager.OnAudioFocusChangeListener getListener() {
        return this.listener;
    }

    public final void onFocusLost() {
        Logger4 logger4 = logger;
        if (logger4 != null) {
            logger4.info("onFocusLost name=%s", this.audioFocus.getName());
        }
        // The flag is cleared before the callback runs, so the callback already sees
        // granted=false.
        setFlag(false);
        getCallback().invoke();
    }

    @Override
    public String toString() {
        return "Before26Focus(listener=" + this.listener + ", granted=" + isFlag() + ", name=" + this.audioFocus.getName() + ")";
    }

    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
