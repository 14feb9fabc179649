/*
 * Routes trace-recording broadcasts to the NmeaLocationService it was built with. An enable action
 * passes its TRACE_FILE_NAME extra to onRecordingRequested, and a disable action calls
 * stopRecording. createFilter subscribes to exactly these two actions.
 */
package pl.galnovex.common.location.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import pl.galnovex.common.util.PrefKeys.IntentActions;

public class TraceRecordingRequestsReceiver extends BroadcastReceiver
{
    public final NmeaLocationService nmeaService;

    public TraceRecordingRequestsReceiver(NmeaLocationService nmeaService)
    {
        this.nmeaService = nmeaService;
    }

    public IntentFilter createFilter() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(IntentActions.enableGpsTraceSaveAction);
        intentFilter.addAction(IntentActions.disableGpsTraceSaveAction);
        return intentFilter;
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        String action = intent.getAction();

        if (IntentActions.enableGpsTraceSaveAction.equals(action)) {
            String name = intent.getStringExtra("TRACE_FILE_NAME");
            nmeaService.onRecordingRequested(name);
            // Returning here means one intent triggers at most one of the two calls; any other
            // action is ignored.
            return;
        }

        if (IntentActions.disableGpsTraceSaveAction.equals(action)) {
            nmeaService.stopRecording();
        }
    }

}
