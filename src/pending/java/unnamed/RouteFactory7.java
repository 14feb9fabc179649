/*
 * Dagger provider method returning a NightModeController made by ComponentFactory8.createUseCase10
 * from the three given parts.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class RouteFactory7 implements ObjectProvider<NightModeController> {
    public static NightModeController provideRoute(final NightMapSetting nightModeWrapper,
            final LifecycleHolder lifecycle,
            final ThemeViewModel themeViewModel) {
        // checkNotNullFromProvides throws if the factory returns null.
        return Preconditions.checkNotNullFromProvides(ComponentFactory8.createUseCase10(nightModeWrapper, lifecycle, themeViewModel));
    }
}
