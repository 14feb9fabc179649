/*
 * A native-thread task that reads whether AutoMapa is enabled from the application and keeps the
 * answer in a public flag.
 */
package unnamed;

import pl.galnovex.common.GpsStateAwareApplication;

public class AutoMapaStateTask extends AbstractNativeTask {

    public boolean autoMapaEnabled;


    public boolean isAutoMapaEnabled() {
        return autoMapaEnabled;
    }

    @Override
    public void runInNativeThread() {
        autoMapaEnabled = GpsStateAwareApplication.getAutoMapa().isEnabled();
    }
}
