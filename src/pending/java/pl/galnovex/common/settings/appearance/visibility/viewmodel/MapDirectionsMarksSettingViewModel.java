package pl.galnovex.common.settings.appearance.visibility.viewmodel;

import pl.galnovex.common.R;
import pl.galnovex.common.settings.SettingsClickableOptionWithItemsViewModel;

import unnamed.AppSchedulers;
import unnamed.MapDirectionsMarksSetting;
import unnamed.OptionType;
import unnamed.ResourceProvider;
import unnamed.SettingsNavigator;

/**
 * View model for {@link MapDirectionsMarksSetting} map setting.
 */
public class MapDirectionsMarksSettingViewModel extends SettingsClickableOptionWithItemsViewModel<MapDirectionsMarksSetting> {

    public MapDirectionsMarksSettingViewModel(final ResourceProvider resourceProvider,
                                              final SettingsNavigator settingsNavigator,
                                              final MapDirectionsMarksSetting option,
                                              final AppSchedulers appSchedulers) {
        // The dir_marks ids are handed over unresolved, together with the provider and the option
        // wrapped by this view model.
        super(resourceProvider, R.string.settings_map_show_dir_marks,
                R.string.settings_map_show_dir_marks_subtitle, settingsNavigator, option, appSchedulers);
    }

    @Override
    public int getVisibleElement() {
        // The declaration order of OptionType decides this number, so inserting a constant before
        // this one raises it by one.
        return OptionType.VISIBLE_ELEMENTS_MAP_DIRECTIONS_MARKS.ordinal();
    }

    @Override
    public void onClick() {
        settingsNavigator.openMapDirectionsMarksSettings();
    }
}
