/*
 * Action that, when run, passes its stored frequency to
 * AmSettings.soundSafetySpeedWarningFrequency.
 */
package unnamed;

import pl.galnovex.common.jni.AmSettings;

public class SoundSafetyWarningTask extends Action2 {
    public int frequency;

    public SoundSafetyWarningTask(int frequency){
        this.frequency = frequency;
    }

    @Override
    public void run() {
        AmSettings.soundSafetySpeedWarningFrequency(frequency);
    }
}
