/*
 * Reports the volume of stream 3 as a fraction of its maximum, rounded to four decimals; 7 of 15
 * gives rint(4666.67) / 10000 = 0.4667.
 */
package unnamed;

import android.media.AudioManager;

public final class AudioVolumeKt {
  public static final double getNormalizedVolume(AudioManager audioManager) {
    int streamVolume = audioManager.getStreamVolume(3);
    int streamMaxVolume = audioManager.getStreamMaxVolume(3);
    return Math.rint(((double) streamVolume / streamMaxVolume) * 10000) / 10000;
  }
}
