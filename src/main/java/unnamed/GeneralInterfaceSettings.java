/*
 * A selectable settings entry whose title and subtitle come from string resources; clicking it
 * calls onFeedbackSent on the injected NavigationActions.
 */
package unnamed;

import pl.galnovex.automapa.R;

public class GeneralInterfaceSettings extends SelectableItemsViewModel {
    public final NavigationActions interfaceSettings;

    public GeneralInterfaceSettings(NavigationActions interfaceSettings, ResourceAccessor resourceAccessor, DayThemeSetting dayThemeSetting, ProviderRegistry providerRegistry) {
        super(resourceAccessor.getString(R.string.aam_settings_general_interface_category), resourceAccessor.getString(R.string.settings_interface_subtitle), dayThemeSetting, providerRegistry);
        this.interfaceSettings = interfaceSettings;
    }

    @Override
    public void onClick() {
        this.interfaceSettings.onFeedbackSent();
    }

    @Override
    public int getPosition() {
        // Reordering the SettingKey constants changes the position returned here.
        return SettingKey.INTERFACE.ordinal();
    }
}
