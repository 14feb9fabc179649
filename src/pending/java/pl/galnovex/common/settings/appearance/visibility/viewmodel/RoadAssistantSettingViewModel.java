/*
 * Turns the road assistant map setting into a clickable row in the visible-elements list. The
 * constructor arguments are passed unchanged to the generic base class, which keeps the setting as
 * the inherited option field. Clicks are delegated to that setting, and the list position is an
 * ordinal of a SettingsOrder constant.
 */
package pl.galnovex.common.settings.appearance.visibility.viewmodel;

import pl.galnovex.common.R;
import pl.galnovex.common.settings.SettingsClickableOptionWithItemsViewModel;

import unnamed.ProviderRegistry;
import pl.galnovex.common.settings.SettingsOrder;
import unnamed.ResourceAccessor;
import unnamed.RoadAssistantSetting;
import unnamed.NavigationActions;

/**
 * View model for {@link RoadAssistantSetting} map setting.
 */
public class RoadAssistantSettingViewModel extends SettingsClickableOptionWithItemsViewModel<RoadAssistantSetting> {

    public RoadAssistantSettingViewModel(final ResourceAccessor resourceProvider,
                                         final NavigationActions settingsNavigator,
                                         final RoadAssistantSetting option,
                                         final ProviderRegistry appSchedulers) {
        // The accessor is passed along with the two resource ids, so no string is looked up in
        // this class.
        super(resourceProvider, R.string.settings_map_show_lane_assistant,
                R.string.settings_map_show_lane_assistant_subtitle, settingsNavigator, option, appSchedulers);
    }

    @Override
    public int getPosition() {
        // This depends on SettingsOrder declaration order, since ordinal() is the constant's
        // zero-based position there.
        return SettingsOrder.VISIBLE_ELEMENTS_ROAD_ASSISTANT.ordinal();
    }

    @Override
    public void onClick() {
        // The click goes to the setting in the inherited option field; the navigator given to the
        // constructor is not used here.
        option.openRoadAssistantSettings();
    }
}
