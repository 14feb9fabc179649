/*
 * Settings item with fixed title and subtitle strings. A click calls onWarningShown on the
 * injected actions object, and the position is the VEHICLE_DATA ordinal shifted by a fixed offset.
 */
package unnamed;

import pl.galnovex.automapa.R;

public class VehicleDataMenuItem extends TextLiveDataItem {
	public final NavigationActions vehicleDataSettings;
	public final int positionOffset;

	public VehicleDataMenuItem(ResourceAccessor resources, ProviderRegistry providerRegistry,
							   NavigationActions vehicleDataSettings, int positionOffset) {
		super(resources.getString(R.string.settings_traffic_vehicle_data), resources.getString(R.string.settings_vehicle_data_subtitle),
				providerRegistry);
		this.vehicleDataSettings = vehicleDataSettings;
		this.positionOffset = positionOffset;
	}

	@Override
	public void onClick() {
		vehicleDataSettings.onWarningShown();
	}

	@Override
	public int getPosition() {
		// For example, ordinal 3 with offset 2 gives position 5.
		return SettingKey.VEHICLE_DATA.ordinal() + positionOffset;
	}
}
