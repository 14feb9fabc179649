/*
 * Shows the row for how often the speed exceeded warning repeats, and keeps it enabled only while
 * the warning setting's value parses as true. Once the superclass is built, the constructor
 * subscribes to the warning setting's stream, and every emitted item goes through selectSilently
 * into setEnabled. The row reports a SettingsOrder ordinal as its position and 4 as its view type,
 * and forwards clicks to the inherited option object.
 */
package pl.galnovex.common.settings.sound.speed.viewmodel;

import pl.galnovex.common.R;
import pl.galnovex.common.settings.SettingsClickableOptionWithItemsViewModel;

import unnamed.ProviderRegistry;
import unnamed.OptionItem;
import pl.galnovex.common.settings.SettingsOrder;
import unnamed.RepeatDelaySetting;
import unnamed.ResourceAccessor;
import unnamed.NavigationActions;
import unnamed.SettingValue;
import unnamed.SpeedExceededWarningSetting;

public class SpeedExceededWarningRepeatDelaySettingViewModel extends SettingsClickableOptionWithItemsViewModel<RepeatDelaySetting> {
    public SpeedExceededWarningRepeatDelaySettingViewModel(final ResourceAccessor resourceProvider,
                                                           final NavigationActions navigator,
                                                           final RepeatDelaySetting item,
                                                           final SpeedExceededWarningSetting speedExceededWarningSetting,
                                                           final ProviderRegistry appSchedulers) {
        super(resourceProvider,
              R.string.settings_sound_speed_limit_exceeded_repeat_title,
              R.string.settings_sound_speed_limit_exceeded_repeat_subtitle,
              navigator,
              item,
              appSchedulers);
        // Enabled only while the speed exceeded warning is switched on
        addSubscription(speedExceededWarningSetting.observe().subscribe(this::selectSilently));
    }

    @Override
    public int getPosition() {
        return SettingsOrder.SPEED_EXCEEDED_WARN_REPEAT.ordinal();
    }

    @Override
    public void onClick() {
        option.onXmlParsed();
    }

    /**
     * Boolean.parseBoolean returns true only for "true", ignoring case, so a null or unexpected
     * value disables the row; an item that is not a SettingValue throws ClassCastException.
     */
    private void selectSilently(OptionItem item) {
        setEnabled(Boolean.parseBoolean(((SettingValue) item).getValue()));
    }

    @Override
    public int getViewType() {
        return 4;
    }
}
