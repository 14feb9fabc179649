package unnamed;

import pl.galnovex.automapa.R;
import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * Settings row that opens the main-road speed screen; its title is the fixed string resource.
 */
public class MainRoadSpeedSetting extends SubscribingViewModel<CreationExtras> {

    public MainRoadSpeedSetting(ResourceProvider resourcesProvider, CreationExtras delegate, ProviderRegistry schedulers) {
        super(LiveDataConverter.fromString(resourcesProvider.getString(R.string.settings_speed_road_main)), delegate, schedulers);
    }

    @Override
    public void onClick() {
        delegate.openMainRoadSpeed();
    }

    /**
     * The position is the enum ordinal, so reordering SettingKey moves this row.
     */
    @Override
    public int getPosition() {
        return SettingKey.VEHICLE_DATA_SPEED_LIMITS_MAIN_ROAD_SPEED.ordinal();
    }
}
