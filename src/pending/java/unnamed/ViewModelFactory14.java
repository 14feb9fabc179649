package unnamed;

import androidx.lifecycle.ViewModel;

/**
 * Factory that builds a CitySpeedLimitItem from the config, owner and source held by
 * BoundSourceNode.
 */
public class ViewModelFactory14
extends BoundSourceNode<SpeedRoadCitySetting> {
    public ViewModelFactory14(ProviderRegistry providerRegistry, ResourceAccessor resourceAccessor, SpeedRoadCitySetting speedRoadCitySetting) {
        super(providerRegistry, resourceAccessor, speedRoadCitySetting);
    }

    @Override
    public <T extends ViewModel> T create(Class<T> clazz) {
        // isAssignableFrom lets through CitySpeedLimitItem or any of its supertypes, so asking for
        // ViewModel itself also yields a CitySpeedLimitItem; any other class throws.
        if (!clazz.isAssignableFrom(CitySpeedLimitItem.class)) {
            throw new IllegalArgumentException("Wrong view model");
        }
        return (T)new CitySpeedLimitItem(this.config, this.owner, this.source);
    }
}
