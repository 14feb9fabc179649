/*
 * Reports the device maker in lower case, using Locale.ENGLISH so the result is the same in every
 * locale, or "" when unset, and compares it to "meizu".
 */
package unnamed;

import android.os.Build;

import java.util.Locale;

public class DeviceManufacturer {
    public static String getManufacturer() {
        if (Build.MANUFACTURER != null) {
            return Build.MANUFACTURER.toLowerCase(Locale.ENGLISH);
        }
        return "";
    }

    public static boolean isMeizu() {
        return getManufacturer().equals("meizu");
    }
}
