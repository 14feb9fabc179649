/*
 * Switches the location source between the NMEA, demo and trace location services by reacting to
 * broadcasts about start requests, starts, stop requests and stops. A start request is stored in
 * pendingIntent and the running service is stopped first. The requested service then starts either
 * at once or when a stopped broadcast for the service being replaced comes back. Trace and demo
 * started broadcasts set currentService and clear the stored request, and a demo or trace stop
 * with nothing pending brings NMEA back. The checks in onReceive run one after another on the
 * shared pendingIntent, so their order decides what each step sees.
 */
package pl.galnovex.common.map.br;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.location.services.DemoLocationService;
import pl.galnovex.common.location.services.NmeaLocationService;
import pl.galnovex.common.location.services.TraceLocationService;
import pl.galnovex.common.map.MapStateService;
import pl.galnovex.common.service.ApplicationServiceManager;
import pl.galnovex.common.util.PrefKeys;

import unnamed.RunnableStrategy;
import unnamed.LocationSourceType;
import unnamed.EventBus2;

/**
 * Location service broadcasts receiver.
 */
public class LocationServiceBroadcastsReceiver extends BroadcastReceiver {
    public static String logTag = PrefKeys.classTag(LocationServiceBroadcastsReceiver.class);

    /**
     * Starts as NMEA and changes only through setCurrentService, which also notifies the map.
     */
    public LocationSourceType currentService = LocationSourceType.NMEA_LOCATION_SERVICE;

    // start request remembered until the running location service has stopped
    public Intent pendingIntent;

    public boolean pendingFlag = false;

    public final MapStateService mapStateService;

    public LocationServiceBroadcastsReceiver(MapStateService mapStateService) {
        this.mapStateService = mapStateService;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The request is stored before anything is stopped, so the later stopped broadcast knows
        // what to start. If NMEA is running, it is stopped and its executor shut down, and the
        // request waits for nmeaLocationStopped, handled at the end of this method.
        if (isServiceToggleIntent(intent)) {
            pendingIntent = intent;
            if (NmeaLocationService.isRunning()) {
                AppBase.getAppCtx().stopService(new Intent(AppBase.getAppCtx(), NmeaLocationService.class));
                NmeaLocationService.ExecutorHolder.getInstance().shutdownExecutor();
            } else {
                // With NMEA not running, a demo request stops a running trace service. If none is
                // running, this receiver sends traceLocationStopped itself so the start branch
                // below still runs; for a pending demo request that branch starts NMEA.
                if (isDemoActionName(intent.getAction())) {
                    if (TraceLocationService.isRunning()) {
                        AppBase.getAppCtx().stopService(new Intent(AppBase.getAppCtx(), TraceLocationService.class));
                    } else {
                        AppBase.getAppCtx().sendBroadcast(new Intent(PrefKeys.IntentActions.traceLocationStopped));
                    }
                }
                // A trace request stops a running demo service and waits for demoLocationStopped.
                // Otherwise the trace service starts at once, and pendingIntent stays set until
                // traceLocationStarted clears it through handleServiceSwitch.
                if (isTraceActionName(intent.getAction())) {
                    if (DemoLocationService.isRunning()) {
                        AppBase.getAppCtx().stopService(new Intent(AppBase.getAppCtx(), DemoLocationService.class));
                    } else {
                        startPendingService(intent);
                    }
                }
            }
        }

        // A started broadcast means the request was served, so the stored request is dropped.
        if (handleServiceSwitch(intent)) {
            pendingIntent = null;
        }

        // An explicit stop request also cancels any queued start, so the following stopped
        // broadcast falls back to NMEA.
        if (isStopIntent(intent)) {
            handleStopIntent(intent);
            pendingIntent = null;
        }

        // A demo or trace service has stopped. With nothing pending, or with a pending demo
        // request, NMEA becomes the source again. A pending trace request starts the trace service
        // with the same TRACE_FILE_NAME extra, and currentService switches only later, when
        // traceLocationStarted arrives.
        if (isServiceStartIntent(intent)) {
            EventBus2.getInstance().post(new RunnableStrategy());
            if (pendingIntent == null) {
                setCurrentService(LocationSourceType.NMEA_LOCATION_SERVICE);
                ApplicationServiceManager.INSTANCE.doSafeServiceOperation(() -> AppBase.getAppCtx().startService(
                        new Intent(AppBase.getAppCtx(), NmeaLocationService.class)));
            } else if (isDemoActionName(pendingIntent.getAction())) {
                pendingIntent = null;
                setCurrentService(LocationSourceType.NMEA_LOCATION_SERVICE);
                ApplicationServiceManager.INSTANCE.doSafeServiceOperation(() -> AppBase.getAppCtx().startService(
                        new Intent(AppBase.getAppCtx(), NmeaLocationService.class)));
            } else if (isTraceActionName(pendingIntent.getAction())) {
                    Intent traceService = new Intent(AppBase.getAppCtx(), TraceLocationService.class);
                    String tracePath = pendingIntent.getStringExtra("TRACE_FILE_NAME");
                    traceService.putExtra("TRACE_FILE_NAME", tracePath);
                    AppBase.getAppCtx().startService(traceService);
                    pendingIntent = null;
            }
        }

        // Once NMEA has stopped, the queued demo or trace request is started and cleared; with
        // nothing queued this broadcast does nothing here.
        if (isGpsStatusIntent(intent)) {
            if (pendingIntent != null) {
                startPendingService(pendingIntent);
                pendingIntent = null;
            }
        }
    }

