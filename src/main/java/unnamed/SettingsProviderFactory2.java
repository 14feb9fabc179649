/*
 * Provider method that fetches a RouteAfterCreateOption from Builder.getViewModel34 and, via
 * Dagger's check, throws on a null result.
 */
package unnamed;

import pl.galnovex.common.settings.SettingsActivity;
import dagger.internal.Preconditions;

public final class SettingsProviderFactory2 implements Provider2<RouteAfterCreateOption> {
    public static RouteAfterCreateOption provide(SettingsActivity settingsActivity, ViewModelFactory37 factory) {
        return Preconditions.checkNotNullFromProvides(Builder.getViewModel34(settingsActivity, factory));
    }
}
