/*
 * Native-thread task with a single step: it asks the map engine, through the application's shared
 * instance, to continue navigation.
 */
package pl.galnovex.common.util;

import pl.galnovex.common.GpsStateAwareApplication;

import unnamed.AbstractNativeTask;

public class ContinueNavigationTask extends AbstractNativeTask {
    public final DebugProperties properties;
    
    public ContinueNavigationTask(DebugProperties properties) {
        this.properties = properties;
    }

    @Override
    public void runInNativeThread() {
        GpsStateAwareApplication.getAutoMapa().continueNavigation();
    }
}