    /**
     * Records the new source for traceLocationStarted or demoLocationStarted and returns true for
     * just those two actions, so onReceive can clear the pending request. Any other action leaves
     * currentService unchanged.
     */
    public final boolean handleServiceSwitch(Intent intent) {
        if (PrefKeys.IntentActions.traceLocationStarted.equals(intent.getAction())) {
            setCurrentService(LocationSourceType.TRACE_LOCATION_SERVICE);
        }
        if (PrefKeys.IntentActions.demoLocationStarted.equals(intent.getAction())) {
            setCurrentService(LocationSourceType.DEMO_LOCATION_SERVICE);
        }

        if (PrefKeys.IntentActions.traceLocationStarted.equals(intent.getAction()) ||
                PrefKeys.IntentActions.demoLocationStarted.equals(intent.getAction())) {
            return true;
        }
        return false;
    }

    public final boolean isServiceToggleIntent(Intent intent) {
        if (PrefKeys.IntentActions.traceLocationStartRequested.equals(intent.getAction()) ||
                PrefKeys.IntentActions.demoLocationStartRequested.equals(intent.getAction())) {
            return true;
        }

        return false;
    }

    public final boolean isGpsStatusIntent(Intent intent) {
        if (PrefKeys.IntentActions.nmeaLocationStopped.equals(intent.getAction())) {
            return true;
        }
        return false;
    }

    public final boolean isStopIntent(Intent intent) {
        if (PrefKeys.IntentActions.traceLocationStopRequested.equals(intent.getAction()) ||
                PrefKeys.IntentActions.demoLocationStopRequested.equals(intent.getAction())) {
            return true;
        }
        return false;
    }

    public final boolean isServiceStartIntent(Intent intent) {
        if (PrefKeys.IntentActions.traceLocationStopped.equals(intent.getAction()) ||
                PrefKeys.IntentActions.demoLocationStopped.equals(intent.getAction())) {
            return true;
        }
        return false;
    }

    /**
     * Takes an action string rather than an Intent so it can also test the stored pendingIntent.
     * It matches only the demo start request, not the stop request checked by isDemoStopIntent.
     */
    public final boolean isDemoActionName(String actionName) {
        if (PrefKeys.IntentActions.demoLocationStartRequested.equals(actionName)) {
            return true;
        }
        return false;
    }

    public final boolean isDemoStopIntent(Intent intent) {
        if (PrefKeys.IntentActions.demoLocationStopRequested.equals(intent.getAction())) {
            return true;
        }
        return false;
    }

    public final boolean isTraceActionName(String actionName) {
        if (PrefKeys.IntentActions.traceLocationStartRequested.equals(actionName)) {
            return true;
        }
        return false;
    }

    public final boolean isTraceStopIntent(Intent intent) {
        if (PrefKeys.IntentActions.traceLocationStopRequested.equals(intent.getAction())) {
            return true;
        }
        return false;
    }

    /**
     * The map is not notified when the receiver was built with a null MapStateService.
     */
    public final void setCurrentService(LocationSourceType currentService) {
        this.currentService = currentService;

        if(mapStateService != null) {
            mapStateService.onLocationSourceChanged();
        }
    }

    /**
     * Starts the service named by a stored start request; a null intent, or an action that is
     * neither start request, does nothing. For trace, TRACE_FILE_NAME is copied to the new intent;
     * if it is absent, getStringExtra yields null and null is put.
     */
    public final void startPendingService(Intent intent) {
        if (intent != null) {
            if (isDemoActionName(intent.getAction())) {
                AppBase.getAppCtx().startService(new Intent(AppBase.getAppCtx(), DemoLocationService.class));
            }
            if (isTraceActionName(intent.getAction())) {
                Intent traceService = new Intent(AppBase.getAppCtx(), TraceLocationService.class);
                String tracePath = intent.getStringExtra("TRACE_FILE_NAME");
                traceService.putExtra("TRACE_FILE_NAME", tracePath);
                AppBase.getAppCtx().startService(traceService);
            }
        }
    }

    /**
     * Stops only the service the request names; stopService on a service that is not running just
     * returns false.
     */
    public final void handleStopIntent(Intent intent) {
        if (isDemoStopIntent(intent)) {
            AppBase.getAppCtx().stopService(new Intent(AppBase.getAppCtx(), DemoLocationService.class));
        }
        if (isTraceStopIntent(intent)) {
            AppBase.getAppCtx().stopService(new Intent(AppBase.getAppCtx(), TraceLocationService.class));
        }
    }

    /**
     * Covers the request, started and stopped actions for trace and demo, nmeaLocationStopped, and
     * the platform android.location.GPS_ENABLED_CHANGE action.
     */
    public IntentFilter createAllActionsFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(PrefKeys.IntentActions.traceLocationStartRequested);
        filter.addAction(PrefKeys.IntentActions.traceLocationStopRequested);
        filter.addAction(PrefKeys.IntentActions.traceLocationStarted);
        filter.addAction(PrefKeys.IntentActions.traceLocationStopped);
        filter.addAction(PrefKeys.IntentActions.demoLocationStartRequested);
        filter.addAction(PrefKeys.IntentActions.demoLocationStopRequested);
        filter.addAction(PrefKeys.IntentActions.demoLocationStarted);
        filter.addAction(PrefKeys.IntentActions.demoLocationStopped);
        filter.addAction(PrefKeys.IntentActions.nmeaLocationStopped);
        filter.addAction("android.location.GPS_ENABLED_CHANGE");
        return filter;
    }
}
