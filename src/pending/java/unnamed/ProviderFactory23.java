package unnamed;

import dagger.internal.Preconditions;

public final class ProviderFactory23 implements Provider2<ViewModelFactory28> {

    /**
     * Static factory; the built factory passes through Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static ViewModelFactory28 create(NavigationActions bluetoothController, ResourceAccessor resourceProvider, TelValue telValue, ProviderRegistry appSchedulers) {
        return Preconditions.checkNotNullFromProvides(ViewModelFactories3.createViewModelFactory(bluetoothController, resourceProvider, telValue, appSchedulers));
    }

}
