package unnamed;

public final class WakelockStateProvider implements Apq<DialogHelper> {
    public static DialogHelper createDataSource(LifecycleOwner activityContext, AutomaticPoiZoomSetting wakelockDao, ThemeViewModel backgroundScope) {
        // Stateless; each call delegates to AutomaticFunctionsModule with the arguments as given.
        return Qmu.instanceof__3(AutomaticFunctionsModule.provideRowHolder(activityContext, wakelockDao, backgroundScope));
    }
}
