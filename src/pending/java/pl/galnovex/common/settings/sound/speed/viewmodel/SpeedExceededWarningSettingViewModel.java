/*
 * Shows the row that switches the speed exceeded warning itself, typed on
 * SpeedExceededWarningSetting. It adds no state: the superclass receives the title and subtitle
 * resource ids, navigator, setting and schedulers. getPosition reports a SettingsOrder ordinal,
 * and onClick forwards to the inherited option object.
 */
package pl.galnovex.common.settings.sound.speed.viewmodel;

import pl.galnovex.common.R;
import pl.galnovex.common.settings.SettingsClickableOptionWithItemsViewModel;

import unnamed.ProviderRegistry;
import pl.galnovex.common.settings.SettingsOrder;
import unnamed.ResourceAccessor;
import unnamed.NavigationActions;
import unnamed.SpeedExceededWarningSetting;

/**
 * The repeat delay and speed rows subscribe to a setting of this same type, but this row
 * subscribes to nothing, so no setting value drives its enabled state.
 */
public class SpeedExceededWarningSettingViewModel extends SettingsClickableOptionWithItemsViewModel<SpeedExceededWarningSetting> {
    public SpeedExceededWarningSettingViewModel(final ResourceAccessor resourceProvider,
                                                final NavigationActions navigator,
                                                final SpeedExceededWarningSetting item,
                                                final ProviderRegistry appSchedulers) {
        super(resourceProvider,
              R.string.settings_sound_speed_limit_exceeded_warn,
              R.string.settings_sound_speed_limit_exceeded_warn_subtitle,
              navigator,
              item,
              appSchedulers);
    }

    @Override
    public int getPosition() {
        // The id is the enum ordinal, so reordering the SettingsOrder constants changes the id this
        // row reports.
        return SettingsOrder.SPEED_EXCEEDED_WARN.ordinal();
    }

    @Override
    public void onClick() {
        option.onSearchResult();
    }
}
