package unnamed;

import dagger.internal.Preconditions;

public final class SoundPlayerProvider implements ObjectProvider<SoundPlayer2> {
    public static SoundPlayer2 create() {
        // Creates the sound player through FeatureFactory and returns it through Preconditions.checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(FeatureFactory.createSoundPlayer());
    }
}
