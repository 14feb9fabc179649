package unnamed;

public final class RouteProviderFactory3 implements ObjectProvider<PositionedLayer> {
    public static PositionedLayer create(LifecycleHost lifecycleOwner, Pos navigationViewModelBuilder, ThemeViewModel themePolicy) {
        // Creates the positioned layer and passes it through Providers.wrap.
        return Providers.wrap(ModelFactory7.createLayer(lifecycleOwner, navigationViewModelBuilder, themePolicy));
    }
}
