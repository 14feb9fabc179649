/*
 * Units settings row: its titles come from string resources, the setting and registry go to
 * SelectableItemsViewModel, and a click calls navigationActions.onWaypointAdded.
 */
package unnamed;

import pl.galnovex.automapa.R;

/**
 * Units row; a click opens the units screen.
 */
public class CalibrationPresenter extends SelectableItemsViewModel {
    public final NavigationActions navigationActions;
    public final int offset;

    public CalibrationPresenter(ResourceAccessor resourceAccessor, UnitsPreferenceController setting, ProviderRegistry providerRegistry, NavigationActions navigationActions, int offset) {
        super(resourceAccessor.getString(R.string.settings_units_title), resourceAccessor.getString(R.string.settings_units_subtitle), setting, providerRegistry);
        this.navigationActions = navigationActions;
        this.offset = offset;
    }

    @Override
    public void onClick() {
        navigationActions.onWaypointAdded();
    }

    @Override
    public int getPosition() {
        // Position is the UNIT key's ordinal shifted by offset; for example, ordinal 3 with offset
        // 2 gives 5.
        return SettingKey.UNIT.ordinal() + offset;
    }
}
