package unnamed;

/**
 * Picks the voice used for guidance when the user chose none.
 */
public interface VoiceSelector {
    VoiceFile getDefaultVoice();
}
