/*
 * Carries one boolean into the native thread, where runInNativeThread passes it to
 * AmSettings.disableAutoAcceptVia.
 */
package unnamed;

import pl.galnovex.common.jni.AmSettings;

public final class AutoAcceptTask extends AbstractNativeTask {

    public final boolean autoAccept;

    public AutoAcceptTask(boolean z) {
        super();
        this.autoAccept = z;
    }

    @Override
    public void runInNativeThread() {
        AmSettings.disableAutoAcceptVia(autoAccept);
    }
}
