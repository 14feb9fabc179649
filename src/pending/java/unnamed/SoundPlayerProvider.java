package unnamed;

public final class SoundPlayerProvider implements ObjectProvider<SoundPlayer2> {
    public static SoundPlayer2 create() {
        // Creates the sound player through FeatureFactory and returns it through Providers.wrap.
        return Providers.wrap(FeatureFactory.createSoundPlayer());
    }
}
