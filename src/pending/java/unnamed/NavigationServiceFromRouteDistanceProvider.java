/*
 * Supplies a NavigationService that SettingsModule builds from a SoundRouteDistanceSetting;
 * checkNotNullFromProvides throws NullPointerException if that result is null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class NavigationServiceFromRouteDistanceProvider implements Provider2<NavigationService> {
    public static NavigationService provide(SoundRouteDistanceSetting setting) {
        // Static factory; the SettingsModule service goes through Preconditions.checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(SettingsModule.providerOfRouteDistanceSetting(setting));
    }
}
