/*
 * Creates view models for a FerrySpeedSetting, passing the config, owner and setting it holds to
 * the one model type it supports.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

public class AnalyticsViewModelFactory extends BoundSourceNode<FerrySpeedSetting> {

    public AnalyticsViewModelFactory(ProviderRegistry config, ResourceAccessor owner, FerrySpeedSetting setting) {
        super(config, owner, setting);
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Matches when the requested class is SpeedLimitFerryRoadItem or a supertype of it; any
        // other class throws IllegalArgumentException.
        if (modelClass.isAssignableFrom(SpeedLimitFerryRoadItem.class)) {
            return (T) new SpeedLimitFerryRoadItem(config, owner, setting);
        }
        throw new IllegalArgumentException("Wrong view model");
    }
}
