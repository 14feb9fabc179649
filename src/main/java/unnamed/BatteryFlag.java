/*
 * Checks once, at class load, whether a NOBATTERY file exists in the data directory; the getter
 * returns that fixed result.
 */
package unnamed;

import java.io.File;

public final class BatteryFlag {
    public static final boolean noBattery;
    public static final BatteryFlag INSTANCE = new BatteryFlag();

    public final boolean getNoBattery() {
        return noBattery;
    }

    static {
        noBattery = (new File(AppSettings2.getDataDirectory(), "NOBATTERY")).exists();
    }
}
