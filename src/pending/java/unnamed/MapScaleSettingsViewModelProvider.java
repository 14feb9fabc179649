/*
 * Supplies a MapScale2DSecondItem for a MapScaleSettingsActivity by delegating to
 * MapScaleViewModels.getScaleHintViewModel. Dagger's checkNotNullFromProvides makes a null result
 * throw instead of being injected.
 */
package unnamed;

import pl.galnovex.common.settings.appearance.scale.MapScaleSettingsActivity;
import dagger.internal.Preconditions;

public final class MapScaleSettingsViewModelProvider implements ObjectProvider<MapScale2DSecondItem> {

    public static MapScale2DSecondItem provide(MapScaleSettingsActivity activity, ScaleHintDependencies dependencies) {

        return Preconditions.checkNotNullFromProvides(MapScaleViewModels.getScaleHintViewModel(activity, dependencies));
    }

}
