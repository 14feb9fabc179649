/*
 * Provider factory for a configurable component, built from a lifecycle owner, the truck height
 * setting and the theme view model. A null result throws instead of being returned.
 */
package unnamed;

import dagger.internal.Preconditions;
import androidx.lifecycle.LifecycleOwner;

public final class RouteItemFactory implements ObjectProvider<ConfigurableComponent> {
    public static ConfigurableComponent create(LifecycleOwner lifecycleOwner, TruckHeightSetting truckHeightSetting, ThemeViewModel themeViewModel) {
        // Delegates to ModelFactory7.buildComponent and returns the result through Preconditions.checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(ModelFactory7.buildComponent(lifecycleOwner, truckHeightSetting, themeViewModel));
    }
}
