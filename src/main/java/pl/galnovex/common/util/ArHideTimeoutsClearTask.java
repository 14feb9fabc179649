package pl.galnovex.common.util;

import pl.galnovex.common.GpsStateAwareApplication;

import unnamed.AbstractNativeTask;

/**
 * Clears the AR (map alert) hide durations in the map engine on the native thread.
 */
public class ArHideTimeoutsClearTask extends AbstractNativeTask {
    public final DebugProperties properties;

    public ArHideTimeoutsClearTask(DebugProperties properties) {
        this.properties = properties;
    }

    @Override
    public void runInNativeThread() {
        GpsStateAwareApplication.getAutoMapa().clearMapAlertHiddenDurations();
    }
}
