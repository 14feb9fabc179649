/*
 * Carries one boolean, false for the no-argument constructor. When run on the native thread, it
 * passes that boolean to applyToggle on the application's AutoMapa object.
 */
package unnamed;

import pl.galnovex.common.GpsStateAwareApplication;

public class AutoMapaToggleTask3 extends AbstractNativeTask {

    public final boolean enabled;


    public AutoMapaToggleTask3() {
        this(false);
    }

    @Override
    public void runInNativeThread() {
        GpsStateAwareApplication.getAutoMapa().applyToggle(enabled);
    }

    public AutoMapaToggleTask3(boolean enabled) {
        this.enabled = enabled;
    }
}
