package unnamed;

import pl.galnovex.common.jni.AmSettings;
import pl.galnovex.common.jni.DrawAddressMode;

/**
 * Sends the chosen estate-numeration (address drawing) mode to the engine.
 */
public class AddressModeChangedEvent extends AbstractNativeTask {

    public final DrawAddressMode mode;

    public AddressModeChangedEvent(DrawAddressMode mode) {
        this.mode = mode;
    }

    @Override
    public void runInNativeThread() {
        AmSettings.forceDrawAddressMode(mode);
    }
}
