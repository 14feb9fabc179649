package unnamed;

import android.media.AudioFocusRequest;

public final class AudioFocusRequestBuilderFactory {
    /**
     * focusGain goes straight to the builder. AudioFocusRequest requires API 26.
     */
    public static AudioFocusRequest.Builder builder(int focusGain) {
        return new AudioFocusRequest.Builder(focusGain);
    }
}
