package unnamed;

public final class DataSourceFactory2 implements ObjectProvider<SubViewModelHolder> {
    /**
     * Builds the switch presenter through the module and wraps it with Providers.of.
     */
    public static SubViewModelHolder provide(LifecycleOwner mapHolder, PoiZoomItem adapter, VoidAction gestureManager) {
        return Providers.of(AutomaticFunctionsModule.provideSwitchPresenter(mapHolder, adapter, gestureManager));
    }
}
