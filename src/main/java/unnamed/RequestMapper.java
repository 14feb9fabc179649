package unnamed;

import dagger.internal.Preconditions;

public final class RequestMapper implements ObjectProvider<SoundVolumeMinSpeedPreference> {

    public static SoundVolumeMinSpeedPreference map(
            ResourceAccessor resourceAccessor,
            PreferenceStore4 preferenceStore
    ) {
        // Static; the preference is built from the resource accessor and store, then wrapped by
        // Preconditions.checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(ComponentFactory5.createSoundVolumeMinSpeedPreference(resourceAccessor, preferenceStore));
    }

}
