/*
 * Picks the Android audio stream for the app's sound output and, on device types 3 and 11, raises
 * that stream to its maximum volume. For those types getAudioStreamType returns the notification
 * stream. Otherwise it returns the voice-call stream while Bluetooth reports an SCO connection,
 * and the music stream if not. adjustStreamVolume reuses that choice.
 */
package unnamed;

import android.content.Context;
import android.media.AudioManager;

import com.google.common.collect.ImmutableSet;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.jni.DeviceType;
import pl.galnovex.core.Bluetooth;

public class AudioStreamHelper {

    public static void adjustStreamVolume() {
        // Other device types return without touching any volume. For types 3 and 11
        // getAudioStreamType always gives STREAM_NOTIFICATION, so that is the stream raised.
        if (DeviceType.getInstance().getType() == 3
                || DeviceType.getInstance().getType() == 11) {
            int audioStreamType = getAudioStreamType();
            final AudioManager audioManager = (AudioManager) AppBase.getAppCtx().getSystemService(Context.AUDIO_SERVICE);
            if (audioManager != null) {
                final int maxVolume = audioManager.getStreamMaxVolume(audioStreamType);
                // Flags 0 ask for no volume UI and no feedback sound.
                audioManager.setStreamVolume(audioStreamType, maxVolume, 0);
            }
        }
    }

    public static int getAudioStreamType() {
        if (ImmutableSet.of(3, 11).contains(DeviceType.getInstance().getType())) {
            return AudioManager.STREAM_NOTIFICATION;
        } else {
            Bluetooth bluetooth = AppBase.getBluetooth();
            // With no Bluetooth object the choice falls back to the music stream.
            return bluetooth == null ? AudioManager.STREAM_MUSIC
                    : (bluetooth.isScoConnected() ? AudioManager.STREAM_VOICE_CALL : AudioManager.STREAM_MUSIC);
        }
    }
}
