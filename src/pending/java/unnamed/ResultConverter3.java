package unnamed;

/**
 * Creates the context via ComponentFactory5 and passes the result through Providers.checkNotNull.
 */
public final class ResultConverter3 implements ObjectProvider<SettingsItemContext> {
    public static SettingsItemContext create(PreferenceStore4 preferenceStore, ResourceAccessor resourceAccessor, OutlineSettingsSink outlineSettingsApi) {
        return Providers.checkNotNull(ComponentFactory5.createSettingsItemContext(preferenceStore, resourceAccessor, outlineSettingsApi));
    }
}
