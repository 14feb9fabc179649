package unnamed;

/** Tells the sound service that the sound options or the sound settings changed. */
public interface AppBaseService {
    void notifyChanged(boolean soundsOn, boolean voiceOn);

    void notifySettingsChanged();
}
