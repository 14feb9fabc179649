/*
 * Settings row for avoiding dirt roads, backed by OverburdenAvoidRoadSetting; a click calls
 * onTextEntered on the navigator.
 */
package unnamed;

import pl.galnovex.automapa.R;

/**
 * Row for avoiding dirt roads; a click opens the option's details.
 */
public class SettingsSearchPresenter extends SelectableItemsViewModel {
    public final NavigationActions navigator;
    public final int positionOffset;

    public SettingsSearchPresenter(ResourceAccessor resources, OverburdenAvoidRoadSetting setting, ProviderRegistry registry, NavigationActions navigator, int positionOffset) {
        super(resources.getString(R.string.settings_avoid_dirt_roads_title), resources.getString(R.string.settings_avoid_dirt_roads_subtitle), setting, registry);
        this.navigator = navigator;
        this.positionOffset = positionOffset;
    }

    @Override
    public int getPosition() {
        // The offset shifts the row; for example, ordinal 5 and offset 2 put it at 7.
        return SettingKey.AVOID_DIRT_ROADS.ordinal() + this.positionOffset;
    }

    @Override
    public void onClick() {
        this.navigator.onTextEntered();
    }
}
