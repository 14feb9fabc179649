package unnamed;

public final class ProviderFactory6 implements ObjectProvider<MapSettingItem> {

    /**
     * Builds via MapScaleViewModels.createScaleRenderer with these three arguments, then wraps the
     * result.
     */
    public static MapSettingItem create(LifecycleProvider lifecycleProvider, MapScale3DThirdItem mapScale, ThemeViewModel detourListPresenter) {
        return Providers.wrap(MapScaleViewModels.createScaleRenderer(lifecycleProvider, mapScale, detourListPresenter));
    }
}
