package pl.galnovex.common.settings.appearance.visibility.viewmodel;

import pl.galnovex.common.R;
import pl.galnovex.common.settings.SettingsClickableOptionWithItemsViewModel;

import unnamed.AppSchedulers;
import unnamed.HorizontalLabelsSetting;
import unnamed.OptionType;
import unnamed.ResourceProvider;
import unnamed.SettingsNavigator;

/**
 * View model for {@link HorizontalLabelsSetting} map setting.
 */
public class HorizontalLabelsSettingViewModel extends SettingsClickableOptionWithItemsViewModel<HorizontalLabelsSetting> {

    public HorizontalLabelsSettingViewModel(final ResourceProvider resourceProvider,
                                            final SettingsNavigator settingsNavigator,
                                            final HorizontalLabelsSetting option,
                                            final AppSchedulers appSchedulers) {
        // The title and subtitle are resource ids, and the superclass receives the provider
        // alongside them.
        super(resourceProvider, R.string.settings_map_show_horizontal_labels_title,
                R.string.settings_map_show_horizontal_labels_subtitle, settingsNavigator, option, appSchedulers);
    }

    @Override
    public int getVisibleElement() {
        // This returns an enum ordinal, which depends on the constant's position in OptionType, so
        // moving constants there changes it.
        return OptionType.VISIBLE_ELEMENTS_HORIZONTAL_LABELS.ordinal();
    }

    @Override
    public void onClick() {
        // This only navigates, and nothing on this view model changes on click.
        settingsNavigator.openHorizontalLabelsSettings();
    }
}
