/*
 * A native task holding a units mode, which it passes to the engine's general settings when it
 * runs on the native thread.
 */
package unnamed;

import pl.galnovex.common.jni.UnitsMode;
import pl.galnovex.common.jni.AmSettings;

/**
 * Sends the units system the user chose.
 */
public class UnitsChangedEvent extends AbstractNativeTask {

    public final UnitsMode units;

    public UnitsChangedEvent(UnitsMode units) {
        this.units = units;
    }

    @Override
    public void runInNativeThread() {
        AmSettings.generalUnits(units);
    }
}
