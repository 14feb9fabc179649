/*
 * Reads the enable_compass debug flag and saves it as a string under the GPS compass preference
 * key. It then queues a CompassEnabledWorker carrying the same value, which applies it to the map
 * engine on the native thread.
 */
package pl.galnovex.common.util;

import android.app.Activity;

import pl.galnovex.common.settings.SettingsValues;

import unnamed.EventBus2;
import unnamed.PreferenceStore2;

public class CompassEnabledTask implements Runnable {
    public final DebugProperties properties;
    public final Activity activity;
    
    public CompassEnabledTask(DebugProperties properties, Activity activity) {
        this.properties = properties;
        this.activity = activity;
    }

    @Override
    public void run() {
        // The fallback is the stored default string parsed by Boolean.parseBoolean, so only the
        // text true, in any case, gives true.
        boolean value = properties.getBoolean("enable_compass", Boolean.parseBoolean(SettingsValues.GpsSettings.gpsDeviceCompassDefault));
        
        PreferenceStore2.putValue(SettingsValues.GpsSettings.gpsDeviceCompassKey, String.valueOf(value));
        
        // Apply to AutoMapa on the native thread
        EventBus2.getInstance().submit(new CompassEnabledWorker(CompassEnabledTask.this, value));
    }
}
