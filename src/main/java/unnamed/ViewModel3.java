/*
 * Fills a text row with a title and a description taken from resources, and hands clicks to the
 * navigation actions.
 */
package unnamed;

import pl.galnovex.automapa.R;

/**
 * Row that opens the automatic functions screen.
 */
public class ViewModel3 extends TextLiveDataItem {
    public final NavigationActions navigationActions;

    public ViewModel3(ResourceAccessor resourceAccessor, NavigationActions navigationActions, ProviderRegistry providerRegistry) {
        super(resourceAccessor.getString(R.string.s_interfacesett_dlg_perform_automatically), resourceAccessor.getString(R.string.settings_automatic_functions_description), providerRegistry);
        this.navigationActions = navigationActions;
    }

    @Override
    public void onClick() {
        // A click calls onNavigationStarted on the actions given to the constructor.
        navigationActions.onNavigationStarted();
    }

    @Override
    public int getPosition() {
        // This is the ordinal of a SettingKey constant, so it changes if that enum is reordered.
        return SettingKey.AUTOMATIC_FUNCTIONS.ordinal();
    }
}
