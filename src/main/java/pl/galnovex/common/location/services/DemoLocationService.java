/*
 * Plays a generated demo track as simulated GPS input. onStartCommand posts a DemoStartTask, which
 * builds the track file on the native thread. If that works, its onEnd registers the speed-widget
 * receiver, broadcasts that the demo has started, opens the file and starts a read loop that runs
 * once a second. Each tick reads lines into nmeaBuffer under bufferLock and posts a
 * DemoNmeaReadTask. That task drains the buffer and hands the text to the native NMEA parser.
 * onDestroy stops the loop and, if the demo had started, posts DemoGpsStateTask to restore normal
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
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

import pl.galnovex.automapa.R;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.map.MapStateService;
import pl.galnovex.common.util.PrefKeys.GpsFileNames;
import pl.galnovex.common.util.PrefKeys.IntentActions;

import unnamed.AbstractNativeTask;
import unnamed.ActionTask;
import unnamed.ArchiveReaderService;
import unnamed.DelayProvider;
import unnamed.EventBus2;
import unnamed.LogUtils2;
import unnamed.NmeaFormatter;
import unnamed.ReceiverRegistrar;
import unnamed.RenderingListener;
import unnamed.RouteCalculationTask3;
import pl.galnovex.common.component.map.AccelerationSwitchState;

public class DemoLocationService extends BaseLocationService<DemoLocationService>
{
    public static final String tag2 = LogUtils2.tagFor(DemoLocationService.class);
    public DemoWidgetStateReceiver widgetReceiver;
    /**
     * A single thread, so read-loop ticks never overlap; onDestroy cancels it with shutdownNow.
     */
    public ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(1);
    /**
     * Volatile because the widget receiver writes it on the broadcast thread while the scheduler
     * thread reads it; each step reads two track lines per tick.
     */
    public volatile int linesPerTick = 1;
    /**
     * Shared between the read loop, which appends, and DemoNmeaReadTask, which drains; every
     * access goes through bufferLock. 1000 is only the starting capacity.
     */
    public StringBuffer nmeaBuffer = new StringBuffer(1000);
    public BufferedReader reader;
    /**
     * Counts ticks that found the buffer empty; the service stops when it reaches zero.
     */
    public int remainingTicks = 3;
    /**
     * One permit, so only one side touches nmeaBuffer at a time; both sides take it with 100 ms
     * tryAcquire retries.
     */
    public Semaphore bufferLock = new Semaphore(1);
    /**
     * Time at which the posted read task should run, one second after the tick that filled the
     * buffer.
     */
    public long nextTickTime = 0;

      /**
       * Set in onCreate and cleared in onDestroy, so isRunning reports whether a live service
       * object exists.
       */
      public static DemoLocationService instance = null;

    @Override
    public void onCreate()
    {
        super.onCreate();
        instance = this;
    }

    public static boolean isRunning() {
        return instance != null;
    }

    @Override
    public IBinder onBind(Intent intent)
    {
        return null;
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        instance = null;
        scheduler.shutdownNow();
        // widgetReceiver is set only in DemoStartTask.onEnd after the track was generated, so this
        // teardown runs only for a demo that actually started.
        if(widgetReceiver != null) {
            unregisterReceiver(widgetReceiver);
            try {
                reader.close();
            } catch (IOException e) {
                //ignore
            }
            // Tells the native side the demo ended and brings GPS and tracking back to the real
            // device state.
            EventBus2.getInstance().post(new DemoGpsStateTask());
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        // Track generation runs on the native thread; everything else in the start-up happens in
        // DemoStartTask.onEnd.
        EventBus2.getInstance().post(new DemoStartTask(this));
        Toast.makeText(this, "Demo Start ...", Toast.LENGTH_LONG).show();
        return START_NOT_STICKY;
    }

    public final void openDemoFile()
    {
        try {
            // Reads the same path that DemoStartTask passed to generateDemoTrack.
            reader = new BufferedReader(new FileReader(new File(GpsFileNames.gpsTrackFileName())));
            GpsStateAwareApplication.getAutoMapa().onDemoStart();
            scheduleReadLoop();
        } catch (Exception e) {
            // Any failure while opening ends the service, which leads to onDestroy.
            stopSelf();
        }
    }

    public final void scheduleReadLoop()
    {
        // Starts immediately, then runs every 1000 ms on the single scheduler thread.
        scheduler.scheduleAtFixedRate(new Runnable()
        {
            @Override
            public void run() {
                try
                {
                    try {
                        // Waits in 100 ms steps until the consumer releases the buffer. An
                        // interrupt, such as from shutdownNow, ends this tick without touching the
                        // buffer.
                        while(!bufferLock.tryAcquire(100, TimeUnit.MILLISECONDS)) {}
                    } catch (InterruptedException e) {
                        return;
                    }

                    // two lines of the track for every speed step
                    for(int i = 0; i < linesPerTick*2; i++) {
                        // readLine returns null at end of file. Null and empty lines are both
                        // skipped, so after the track ends a tick adds nothing. For example,
                        // linesPerTick 3 gives 6 reads.
                        String msg = reader.readLine();
                        if(!TextUtils.isEmpty(msg)) {
                            nmeaBuffer.append(msg);
                        }
                    }

                    // Non-empty means this tick read something or earlier text has not been
                    // drained yet.
                    if(nmeaBuffer.length() != 0) {
                        // the track may lack satellite sentences, so fixed ones are added
                        if(nmeaBuffer.indexOf("GPGSV") == -1) {
                            String s = NmeaFormatter.appendChecksum(String.format("$GPGSV,3,1,21,1,71,284,29,4,67,142,30,11,67,199,26,14,38,56,26*46\n$GPGSV,3,2,21,17,20,317,0,19,17,181,0,20,34,257,31,22,12,75,25*4D\n$GPGSV,3,3,21,23,1,203,0,28,7,279,0,31,11,113,19,32,84,246,22*7E"));
                            nmeaBuffer.append(s + "\n");
                        }
                        if(nmeaBuffer.indexOf("GPGSA") == -1) {
                            String s = NmeaFormatter.appendChecksum(String.format("$GPGSA,A,3,,01,04,11,14,,,20,22,,,31,32,1.17,*04"));
                            nmeaBuffer.append(s + "\n");
                        }
                        // Released before posting so the new read task can take the lock.
                        bufferLock.release();
                        // Drops any pending read task so that only the newest one, due at
                        // nextTickTime, remains queued.
                        EventBus2.getInstance().remove(DemoNmeaReadTask.class);
                        nextTickTime = System.currentTimeMillis() + 1000;
                        EventBus2.getInstance().post(new DemoNmeaReadTask(mapStateService, waypoint, nextTickTime, true));
                    } else {

                        // Not reset when data appears again, so the third empty tick in total
                        // stops the service.
                        remainingTicks--;
                        bufferLock.release();

                        if(remainingTicks == 0) {
                            DemoLocationService.this.stopSelf();
                            return;
                        }
                    }

                } catch (Exception e) {
                    // Any failure in a tick, for example reading a closed reader, stops the
                    // service.
                    DemoLocationService.this.stopSelf();
                }
            }
        }, 0, 1000, TimeUnit.MILLISECONDS);
    }

    /**
     * Keeps the service only through a WeakReference, so a pending task does not hold a destroyed
     * service. runInNativeThread stores the generation result in loaded, and onEnd acts on it.
     */
    public static class DemoStartTask extends AbstractNativeTask
    {
        public WeakReference<DemoLocationService> serviceRef;
        public boolean loaded = false;

        public DemoStartTask(DemoLocationService service)
        {
            this.serviceRef = new WeakReference<DemoLocationService>(service);
        }

        @Override
        public void runInNativeThread()
        {
            loaded = GpsStateAwareApplication.getAutoMapa().generateDemoTrack(GpsFileNames.gpsTrackFileName());
        }

        @Override
        public void onEnd()
        {
            super.onEnd();
            final DemoLocationService service = serviceRef.get();
            if(service == null) {
                // The service has already been collected, so there is nothing to start.
                return;
            } else {
                if(loaded) {
                    try {
                        // The receiver is an inner class and needs the service as its outer
                        // instance.
                        setWidgetReceiver(service, service.new DemoWidgetStateReceiver());
                        ReceiverRegistrar.register(service, getWidgetReceiver(service), getWidgetReceiver(service).createFilter());

                        sendBroadcast(new Intent(IntentActions.demoLocationStarted));

                        // Runs only after the receiver is registered, so speed changes apply from
                        // the first tick.
                        startDemo(service);

                    } catch (Exception e) {
                        service.stopSelf();
                    }
                } else {
                    // Generation failed, so the message and the stop are posted to the main loop
                    // handler.
                    GpsStateAwareApplication.mainloopHandler.post(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            final String str = AppBase.getStringByResId(R.string.s_road_is_not_calculated);
                            Toast.makeText(service, str, Toast.LENGTH_LONG).show();
                            service.stopSelf();
                        }
                    });
                }
            }
        }
    }

    public static void startDemo(DemoLocationService service)
    {
        // Opens the track file and starts the read loop; any failure stops the service.
        service.openDemoFile();
    }

    public static void setWidgetReceiver(DemoLocationService service, DemoWidgetStateReceiver widgetReceiver) {
        service.widgetReceiver = widgetReceiver;
    }

    public static DemoWidgetStateReceiver getWidgetReceiver(DemoLocationService service) {
        return service.widgetReceiver;
    }

    public static int getRemainingTicks(DemoLocationService service) {
        return service.remainingTicks;
    }

    public static void setRemainingTicks(DemoLocationService service, int remainingTicks) {
        service.remainingTicks = remainingTicks;
    }

    public static int getLinesPerTick(DemoLocationService service) {
        return service.linesPerTick;
    }

    public static Semaphore getBufferLock(DemoLocationService service) {
        return service.bufferLock;
    }

    public static StringBuffer getNmeaBuffer(DemoLocationService service) {
        return service.nmeaBuffer;
    }

    public static BufferedReader getReader(DemoLocationService service) {
        return service.reader;
    }

    public static long getNextTickTime(DemoLocationService service) {
        return service.nextTickTime;
    }

    public static void setNextTickTime(DemoLocationService service, long nextTickTime) {
        service.nextTickTime = nextTickTime;
    }

    public static void setLinesPerTick(DemoLocationService service, int linesPerTick) {
        // Called from the widget receiver; the next tick picks up the new value because the field
        // is volatile.
        service.linesPerTick = linesPerTick;
    }

    /**
     * Handles acceleration requests. It sets linesPerTick to the requested state's multiplier,
     * then broadcasts the same state back as feedback.
     */
    public class DemoWidgetStateReceiver extends BroadcastReceiver
    {
        public final void updateGpsState(Intent intentMessage)
        {
            final AccelerationSwitchState widgetState = parseWidgetState(intentMessage);

            DemoLocationService.setLinesPerTick(DemoLocationService.this, widgetState.getMultiplier());
        }

        public final void broadcastWidgetState(Intent intentMessage)
        {
            Intent feedbackAction = new Intent(IntentActions.accelerationFeedbackAction);
            AccelerationSwitchState widgetState = parseWidgetState(intentMessage);
            feedbackAction.putExtra("ACCELERATION_WIDGET_STATE", widgetState.toString());
            DemoLocationService.this.sendBroadcast(feedbackAction);
        }

        public final AccelerationSwitchState parseWidgetState(Intent intentMessage)
        {
            // The state travels by name in the ACCELERATION_WIDGET_STATE extra and is parsed with
            // valueOf.
            return AccelerationSwitchState.valueOf(intentMessage.getStringExtra("ACCELERATION_WIDGET_STATE"));
        }

        public IntentFilter createFilter()
        {
            return new IntentFilter(IntentActions.accelerationRequestAction);
        }

        @Override
        public void onReceive(Context context, Intent intent)
        {
            // The speed is applied before the feedback is sent.
            updateGpsState(intent);
            broadcastWidgetState(intent);
        }
    }

    /**
     * Ends the demo. runInNativeThread reports the stop to native code with the current device GPS
     * state. onEnd realigns GPS and tracking, posts a route recalculation and broadcasts that the
     * demo has stopped.
     */
    public static class DemoGpsStateTask extends ActionTask
    {
        @Override
        public void _applyStrategy(MapRenderingStrategy context, RenderingListener listener, DelayProvider delayProvider) {
            applyStrategy(context, listener, delayProvider);
        }

        @Override
        public void runInNativeThread() {
            boolean gpsDeviceTurnedOn = GpsStateAwareApplication.isGpsDeviceTurnedOn();
            GpsStateAwareApplication.getAutoMapa().onDemoStop(gpsDeviceTurnedOn);
        }

        @Override
        public void onEnd()
        {
            GpsStateAwareApplication.adjustNativeGpsAndTrackingStateToCurrentGpsDeviceState();
            EventBus2.getInstance().post(new RouteCalculationTask3());
            sendBroadcast(new Intent(IntentActions.demoLocationStopped));
        }
    }

    /**
     * An inner class so it can reach the service's bufferLock and nmeaBuffer.
     */
    public class DemoNmeaReadTask extends GpsMoveTask
    {
        public DemoNmeaReadTask(MapStateService mapStateService, ArchiveReaderService readerService, long delayMs) {
            super(mapStateService, readerService, delayMs);
        }

        public DemoNmeaReadTask(MapStateService mapStateService, ArchiveReaderService readerService, long delayMs, boolean isPeriodic) {
            super(mapStateService, readerService, delayMs, isPeriodic, false);
        }

        @Override
        public void prepareMove() {

            // When isRealMove is false, an empty sample is parsed and the buffer is left for a
            // later task.
            if(isRealMove()) {
                String msg = "";
                // Keeps retrying 100 ms acquires until it gets the lock or the task is cancelled.
                // If cancelled, msg stays empty and an empty sample is parsed.
                while(!isMarkedAsCancelled()) {
                    boolean success = false;
                    try {
                        success = bufferLock.tryAcquire(100, TimeUnit.MILLISECONDS);
                    } catch (InterruptedException e) {
                        // An interrupt returns without setting nmeaParsingResult.
                        return;
                    }
                    if(success) {
                        msg = nmeaBuffer.toString();
                        // Copy and clear happen under the lock, so lines appended by the next tick
                        // are neither lost nor parsed twice.
                        nmeaBuffer.delete(0, nmeaBuffer.length());
                        bufferLock.release();
                        break;
                    }
                }

                nmeaParsingResult = GpsStateAwareApplication.getAutoMapa().parseNmeaSample(msg);
            } else {
                nmeaParsingResult = GpsStateAwareApplication.getAutoMapa().parseNmeaSample("");
            }
        }

        @Override
        public GpsMoveTask createNextTask() {
            // Follow-up tasks use the three-argument constructor, unlike the periodic one posted
            // by the read loop.
            return new DemoNmeaReadTask(DemoLocationService.this.mapStateService, DemoLocationService.this.waypoint, scheduleTimeMillis);
        }
    }
}
