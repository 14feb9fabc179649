package unnamed;

public final class SettingsSource2Factory implements ObjectProvider<SettingsSource2> {
    /**
     * Builds through ComponentFactory5 and passes the result to Providers.of.
     */
    public static SettingsSource2 create(ResourceAccessor resourceAccessor, PreferenceStore4 preferenceStore4) {
        return Providers.of( ComponentFactory5.createSettingsSource(resourceAccessor,  preferenceStore4));
    }
}
