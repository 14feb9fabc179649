/*
 * Replays a recorded trace file through native code, at a speed set by the acceleration widget.
 * onStartCommand registers the widget receiver and schedules a TraceFileTask after startDelayMs.
 * The first TraceFileTask opens the named file. Each run asks native code on a background executor
 * for the pause before the next point. On the GUI executor, scheduleNextTick divides that pause by
 * divisor, schedules the next TraceFileTask and posts a TraceTickTask that reads the parsed
 * sample. onDestroy stops scheduling and posts TraceStartTask, which closes the file and restores
 * GPS state.
 */
package pl.galnovex.common.location.services;

import pl.galnovex.common.map.rendering.MapRenderingStrategy;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.map.MapStateService;
import pl.galnovex.common.util.PrefKeys;
import pl.galnovex.common.util.PrefKeys.IntentActions;

import unnamed.ActionTask;
import unnamed.ArchiveReaderService;
import unnamed.DelayProvider;
import unnamed.EventBus2;
import unnamed.ReceiverRegistrar;
import unnamed.RenderingListener;
import pl.galnovex.common.component.map.AccelerationSwitchState;

public class TraceLocationService extends BaseLocationService<TraceLocationService>
{
    public static String tag3 = PrefKeys.classTag(TraceLocationService.class);
    public TraceWidgetStateReceiver widgetReceiver;
    public long nextTickTime = 0;
    /**
     * Volatile because the widget receiver writes it while scheduleNextTick reads it. For example,
     * a 3000 ms pause with divisor 2 waits 1500 ms.
     */
    public volatile int divisor = 1;
    /**
     * Delay before the first TraceFileTask; scheduleNextTick overwrites it with each computed
     * delay.
     */
    public long startDelayMs;

    public static TraceLocationService getInstance() {
        return instance;
    }

    public static TraceLocationService instance = null;

    public static boolean isRunning() {
        return instance != null;
    }

    @Override
    public void onCreate()
    {
        super.onCreate();
        instance = this;
    }

    /**
     * A single thread; shutdownNow in onDestroy drops pending TraceFileTasks.
     */
    public ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(1);

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        instance = null;
        scheduler.shutdownNow();

        // TraceStartTask does the teardown: it closes the trace file, resets the comm buffer and
        // reports the stop.
        EventBus2.getInstance().post(new TraceStartTask());
        if(widgetReceiver != null) {
            unregisterReceiver(widgetReceiver);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        if(intent == null) {
            // Without an intent there is no file name, so nothing is started.
            return START_NOT_STICKY;
        }

        widgetReceiver = new TraceWidgetStateReceiver();
        ReceiverRegistrar.register(this, widgetReceiver, widgetReceiver.createFilter());

        final String traceFileName = intent.getStringExtra("TRACE_FILE_NAME");
        // An empty or missing name skips opening the file, but the task still asks for the next
        // pause.
        scheduler.schedule(new TraceFileTask(traceFileName, this), startDelayMs, TimeUnit.MILLISECONDS);
        EventBus2.getInstance().start();

        return START_NOT_STICKY;
    }

    /**
     * Drives the replay. Only the first task carries a file name; every follow-up is created with
     * null, so the file is opened once. It holds the service weakly and does nothing if the
     * service is gone.
     */
    public static class TraceFileTask implements Runnable {

        public String traceFileName;
        public WeakReference<TraceLocationService> serviceRef;

        public TraceFileTask(String traceFileName, TraceLocationService service) {
            this.traceFileName = traceFileName;
            this.serviceRef = new WeakReference<TraceLocationService>(service);
        }

        @Override
        public void run()
        {
            TraceLocationService service = serviceRef.get();
            if(service != null) {
                if(!TextUtils.isEmpty(traceFileName)) {

                    GpsStateAwareApplication.getAutoMapa().openTraceFile(traceFileName);
                    traceFileName = null;

                    service.sendBroadcast(new Intent(IntentActions.traceLocationStarted));

                }
                final TraceFileTask task = this;
                // Native parsing runs on a background executor; its pause result reaches
                // scheduleNextTick on the GUI executor.
                EventBus2.getInstance().execute(new EventBus2.BackgroundOperation<Integer>()
                {
                    @Override
                    public Integer execute(Void... params) {
                            return GpsStateAwareApplication.getAutoMapa().parseTraceFileAndGetPausePeriod();
                    }
                }, EventBus2.ExecutorType.GUI, new EventBus2.Consumer<Integer>()
                {
                    @Override
                    public void consume(Integer input)
                    {
                        task.scheduleNextTick(input);
                    }
                }, (Void)null);
            }
        }

