package unnamed;

import dagger.internal.Preconditions;

public final class ModelFactory implements ObjectProvider<TruckWidthModel> {

    public static TruckWidthModel create(TruckWidthSetting truckWidthSetting) {
        // Delegates to ComponentFactory5, then passes the result through Preconditions.checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(ComponentFactory5.provideModel(truckWidthSetting));
    }
}
