package unnamed;

import pl.galnovex.common.settings.appearance.scale.MapScaleSettingsActivity;

public final class MapScaleSettingsViewModelProvider implements ObjectProvider<MapScale2DSecondItem> {

    public static MapScale2DSecondItem provide(MapScaleSettingsActivity activity, ScaleHintDependencies dependencies) {

        return Providers.wrap(MapScaleViewModels.getScaleHintViewModel(activity, dependencies));
    }

}
