package unnamed;

public final class NavigationProvider4 implements ObjectProvider<ViewModelFactory9> {
    /**
     * All five arguments go unchanged and in order to AutomaticFunctionsModule; the result is
     * returned through Providers.checkNotNull.
     */
    public static ViewModelFactory9 provide(final ProviderRegistry providerRegistry, final ResourceAccessor resourceAccessor, final PoiDriveScaleSetting poiDriveScaleSetting, final NavigationActions navigationActions, final AutoZoomPoiWarnerSetting autoZoomPoiWarnerSetting) {
        return Providers.checkNotNull(AutomaticFunctionsModule.provideFunctionsPresenter(providerRegistry, resourceAccessor, poiDriveScaleSetting, navigationActions, autoZoomPoiWarnerSetting));
    }
}
