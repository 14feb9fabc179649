/*
 * Builds a units configuration from a UnitsMode. It also sets the inherited fraction-digit count
 * and rounding flag.
 */
package unnamed;

import pl.galnovex.common.jni.UnitsMode;

public class UnitsConfig extends SettingsProvider2 {

    public UnitsConfig() {
    }

    static public UnitsConfig create() {
        // The mode comes from the shared SingletonBase instance.
        final UnitsMode tripComputerSetting = SingletonBase.getInstance().createMode();
        return new UnitsConfig(tripComputerSetting);
    }

    public UnitsConfig(final UnitsMode tripComputerSetting) {
        super(tripComputerSetting);
    }

    /**
     * The value goes into the inherited fractionDigits field.
     */
    public void setCounter(final int counter) {
        this.fractionDigits = counter;
    }

    /**
     * The flag is stored as the inherited roundToSignValues.
     */
    public void setFlag(final boolean flag) {
        this.roundToSignValues = flag;
    }
}
