package unnamed;

import pl.galnovex.common.jni.AmSettings;

/**
 * Sends whether the voice volume is controlled and whether it follows the speed to the engine.
 */
public class VoiceSettingsEvent extends AbstractNativeTask {

    public final MapSettings mapSettings;
    public final boolean voiceActive;
    public final boolean voiceAutoControl;

    public VoiceSettingsEvent(MapSettings mapSettings, boolean voiceActive, boolean voiceAutoControl) {
        this.mapSettings = mapSettings;
        this.voiceActive = voiceActive;
        this.voiceAutoControl = voiceAutoControl;
    }

    @Override
    public void runInNativeThread() {
        AmSettings.soundControl(voiceActive);
        AmSettings.soundChangeWithSpeed(voiceAutoControl);
    }
}
