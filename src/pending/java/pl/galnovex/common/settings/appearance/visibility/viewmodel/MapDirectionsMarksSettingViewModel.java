/*
 * Represents the map direction marks setting as one clickable row in the visible-elements list.
 * The row's text and its setting reach the generic base class through the constructor. The
 * inherited option field then receives the click, and the list position comes from a SettingsOrder
 * constant.
 */
package pl.galnovex.common.settings.appearance.visibility.viewmodel;

import pl.galnovex.common.R;
import pl.galnovex.common.settings.SettingsClickableOptionWithItemsViewModel;

import unnamed.ProviderRegistry;
import unnamed.MapDirectionsMarksSetting;
import pl.galnovex.common.settings.SettingsOrder;
import unnamed.ResourceAccessor;
import unnamed.NavigationActions;

/**
 * View model for {@link MapDirectionsMarksSetting} map setting.
 */
public class MapDirectionsMarksSettingViewModel extends SettingsClickableOptionWithItemsViewModel<MapDirectionsMarksSetting> {

    public MapDirectionsMarksSettingViewModel(final ResourceAccessor resourceProvider,
                                              final NavigationActions settingsNavigator,
                                              final MapDirectionsMarksSetting option,
                                              final ProviderRegistry appSchedulers) {
        // The accessor and the two resource ids are handed on without being resolved, so the base
        // class decides when the text is looked up.
        super(resourceProvider, R.string.settings_map_show_dir_marks,
                R.string.settings_map_show_dir_marks_subtitle, settingsNavigator, option, appSchedulers);
    }

    @Override
    public int getPosition() {
        // The declaration order of SettingsOrder decides this number, so inserting a constant before
        // this one raises it by one.
        return SettingsOrder.VISIBLE_ELEMENTS_MAP_DIRECTIONS_MARKS.ordinal();
    }

    @Override
    public void onClick() {
        // Forwards the click to the setting in the inherited option field and adds no state or
        // logic of its own.
        option.onMuteToggled();
    }
}
