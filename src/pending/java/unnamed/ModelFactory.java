package unnamed;

public final class ModelFactory implements ObjectProvider<TruckWidthModel> {

    public static TruckWidthModel create(TruckWidthSetting truckWidthSetting) {
        // Delegates to ComponentFactory5, then passes the result through Providers.wrap.
        return Providers.wrap(ComponentFactory5.provideModel(truckWidthSetting));
    }
}
