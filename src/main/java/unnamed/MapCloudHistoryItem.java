/*
 * Settings list item for map cloud history, titled and subtitled from string resources. Its
 * enabled flag tracks the presenter's observable, a click goes to the navigation actions, and its
 * position comes from the setting key's ordinal plus an offset.
 */
package unnamed;

import pl.galnovex.automapa.R;

public class MapCloudHistoryItem extends SelectableItemsViewModel {

    public final NavigationActions cloudController;
    public final int positionOffset;


    public MapCloudHistoryItem(ApiConfig2 apiConfig2, CloudControlPresenter presenter, ResourceAccessor resources, ProviderRegistry registry, NavigationActions cloudController, int positionOffset) {
        super(resources.getString(R.string.settings_map_cloud_history), resources.getString(R.string.settings_map_cloud_history_subtitle), apiConfig2, registry);
        this.cloudController = cloudController;
        this.positionOffset = positionOffset;
        // The enabled state follows the presenter's observable. The disposable goes to
        // addDisposable so it is tracked with this item.
        addDisposable(
                presenter.getEnabledObservable()
                        .subscribe(enabled::setValue));
    }

    @Override
    public int count() {
        // Fixed value that does not depend on the item's state.
        return 4;
    }

    @Override
    public void onClick() {
        // A click only forwards to onFullscreenToggled on the injected navigation actions.
        cloudController.onFullscreenToggled();
    }

    @Override
    public int getPosition() {
        // Example: with an offset of 2, the position is the MAP_CLOUD_HISTORY ordinal plus 2.
        return SettingKey.MAP_CLOUD_HISTORY.ordinal() + positionOffset;
    }
}
