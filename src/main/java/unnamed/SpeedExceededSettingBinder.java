/*
 * Static methods that each write one value straight into a single field of the given
 * SpeedExceededSettingActivity, so code outside that activity can supply its dependencies. No
 * method reads another's field, so calls can come in any order.
 */
package unnamed;

import pl.galnovex.common.settings.sound.speed.SpeedExceededSettingActivity;
import pl.galnovex.core.theme.ThemeManager;

/**
 * Helpers that each assign one dependency field on {@link SpeedExceededSettingActivity}.
 */
public final class SpeedExceededSettingBinder {
    /**
     * There is no null check, so passing null clears the field and calling twice keeps only the
     * last value.
     */
    public static void setTheme(SpeedExceededSettingActivity activity, ThemeManager value) {
        activity.theme = value;
    }

    /**
     * The value lands in the volumeItem field.
     */
    public static void setAlertConfig(SpeedExceededSettingActivity activity, DefaultPickerViewModel value) {
        activity.volumeItem = value;
    }

    /**
     * The registry is stored in the presenter field.
     */
    public static void setSpeedLimitSource(SpeedExceededSettingActivity activity, ProviderRegistry value) {
        activity.presenter = value;
    }

    /**
     * Stored in settingsModel.
     */
    public static void setAlertSound(SpeedExceededSettingActivity activity, ResourceAccessor value) {
        activity.settingsModel = value;
    }

    /**
     * Stored in alertItem.
     */
    public static void setAlertNotifier(SpeedExceededSettingActivity activity, SpeedLimitWarningPickerViewModel value) {
        activity.alertItem = value;
    }

    /**
     * Stored in speedItem.
     */
    public static void setAlertDisplay(SpeedExceededSettingActivity activity, BaseDslController value) {
        activity.speedItem = value;
    }

    /**
     * Stored in headerView.
     */
    public static void setAlertTimer(SpeedExceededSettingActivity activity, ThemeViewModel value) {
        activity.headerView = value;
    }
}
