/*
 * Saves the compass_use_orientation_type debug flag under the amDeviceCompassOrientationType
 * preference, falling back to AbstractGestureController.enabled. It then queues a
 * CompassOrientationWorker that restarts the location service on the native thread.
 */
package pl.galnovex.common.util;

import android.app.Activity;

import unnamed.AbstractGestureController;
import unnamed.EventBus2;
import unnamed.PreferenceStore2;

public class CompassOrientationTask implements Runnable {
    public final DebugProperties properties;
    public final Activity activity;
    
    public CompassOrientationTask(DebugProperties properties, Activity activity) {
        this.properties = properties;
        this.activity = activity;
    }

    @Override
    public void run() {
        // Unlike the enable and true-north tasks, this passes the boolean as is rather than
        // converting it to a string first.
        PreferenceStore2.putValue("amDeviceCompassOrientationType",
                properties.getBoolean("compass_use_orientation_type", AbstractGestureController.enabled));
        
        EventBus2.getInstance().submit(new CompassOrientationWorker(CompassOrientationTask.this));
    }
}
