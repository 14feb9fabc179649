package pl.galnovex.common.settings.appearance.visibility.viewmodel;

import pl.galnovex.common.R;
import pl.galnovex.common.settings.SettingsClickableOptionWithItemsViewModel;

import unnamed.AppSchedulers;
import unnamed.OptionType;
import unnamed.ResourceProvider;
import unnamed.RoadAssistantSetting;
import unnamed.SettingsNavigator;

/**
 * View model for {@link RoadAssistantSetting} map setting.
 */
public class RoadAssistantSettingViewModel extends SettingsClickableOptionWithItemsViewModel<RoadAssistantSetting> {

    public RoadAssistantSettingViewModel(final ResourceProvider resourceProvider,
                                         final SettingsNavigator settingsNavigator,
                                         final RoadAssistantSetting option,
                                         final AppSchedulers appSchedulers) {
        // The lane assistant strings label this setting, and the ids go to the superclass
        // unresolved.
        super(resourceProvider, R.string.settings_map_show_lane_assistant,
                R.string.settings_map_show_lane_assistant_subtitle, settingsNavigator, option, appSchedulers);
    }

    @Override
    public int getVisibleElement() {
        // This depends on OptionType declaration order, since ordinal() is the constant's
        // zero-based position there.
        return OptionType.VISIBLE_ELEMENTS_ROAD_ASSISTANT.ordinal();
    }

    @Override
    public void onClick() {
        // This only delegates, and the navigator used is the inherited field.
        settingsNavigator.openRoadAssistantSettings();
    }
}
