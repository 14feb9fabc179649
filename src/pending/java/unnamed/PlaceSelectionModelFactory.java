package unnamed;

import dagger.internal.Preconditions;

public final class PlaceSelectionModelFactory implements ObjectProvider<PlaceSelectionModel>{

    /**
     * Factoryメソッド
     */
    public static PlaceSelectionModel fromRegistry(ProviderRegistry registry) {
        // The model from createPlaceSelectionModel passes through Preconditions.checkNotNullFromProvides before it
        // is returned.
        return Preconditions.checkNotNullFromProvides(FeatureFactory.createPlaceSelectionModel(registry));
    }
}
