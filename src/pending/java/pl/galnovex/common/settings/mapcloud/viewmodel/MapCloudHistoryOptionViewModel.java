/*
 * Map cloud history option whose items come from the history source. Its enabled state follows
 * each event from the cloud provider. A click calls onFullscreenToggled, and its position is the
 * MAP_CLOUD_HISTORY slot shifted by offset.
 */
package pl.galnovex.common.settings.mapcloud.viewmodel;

import pl.galnovex.common.R;
import pl.galnovex.common.view.options.viewmodel.ClickableOptionWithItemsViewModel;

import unnamed.ProviderRegistry;
import unnamed.CloudProvider;
import unnamed.HistorySource;
import pl.galnovex.common.settings.SettingsOrder;
import unnamed.ResourceAccessor;
import unnamed.NavigationActions;

public class MapCloudHistoryOptionViewModel extends ClickableOptionWithItemsViewModel {
	private final NavigationActions callback;
	private final int offset;

	public MapCloudHistoryOptionViewModel(
		HistorySource historySettings,
		CloudProvider cloudProvider,
		ResourceAccessor resourceProvider,
		ProviderRegistry schedulers,
		NavigationActions callback,
		int offset
	) {
		super(
			resourceProvider.getString(R.string.settings_map_cloud_history),
			resourceProvider.getString(R.string.settings_map_cloud_history_subtitle),
			historySettings,
			schedulers
		);

		this.callback = callback;
		this.offset = offset;
		// Each cloud event value goes straight to setEnabled, and addSubscription keeps the
		// subscription with this view model.
		addSubscription(cloudProvider.getEvents().onEvent(this::setEnabled).subscribe());
	}

	@Override
	public int getViewType() {
		return 4;
	}

	@Override
	public void onClick() {
		callback.onFullscreenToggled();
	}

	@Override
	public int getPosition() {
		// For example, ordinal 8 with offset 3 gives position 11.
		return SettingsOrder.MAP_CLOUD_HISTORY.ordinal() + offset;
	}
}
