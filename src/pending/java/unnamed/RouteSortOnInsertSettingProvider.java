package unnamed;

public final class RouteSortOnInsertSettingProvider implements ObjectProvider<RouteSortOnInsertSetting> {
    /**
     * Each call builds the setting through ComponentFactory5 and wraps it with Providers.wrap.
     */
    public static RouteSortOnInsertSetting provide(PreferenceStore4 preferenceStore4, ResourceAccessor resourceAccessor) {
        return Providers.wrap(ComponentFactory5.createRouteSortOnInsertSetting(preferenceStore4, resourceAccessor));
    }
}
