package unnamed;

public final class ServiceBridgeFactory implements ObjectProvider<DayThemeSetting> {
    /**
     * Forwards the arguments unchanged to ComponentFactory5 and wraps the result with
     * Providers.wrap.
     */
    public static DayThemeSetting create(PreferenceStore4 preferenceStore4, ResourceAccessor resourceAccessor, ThemeController2 themeController2) {
        return Providers.wrap(ComponentFactory5.createDayThemeSetting(preferenceStore4, resourceAccessor, themeController2));
    }
}
