package unnamed;

import android.text.TextUtils;

import pl.galnovex.automapa.R;
import pl.galnovex.common.AppBase;

/**
 * Speed texts of the vehicle speed settings, which the engine keeps in kilometres per hour.
 */
public final class SpeedFormatting {

    private SpeedFormatting() {
    }

    /**
     * The title followed by the speed unit in brackets.
     */
    public static String formatSpeedTitle(String title) {
        return title + " (" + unit() + ")";
    }

    /**
     * The stored value followed by the speed unit; an empty value stays empty.
     */
    public static String formatSpeedValue(String value) {
        return TextUtils.isEmpty(value) ? "" : value + " " + unit();
    }

    private static String unit() {
        return AppBase.getAppCtx().getString(R.string.settings_speed_unit);
    }
}
