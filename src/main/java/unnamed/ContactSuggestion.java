package unnamed;

import android.telephony.PhoneNumberUtils;

import java.util.Locale;

/**
 * A phone contact offered while typing a number: its name and number.
 */
public class ContactSuggestion {
    private final String name;
    private final String number;

    public ContactSuggestion(String name, String number) {
        this.name = name;
        this.number = number;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    /**
     * The number grouped the way the device's country writes it; unchanged when it cannot be
     * formatted.
     */
    public static String format(String number) {
        String formatted = PhoneNumberUtils.formatNumber(number, Locale.getDefault().getCountry());
        return formatted == null ? number : formatted;
    }

    @Override
    public String toString() {
        return number;
    }
}
