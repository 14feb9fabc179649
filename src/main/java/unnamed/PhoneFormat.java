package unnamed;

import android.telephony.PhoneNumberUtils;

import java.util.Locale;

/**
 * Phone numbers as the user reads them.
 */
public final class PhoneFormat {

    private PhoneFormat() {
    }

    /** The number grouped as in the user's country; a number that cannot be grouped (a short code) as it is. */
    public static String format(String number) {
        if (number == null) {
            return "";
        }
        String formatted = PhoneNumberUtils.formatNumber(number, Locale.getDefault().getCountry());
        return formatted != null ? formatted : number;
    }
}
