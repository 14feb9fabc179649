/*
 * Shows the speed exceeded warning speed row, which is enabled only while the separate warning
 * setting's value is true. The constructor builds the superclass first and then subscribes to
 * warningSetting, and each emission reaches setEnabled through selectSilently. The position is a
 * SettingsOrder ordinal, the view type is 4, and clicks go to the inherited option object.
 */
package pl.galnovex.common.settings.sound.speed.viewmodel;

import pl.galnovex.common.R;
import pl.galnovex.common.settings.SettingsClickableOptionWithItemsViewModel;

import unnamed.ProviderRegistry;
import unnamed.OptionItem;
import pl.galnovex.common.settings.SettingsOrder;
import unnamed.ResourceAccessor;
import unnamed.NavigationActions;
import unnamed.SettingValue;
import unnamed.SpeedExceededWarningSetting;
import unnamed.SpeedExceededWarningSpeedSetting;

public class SpeedExceededWarningSpeedSettingViewModel extends SettingsClickableOptionWithItemsViewModel<SpeedExceededWarningSpeedSetting> {
    public SpeedExceededWarningSpeedSettingViewModel(final ResourceAccessor resourceProvider,
                                                     final NavigationActions navigator,
                                                     final SpeedExceededWarningSpeedSetting item,
                                                     final SpeedExceededWarningSetting warningSetting,
                                                     final ProviderRegistry appSchedulers) {
        super(resourceProvider,
              R.string.settings_sound_speed_limit_exceeded_by_title,
              R.string.settings_sound_speed_limit_exceeded_by_subtitle,
              navigator,
              item,
              appSchedulers);
        // Enabled only while the speed exceeded warning is switched on
        addSubscription(warningSetting.observe().subscribe(this::selectSilently));
    }

    @Override
    public int getPosition() {
        return SettingsOrder.SPEED_EXCEEDED_WARN_SPEED.ordinal();
    }

    @Override
    public void onClick() {
        option.onTripSaved();
    }

    /**
     * Enables the row only when the SettingValue's text is "true", in any case; any other text or
     * null disables it, and an item of another type throws ClassCastException.
     */
    private void selectSilently(OptionItem item) {
        setEnabled(Boolean.parseBoolean(((SettingValue) item).getValue()));
    }

    @Override
    public int getViewType() {
        return 4;
    }
}
