/*
 * Supplies a CachedRouteLoader built by ViewModelFactories2 from a lifecycle owner, speed limit
 * item and theme view model, throwing on null.
 */
package unnamed;

import dagger.internal.Preconditions;
import androidx.lifecycle.LifecycleOwner;

public final class CachedRouteLoaderProvider implements ObjectProvider<CachedRouteLoader> {
    public static CachedRouteLoader provide(LifecycleOwner lifecycleOwner, CitySpeedLimitItem citySpeedLimitItem, ThemeViewModel themeViewModel) {
        return Preconditions.checkNotNullFromProvides(ViewModelFactories2.createCachedRouteLoader(lifecycleOwner, citySpeedLimitItem, themeViewModel));
    }
}
