package unnamed;

public final class StartupControllerProvider implements ObjectProvider<StartupController> {
    public static StartupController create(LoadingVisibilityStore visibilityStore, ChangeMapViewModeUseCase changeMapViewModeUseCase, CancelPointOptionsBarUseCase cancelPointOptionsBarUseCase) {
        return Providers.unwrap(FeatureFactory.createStartupController(visibilityStore, changeMapViewModeUseCase, cancelPointOptionsBarUseCase));
    }
}
