/*
 * Dagger provider helper that obtains the RouteSettingsItem for a SettingsActivity and settings
 * state through Builder.getViewModel16, throwing if that result is null.
 */
package unnamed;

import pl.galnovex.common.settings.SettingsActivity;
import dagger.internal.Preconditions;

public final class SettingsActivityProvider3 implements Provider2<RouteSettingsItem> {
    public static RouteSettingsItem provide(SettingsActivity activity, SettingsState settingsState) {
        return Preconditions.checkNotNullFromProvides(Builder.getViewModel16(activity, settingsState));
    }
}
