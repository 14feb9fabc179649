package unnamed;

import java.util.List;

/**
 * The voice files found in the voices directory, in their natural order.
 */
public class VoiceFileList {

    public final List<VoiceFile> voices;

    public VoiceFileList(List<VoiceFile> voices) {
        this.voices = voices;
    }

    public List<VoiceFile> getVoices() {
        return voices;
    }
}
