package unnamed;

public final class PlaceSelectionModelFactory implements ObjectProvider<PlaceSelectionModel>{

    /**
     * Factoryメソッド
     */
    public static PlaceSelectionModel fromRegistry(ProviderRegistry registry) {
        // The model from createPlaceSelectionModel passes through Providers.checkNotNull before it
        // is returned.
        return Providers.checkNotNull(FeatureFactory.createPlaceSelectionModel(registry));
    }
}
