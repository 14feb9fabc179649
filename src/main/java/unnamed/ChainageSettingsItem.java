/*
 * Settings row built from the show-chainage title and subtitle strings. A click calls
 * onAlertDismissed on the inherited resource.
 */
package unnamed;

import pl.galnovex.automapa.R;

public class ChainageSettingsItem extends LocalizedItem<ChainageSettings> {

    public ChainageSettingsItem(ResourceAccessor resources, NavigationActions navigationActions, ChainageSettings chainageSettings, ProviderRegistry appSchedulers) {
        super(resources, R.string.settings_map_show_chainage, R.string.settings_map_show_chainage_subtitle, navigationActions, chainageSettings, appSchedulers);
    }

    @Override
    public void onClick() {
        resource.onAlertDismissed();
    }

    @Override
    public int getPosition() {
        // The position is the enum ordinal, so reordering SettingKey changes this value.
        return SettingKey.VISIBLE_ELEMENTS_PIQUETAGE.ordinal();
    }
}
