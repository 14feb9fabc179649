/*
 * Dagger-style provider whose create passes its five arguments unchanged to
 * ViewModelFactories.createItemViewModel and throws if the result is null, so callers never
 * receive null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ItemViewModelFactory implements ObjectProvider<ItemViewModel> {

    public static ItemViewModel create(ResourceAccessor resources, ProviderRegistry appSchedulers, RouteStepCounter billingProductListFactory, SettingsItem billingProductList, NavigationActions navigationActions) {
        return Preconditions.checkNotNullFromProvides(ViewModelFactories.createItemViewModel(resources, appSchedulers, billingProductListFactory, billingProductList, navigationActions));
    }
}
