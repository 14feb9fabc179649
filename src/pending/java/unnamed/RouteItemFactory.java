package unnamed;

public final class RouteItemFactory implements ObjectProvider<ConfigurableComponent> {
    public static ConfigurableComponent create(LifecycleOwner lifecycleOwner, TruckHeightSetting truckHeightSetting, ThemeViewModel themeViewModel) {
        // Delegates to ModelFactory7.buildComponent and returns the result through Providers.wrap.
        return Providers.wrap(ModelFactory7.buildComponent(lifecycleOwner, truckHeightSetting, themeViewModel));
    }
}
