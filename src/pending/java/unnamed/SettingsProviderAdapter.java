package unnamed;

public final class SettingsProviderAdapter implements Provider2<MaxSpeedVolumeSetting> {
    /**
     * Wraps the MaxSpeedVolumeSetting built from the bundle and resources.
     */
    public static MaxSpeedVolumeSetting provide(Bundle2 bundle2, ResourceProvider resourceProvider) {
        return Wrappers.wrap(ComponentFactory5.createMaxSpeedVolumeSetting(bundle2, resourceProvider));
    }
}
