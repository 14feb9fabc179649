/*
 * Settings list item for removing the map cloud account, whose enabled state combines the
 * presenter's enabled stream with the account store. The constructor fills in title and subtitle
 * from resources and subscribes at once. Clicks go to the navigation actions, and the list
 * position is derived from the offset plus the setting key's ordinal.
 */
package unnamed;

import pl.galnovex.automapa.R;

public class RemoveMapCloudAccountItem extends SelectableItemsViewModel {

	public final NavigationActions removeAction;
	public final int positionOffset;
	public final MapCloudSession accountStore;

	public RemoveMapCloudAccountItem(final ApiConfig2 apiConfig,
									 final CloudControlPresenter presenter,
									 final ResourceAccessor resourceAccessor,
									 final ProviderRegistry providerRegistry,
									 final NavigationActions navigationActions,
									 final MapCloudSession accountStore,
									 int positionOffset) {
		super(resourceAccessor.getString(R.string.settings_mapcloud_remove_account_title),
				resourceAccessor.getString(R.string.settings_mapcloud_remove_account_subtitle),
				apiConfig, providerRegistry);

		this.removeAction = navigationActions;
		this.accountStore = accountStore;
		this.positionOffset = positionOffset;

		subscribeToAvailability(presenter);
	}

	// Keeps the item available only while enabled and no account is active.
	public final void subscribeToAvailability(final CloudControlPresenter presenter) {
		final RemoveMapCloudAccountItem self = this;

		addDisposable(presenter.getEnabledObservable()
				.subscribe(self::onAvailabilityChanged));
	}

	public final void onAvailabilityChanged(Boolean enabled) throws Exception {
		// isActive is read only when the presenter emits, so a change in the account alone does
		// not refresh the item until the next emission.
		final boolean accountActive = accountStore.isActive();
		this.enabled.setValue(enabled && !accountActive);
	}

	@Override
	public int count() {
		return 4;
	}

	@Override
	public void onClick() {
		removeAction.onInstanceChecked();
	}

	@Override
	public int getPosition() {
		// For example, an offset of 10 with an ordinal of 3 gives position 13.
		return positionOffset + SettingKey.MAP_CLOUD_REMOVE.ordinal();
	}
}
