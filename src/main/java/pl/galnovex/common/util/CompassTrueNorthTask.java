/*
 * Reads the compass_use_true_north debug flag and saves it as a string under the GPS true-north
 * preference key. It then queues a CompassTrueNorthWorker with the same value, which applies it to
 * the map engine on the native thread.
 */
package pl.galnovex.common.util;

import android.app.Activity;

import pl.galnovex.common.settings.SettingsValues;

import unnamed.EventBus2;
import unnamed.PreferenceStore2;

public class CompassTrueNorthTask implements Runnable {
    public final DebugProperties properties;
    public final Activity activity;
    
    public CompassTrueNorthTask(DebugProperties properties, Activity activity) {
        this.properties = properties;
        this.activity = activity;
    }

    @Override
    public void run() {
        // The default string is parsed with Boolean.parseBoolean, so any text other than true, in
        // any case, makes the fallback false.
        boolean value = properties.getBoolean("compass_use_true_north", Boolean.parseBoolean(SettingsValues.GpsSettings.gpsDeviceCompassUseTrueNorthDefault));
        
        PreferenceStore2.putValue(SettingsValues.GpsSettings.gpsDeviceCompassUseTrueNorthKey, String.valueOf(value));
        
        // Apply to AutoMapa on the native thread
        EventBus2.getInstance().submit(new CompassTrueNorthWorker(CompassTrueNorthTask.this, value));
    }
}
