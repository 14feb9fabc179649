/*
 * Stateless factory that builds a MapSettingItem through MapScaleViewModels.createScaleRenderer
 * and fails with NullPointerException if that returns null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ProviderFactory6 implements ObjectProvider<MapSettingItem> {

    public static MapSettingItem create(LifecycleProvider lifecycleProvider, MapScale3DThirdItem mapScale, ThemeViewModel detourListPresenter) {
        return Preconditions.checkNotNullFromProvides(MapScaleViewModels.createScaleRenderer(lifecycleProvider, mapScale, detourListPresenter));
    }
}
