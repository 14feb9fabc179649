/*
 * Native-thread task that clears the map engine's stored speed camera country settings. It then
 * posts a long toast through the main loop handler, because a toast has to be shown from the UI
 * thread and not from the native thread that does the clearing.
 */
package pl.galnovex.common.util;

import android.widget.Toast;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.GpsStateAwareApplication;

import unnamed.AbstractNativeTask;

public class ClearSpeedCamCountryTask extends AbstractNativeTask {
    public final DebugProperties properties;
    
    public ClearSpeedCamCountryTask(DebugProperties properties) {
        this.properties = properties;
    }

    @Override
    public void runInNativeThread() {
        // Clear speed camera country settings
        GpsStateAwareApplication.getAutoMapa().clearSpeedCamCountrySettings();
        
        // Show confirmation
        GpsStateAwareApplication.mainloopHandler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(AppBase.getAppCtx(), 
                    "Speed cam country settings cleared - dialog will appear on next border crossing", 
                    Toast.LENGTH_LONG).show();
            }
        });
    }
}
