package unnamed;

import dagger.internal.Preconditions;

public final class NavigationProvider4 implements ObjectProvider<ViewModelFactory9> {
    /**
     * All five arguments go unchanged and in order to AutomaticFunctionsModule; the result is
     * returned through Preconditions.checkNotNullFromProvides.
     */
    public static ViewModelFactory9 provide(final ProviderRegistry providerRegistry, final ResourceAccessor resourceAccessor, final PoiDriveScaleSetting poiDriveScaleSetting, final NavigationActions navigationActions, final AutoZoomPoiWarnerSetting autoZoomPoiWarnerSetting) {
        return Preconditions.checkNotNullFromProvides(AutomaticFunctionsModule.provideFunctionsPresenter(providerRegistry, resourceAccessor, poiDriveScaleSetting, navigationActions, autoZoomPoiWarnerSetting));
    }
}
