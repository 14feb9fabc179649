/*
 * A boolean vehicle setting for physical obstacles whose preference key and fallback value both
 * come from string resources. When addItem receives a BaseEntry it also posts a BreakSignEvent,
 * may save the break-sign setting and then starts the navigation callback.
 */
package unnamed;

import androidx.annotation.NonNull;

import pl.galnovex.automapa.R;

public class PhysicalObstaclesSettingItem extends BooleanPreference {

	public final NavigationCallback navigationCallback;
	public final VehicleBreakSignSetting vehicleBreakSignSetting;

	public PhysicalObstaclesSettingItem(
		@NonNull final PreferenceStore4 preferenceStore,
		@NonNull final ResourceAccessor resourceAccessor,
		@NonNull final NavigationCallback navigationCallback,
		@NonNull final VehicleBreakSignSetting vehicleBreakSignSetting
	) {
		super(preferenceStore, resourceAccessor);
		this.navigationCallback = navigationCallback;
		this.vehicleBreakSignSetting = vehicleBreakSignSetting;
	}

	@NonNull
	@Override
	public String getKey2() {
		return resources.getString(R.string.settings_vehicle_data_physical_obstacles_key);
	}

	@Override
	public void addItem(final NamedItem2 namedItem) {
		super.addItem(namedItem);
		// Only BaseEntry items trigger these side effects; the event is posted first, the
		// break-sign value is saved only while PrefsHelper.isDefaultFlag() is true, and
		// navigationCallback.onStart() runs last whether or not the save happened.
		if (namedItem instanceof BaseEntry) {
			EventBus2.getBus().post(new BreakSignEvent());
			if (PrefsHelper.isDefaultFlag()) {
				vehicleBreakSignSetting.saveValue();
			}
			navigationCallback.onStart();
		}
	}

	@Override
	@NonNull
	public String getFallbackKey() {
		return resources.getString(R.string.settings_vehicle_data_physical_obstacles_default_value);
	}
}
