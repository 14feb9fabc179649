package unnamed;

import pl.galnovex.common.jni.AmSettings;

/**
 * Sends the fixed voice volume to the engine.
 */
public class ControlVolumeEvent extends AbstractNativeTask {

    public final int volume;

    public ControlVolumeEvent(int volume) {
        this.volume = volume;
    }

    @Override
    public void runInNativeThread() {
        AmSettings.soundControlVolume(volume);
    }
}
