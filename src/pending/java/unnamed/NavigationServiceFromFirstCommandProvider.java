/*
 * Supplies a NavigationService that SettingsModule builds from a FirstCommandPreference;
 * checkNotNullFromProvides throws NullPointerException if that result is null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class NavigationServiceFromFirstCommandProvider implements Provider2<NavigationService> {
    public static NavigationService provide(FirstCommandPreference preference) {
        // Static factory; the SettingsModule service goes through Preconditions.checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(SettingsModule.providerOfFirstCommandPreference(preference));
    }
}
