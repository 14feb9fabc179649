/*
 * Truck width entry of the vehicle data settings, titled and subtitled from string resources, with
 * clicks forwarded to the inherited settings navigator.
 */
package unnamed;

import androidx.annotation.NonNull;

import pl.galnovex.automapa.R;

public class TruckWidthSetting2 extends DefaultTruckParametersSettingsViewModel<TruckWidthSetting> {

	public TruckWidthSetting2(
		@NonNull ResourceAccessor resourceAccessor,
		@NonNull TruckWidthSetting setting,
		@NonNull TruckSettingPreference preference,
		@NonNull ProviderRegistry providerRegistry
	) {
		super(
			resourceAccessor.getString(R.string.settings_vehicle_data_truck_width),
			resourceAccessor.getString(R.string.settings_vehicle_data_truck_size_subtitle),
			setting,
			preference,
			providerRegistry
		);
	}

	@Override
	public void onClick() {
		settingsNavigator.onCacheCleared();
	}


	@Override
	public int getPosition() {
		// The position is the enum ordinal, so reordering SettingKey constants moves this entry.
		return SettingKey.VEHICLE_DATA_TRUCK_PARAMS_WIDTH.ordinal();
	}
}
