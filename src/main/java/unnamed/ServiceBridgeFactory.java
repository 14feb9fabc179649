package unnamed;

import dagger.internal.Preconditions;

public final class ServiceBridgeFactory implements ObjectProvider<DayThemeSetting> {
    /**
     * Forwards the arguments unchanged to ComponentFactory5 and wraps the result with
     * Preconditions.checkNotNullFromProvides.
     */
    public static DayThemeSetting create(PreferenceStore4 preferenceStore4, ResourceAccessor resourceAccessor, ThemeController2 themeController2) {
        return Preconditions.checkNotNullFromProvides(ComponentFactory5.createDayThemeSetting(preferenceStore4, resourceAccessor, themeController2));
    }
}
