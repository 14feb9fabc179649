package unnamed;

import dagger.internal.Preconditions;

public final class SpeakerOptionSettingsFactory implements ObjectProvider<SpeakerOptionSettings> {

    /**
     * Forwards both dependencies to ComponentFactory5 and returns the result through
     * Preconditions.checkNotNullFromProvides.
     */
    public static SpeakerOptionSettings create(PreferenceStore4 preferenceStore, ResourceAccessor resourceAccessor) {
        return Preconditions.checkNotNullFromProvides(
                ComponentFactory5.createSpeakerOptionSettings(preferenceStore, resourceAccessor));
    }
}