        public final void scheduleNextTick(Integer millis) {

            TraceLocationService service = serviceRef.get();
            // Requires both a live service object and a current instance, so no new ticks are
            // scheduled after onDestroy clears instance.
            if(service != null && TraceLocationService.getInstance() != null) {
                if(millis > 10000) {
                    // give up when the next point is more than 10 seconds away
                    service.stopSelf();
                    return;
                }
                // Integer division, for example 2500 / 3 = 833 ms.
                int newDelayMs = millis/TraceLocationService.getDivisor(service);
                setStartDelayMs(service, newDelayMs);

                if(newDelayMs > 0) {
                    TraceLocationService.getScheduler(service).schedule(
                            new TraceFileTask(null, service),
                            newDelayMs, TimeUnit.MILLISECONDS
                    );
                }

                // A pause that divides down to zero (for example 2 / 4) ends the replay with a
                // stop request instead of scheduling again.
                if(newDelayMs == 0) {
                    service.sendBroadcast(new Intent(IntentActions.traceLocationStopRequested));
                }

                // Replaces any pending tick with one due at now plus the new delay.
                EventBus2.getInstance().remove(TraceTickTask.class);
                setNextTickTime(service, System.currentTimeMillis() + newDelayMs);
                EventBus2.getInstance().post(new TraceTickTask(service, service.mapStateService, service.waypoint,
                                                               getNextTickTime(service)));
            }

        }
    }

    /**
     * Reads the next sample from the native comm buffer. createNextTask returns null once the
     * weakly held service is gone, which ends the chain.
     */
    public static class TraceTickTask extends GpsMoveTask
    {
        public WeakReference<TraceLocationService> serviceRef;

        public TraceTickTask(TraceLocationService service, MapStateService mapStateService, ArchiveReaderService traceFile, long time2)
        {
            super(mapStateService, traceFile, time2);
            serviceRef = new WeakReference<TraceLocationService>(service);
        }

        @Override
        public void prepareMove() {
            nmeaParsingResult = GpsStateAwareApplication.getAutoMapa().readFromCommBufferAndParseNmeaSample();
        }

        @Override
        public GpsMoveTask createNextTask() {
            TraceLocationService service = serviceRef.get();
            if(service == null) {
                return null;
            }
            return new TraceTickTask(service, service.mapStateService, service.waypoint, scheduleTimeMillis);
        }
    }

    /**
     * Closes the trace file and resets the comm buffer, then reports the stop to native code with
     * the current device GPS state. onEnd realigns GPS and tracking, then broadcasts that the
     * trace has stopped.
     */
    public class TraceStartTask extends ActionTask
    {
        @Override
        public void _applyStrategy(MapRenderingStrategy context, RenderingListener listener, DelayProvider delayProvider) {
            applyStrategy(context, listener, delayProvider);
        }

        @Override
        public void runInNativeThread() {
            GpsStateAwareApplication.getAutoMapa().closeTraceFileAndResetCommBuffer();
            boolean gpsDeviceTurnedOn = GpsStateAwareApplication.isGpsDeviceTurnedOn();
            GpsStateAwareApplication.getAutoMapa().onDemoStop(gpsDeviceTurnedOn);
        }

        @Override
        public void onEnd()
        {
            GpsStateAwareApplication.adjustNativeGpsAndTrackingStateToCurrentGpsDeviceState();

            sendBroadcast(new Intent(IntentActions.traceLocationStopped));
        }
    }

    /**
     * Handles acceleration requests by setting divisor to the state's multiplier and echoing the
     * state back as feedback.
     */
    public class TraceWidgetStateReceiver extends BroadcastReceiver
    {
        public final void updateDivisor(Intent intentMessage) {

            final AccelerationSwitchState widgetState = parseWidgetState(intentMessage);
            setDivisor(TraceLocationService.this, widgetState.getMultiplier());
        }

        public final void broadcastWidgetState(Intent intentMessage)
        {
            Intent feedbackAction = new Intent(IntentActions.accelerationFeedbackAction);
            AccelerationSwitchState widgetState = parseWidgetState(intentMessage);
            feedbackAction.putExtra("ACCELERATION_WIDGET_STATE", widgetState.toString());
            sendBroadcast(feedbackAction);
        }

        public final AccelerationSwitchState parseWidgetState(Intent intentMessage)
        {
            return AccelerationSwitchState.valueOf(intentMessage.getStringExtra("ACCELERATION_WIDGET_STATE"));
        }

        public IntentFilter createFilter()
        {
            return new IntentFilter(IntentActions.accelerationRequestAction);
        }

        @Override
        public void onReceive(Context context, Intent intent)
        {
            // The divisor is updated before the feedback, so the next scheduleNextTick uses the
            // new speed.
            updateDivisor(intent);
            broadcastWidgetState(intent);
        }
    }

    public static int getDivisor(TraceLocationService service) {
        return service.divisor;
    }

    public static long getNextTickTime(TraceLocationService service) {
        return service.nextTickTime;
    }

    public static void setStartDelayMs(TraceLocationService service, long startDelayMs) {
        service.startDelayMs = startDelayMs;
    }

    public static ScheduledExecutorService getScheduler(TraceLocationService service) {
        return service.scheduler;
    }

    public static void setDivisor(TraceLocationService service, int divisor) {
        service.divisor = divisor;
    }

    public static void setNextTickTime(TraceLocationService service, long nextTickTime) {
        service.nextTickTime = nextTickTime;
    }


    @Override
    public IBinder onBind(Intent intent)
    {
        return null;
    }
}
