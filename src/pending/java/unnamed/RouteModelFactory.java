package unnamed;

public final class RouteModelFactory implements ObjectProvider<RouteModel> {
    public static RouteModel provideRouteModel(final PreferenceStore4 resourceProvider, final ResourceAccessor resources) {
        // Passes both dependencies in order to ComponentFactory5.createRouteModel.
        return Providers.of(ComponentFactory5.createRouteModel(resourceProvider, resources));
    }
}
