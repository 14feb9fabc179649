/*
 * A settings row for the visible map elements screen: the title and subtitle come from resources,
 * and the click is handed to the navigation actions.
 */
package unnamed;

import pl.galnovex.automapa.R;

/**
 * Row that opens the visible elements screen.
 */
public class PoiSettingsItem extends TextLiveDataItem {
    public final NavigationActions navigationActions;

    public PoiSettingsItem(ResourceAccessor resourceAccessor, ProviderRegistry providerRegistry, NavigationActions navigationActions) {
        super(resourceAccessor.getString(R.string.settings_map_show_elements), resourceAccessor.getString(R.string.settings_visible_elements_subtitle), providerRegistry);
        this.navigationActions = navigationActions;
    }

    @Override
    public void onClick() {
        // Whatever this action does is the row's whole click behaviour.
        navigationActions.onSayCommand();
    }

    @Override
    public int getPosition() {
        // The row's position follows SettingKey's declaration order, so reordering that enum moves
        // the row.
        return SettingKey.VISIBLE_ELEMENTS.ordinal();
    }
}
