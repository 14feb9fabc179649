/*
 * Action task that runs on the native thread and calls either enableGps or disableGps on the
 * application's map object, depending on turnOn.
 */
package unnamed;

import pl.galnovex.common.map.rendering.MapRenderingStrategy;

import pl.galnovex.common.GpsStateAwareApplication;

public final class GpsToggleTask extends ActionTask {
    public final boolean gpsEnabled;
    public final boolean turnOn;

    public GpsToggleTask() {
        // The no-argument form builds a task that disables.
        this(false);
    }

    public GpsToggleTask(boolean turnOn) {
        super();
        // The device GPS state is read at construction, not when the task runs, so a change in
        // between is not seen.
        this.gpsEnabled = GpsStateAwareApplication.isGpsDeviceTurnedOn();
        this.turnOn = turnOn;
    }

    @Override
    public void _applyStrategy(MapRenderingStrategy target, RenderingListener context, DelayProvider callback) {
        applyStrategy(target, context, callback);
    }

    @Override
    public void runInNativeThread() {
        if (this.turnOn) {
            // Both branches pass the state read at construction as their argument.
            GpsStateAwareApplication.getAutoMapa().enableGps(this.gpsEnabled);
        } else {
            GpsStateAwareApplication.getAutoMapa().disableGps(this.gpsEnabled);
        }
    }
}
