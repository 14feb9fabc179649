/*
 * Provides ThemeDefaults by passing its three arguments unchanged to
 * ComponentFactory8.createUseCase54, and throws NullPointerException if that returns null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class RouteCalculatorProvider implements ObjectProvider<ThemeDefaults> {
    public static ThemeDefaults provide(final SettingsHost settingsHost, final CloudFavoritesEntry cloudFavoritesEntry, final ThemeViewModel themeViewModel) {
        return Preconditions.checkNotNullFromProvides(ComponentFactory8.createUseCase54(settingsHost, cloudFavoritesEntry, themeViewModel));
    }
}
