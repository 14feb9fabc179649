/*
 * Builds the ViewModelStoreHolder through ModelFactory7 from the resource accessor, the view model
 * registry and the two truck settings, and rejects a null result with Dagger's check.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class RouteSessionFactory2 implements ObjectProvider<ViewModelStoreHolder> {
    public static ViewModelStoreHolder create(ResourceAccessor parameters, ProviderRegistry viewModels, TruckWidthSetting truckDimensionsActivity, TruckSettingPreference appActivity) {
        return Preconditions.checkNotNullFromProvides(ModelFactory7.build(parameters, viewModels, truckDimensionsActivity, appActivity));
    }
}
