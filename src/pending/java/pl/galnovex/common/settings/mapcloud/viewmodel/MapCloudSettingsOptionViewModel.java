/*
 * Map cloud settings option whose items come from the settings source. The cloud provider's events
 * switch it on and off through setEnabled. A click calls onForwardPressed, and its position is the
 * MAP_CLOUD_SETTINGS slot of SettingsOrder plus offset.
 */
package pl.galnovex.common.settings.mapcloud.viewmodel;

import pl.galnovex.common.R;
import pl.galnovex.common.view.options.viewmodel.ClickableOptionWithItemsViewModel;

import unnamed.ProviderRegistry;
import unnamed.CloudProvider;
import pl.galnovex.common.settings.SettingsOrder;
import unnamed.ResourceAccessor;
import unnamed.NavigationActions;
import unnamed.SettingsSource;

public class MapCloudSettingsOptionViewModel extends ClickableOptionWithItemsViewModel {
	private final NavigationActions callback;
	private final int offset;

	public MapCloudSettingsOptionViewModel(
		SettingsSource settingsSource,
		CloudProvider cloudProvider,
		ResourceAccessor resourceProvider,
		ProviderRegistry schedulers,
		NavigationActions callback,
		int offset
	) {
		super(
			resourceProvider.getString(R.string.settings_map_cloud_settings),
			resourceProvider.getString(R.string.settings_map_cloud_settings_subtitle),
			settingsSource,
			schedulers
		);

		this.callback = callback;
		this.offset = offset;
		// Only the subscription is kept; the cloud provider itself is not stored, since nothing
		// else here uses it.
		addSubscription(cloudProvider.getEvents().onEvent(this::setEnabled).subscribe());
	}

	@Override
	public int getViewType() {
		return 4;
	}

	@Override
	public void onClick() {
		callback.onForwardPressed();
	}

	@Override
	public int getPosition() {
		// For example, ordinal 9 with offset 2 gives position 11.
		return SettingsOrder.MAP_CLOUD_SETTINGS.ordinal() + offset;
	}
}
