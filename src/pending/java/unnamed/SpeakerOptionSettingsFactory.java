package unnamed;

public final class SpeakerOptionSettingsFactory implements ObjectProvider<SpeakerOptionSettings> {

    /**
     * Forwards both dependencies to ComponentFactory5 and returns the result through
     * Providers.wrap.
     */
    public static SpeakerOptionSettings create(PreferenceStore4 preferenceStore, ResourceAccessor resourceAccessor) {
        return Providers.wrap(
                ComponentFactory5.createSpeakerOptionSettings(preferenceStore, resourceAccessor));
    }
}
