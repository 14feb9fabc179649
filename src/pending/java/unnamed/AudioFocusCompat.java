/*
 * Requests and abandons audio focus for an AudioFocusRequestCompat, choosing by the running SDK
 * level. From API 26 it uses the AudioFocusRequest calls; below that it uses the older
 * listener-based AudioManager calls. Both entry points reject null arguments with
 * IllegalArgumentException and return AudioManager's result code, such as
 * AUDIOFOCUS_REQUEST_GRANTED.
 */
package unnamed;

import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;

import androidx.media.AudioFocusRequestCompat;

public final class AudioFocusCompat {
    public static int requestAudioFocus(final AudioManager audioManager, final AudioFocusRequestCompat focusRequest) {
        if (audioManager == null) {
            throw new IllegalArgumentException("AudioManager must not be null");
        }
        if (focusRequest == null) {
            throw new IllegalArgumentException("AudioFocusRequestCompat must not be null");
        }
        // From API 26 the framework request object carries the listener, attributes and gain.
        // Below that, these three are passed separately, and the stream type is derived from the
        // attributes through getLegacyStreamType.
        if (Build.VERSION.SDK_INT >= 26) {
            return AudioFocusApi26.requestAudioFocusRequest(audioManager, focusRequest.getAudioFocusRequest());
        }
        return audioManager.requestAudioFocus(focusRequest.getOnAudioFocusChangeListener(),
                focusRequest.getAudioAttributesCompat().getLegacyStreamType(), focusRequest.getFocusGain());
    }

    public static int abandonAudioFocus(final AudioManager audioManager, final AudioFocusRequestCompat focusRequest) {
        if (audioManager == null) {
            throw new IllegalArgumentException("AudioManager must not be null");
        }
        if (focusRequest == null) {
            throw new IllegalArgumentException("AudioFocusRequestCompat must not be null");
        }
        if (Build.VERSION.SDK_INT >= 26) {
            return AudioFocusApi26.abandonAudioFocusRequest(audioManager, focusRequest.getAudioFocusRequest());
        }
        // The legacy abandon call identifies the request by its listener, so the same compat
        // object used to request focus should be passed here.
        return audioManager.abandonAudioFocus(focusRequest.getOnAudioFocusChangeListener());
    }

    /**
     * These calls exist only from API 26, so they are reached only behind the SDK_INT checks
     * above.
     */
    public static class AudioFocusApi26 {
        public static int abandonAudioFocusRequest(final AudioManager audioManager, final AudioFocusRequest audioFocusRequest) {
            return audioManager.abandonAudioFocusRequest(audioFocusRequest);
        }

        public static int requestAudioFocusRequest(final AudioManager audioManager, final AudioFocusRequest audioFocusRequest) {
            return audioManager.requestAudioFocus(audioFocusRequest);
        }
    }
}
