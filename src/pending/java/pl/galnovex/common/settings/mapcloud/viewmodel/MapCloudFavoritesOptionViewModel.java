/*
 * Map cloud favorites option whose items come from the favorites source. Each event from the cloud
 * provider is passed to setEnabled, so the cloud's state turns the option on and off. A click
 * calls onAbortRequested.
 */
package pl.galnovex.common.settings.mapcloud.viewmodel;

import pl.galnovex.common.R;
import pl.galnovex.common.view.options.viewmodel.ClickableOptionWithItemsViewModel;

import unnamed.ProviderRegistry;
import unnamed.CloudProvider;
import unnamed.FavoritesSource;
import pl.galnovex.common.settings.SettingsOrder;
import unnamed.ResourceAccessor;
import unnamed.NavigationActions;

public class MapCloudFavoritesOptionViewModel extends ClickableOptionWithItemsViewModel {
	private final NavigationActions callback;
	private final int offset;

	public MapCloudFavoritesOptionViewModel(
		FavoritesSource favoritesSettings,
		CloudProvider cloudProvider,
		ResourceAccessor resourceProvider,
		ProviderRegistry schedulers,
		NavigationActions callback,
		int offset
	) {
		super(
			resourceProvider.getString(R.string.settings_map_cloud_favorites),
			resourceProvider.getString(R.string.settings_map_cloud_favorites_subtitle),
			favoritesSettings,
			schedulers
		);

		this.callback = callback;
		this.offset = offset;
		// Registering through addSubscription ties the event subscription to this view model
		// rather than leaving it unowned.
		addSubscription(cloudProvider.getEvents().onEvent(this::setEnabled).subscribe());
	}

	@Override
	public int getViewType() {
		return 4;
	}

	@Override
	public void onClick() {
		callback.onAbortRequested();
	}

	@Override
	public int getPosition() {
		// Shifted from its SettingsOrder slot by offset; ordinal 7 with offset 3 gives position 10.
		return SettingsOrder.MAP_CLOUD_FAVORITES.ordinal() + offset;
	}
}
