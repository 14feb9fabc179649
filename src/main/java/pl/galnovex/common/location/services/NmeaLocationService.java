/*
 * Collects position data from the platform GPS provider, Google or Huawei fused location, GNSS
 * satellite status and raw NMEA, turns fixes and status into NMEA text, and feeds that text to the
 * native engine. Listeners are registered on a dedicated looper thread that LocationHandler
 * messages drive. Producers append text to nmeaBuffer under the one-permit nmeaLock. A scheduled
 * StatusPollTask posts an NmeaProcessingTask each second, which drains the buffer, adds no-fix
 * sentences when data is stale, records the text and passes it to the native parser. A fix-history
 * filter decides whether fused or platform fixes are used, and a debug runnable can replay NMEA or
 * raw recordings through the same paths.
 */
package pl.galnovex.common.location.services;

import androidx.lifecycle.LifecycleObserver;
import androidx.core.app.NotificationCompat;
import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.location.GpsStatus;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.location.OnNmeaMessageListener;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.preference.PreferenceManager;

import com.google.android.gms.location.LocationResult;

import java.io.File;
import java.io.FileNotFoundException;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Scanner;
import java.util.TimeZone;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Pattern;

import pl.galnovex.automapa.R;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.ScreenStateBroadcastReceiver;
import pl.galnovex.common.jni.DeviceType;
import pl.galnovex.common.jni.GeoPoint;
import pl.galnovex.common.location.services.data.GpsSatelliteBase;
import pl.galnovex.common.location.services.data.GpsStatusBase;
import pl.galnovex.common.location.services.data.GpsStatusEx;
import pl.galnovex.common.location.services.data.GpsStatusWrapper;
import pl.galnovex.common.location.services.data.LocationBase;
import pl.galnovex.common.map.MapStateService;
import pl.galnovex.common.settings.SettingsValues;
import pl.galnovex.common.util.DebugProperties;
import pl.galnovex.common.util.PrefKeys;
import pl.galnovex.common.util.dialog.CompassCalibrateDialog;
import pl.galnovex.common.util.nmea.NMEAModel;
import pl.galnovex.common.util.lambda.Consumer;

import unnamed.ExitHandler;
import unnamed.GpsStatusListener;
import unnamed.EventListener;
import unnamed.NotificationHelper;
import unnamed.LogFileWriter;
import unnamed.PreferenceStore2;
import unnamed.ReceiverRegistrar;
import unnamed.AppResources;
import unnamed.StopAutoMapaTask;
import unnamed.LocationProvider;
import unnamed.ProbeSource;
import unnamed.LogUtils2;
import unnamed.ArchiveReaderService;
import dagger.android.AndroidInjection;
import unnamed.AbstractGestureController;
import unnamed.SensorFactory;
import unnamed.EventBus2;
import unnamed.ServiceAvailability;
import unnamed.NmeaFormatter;
import unnamed.AppSettings2;
import unnamed.DebugSettings;
import unnamed.GnssCallbackHandler;
import unnamed.GpsStateRecorder;
import pl.galnovex.common.map.ui.mvvm.currentlocation.model.CurrentLocationRepository;
import unnamed.AndroidLocationAdapter;
import unnamed.AtomicDouble;
import unnamed.PendingIntentFlags2;
import unnamed.ScreenStateAware;
import unnamed.MapSwitchTask;
import unnamed.PermissionManager;
import unnamed.LocationUpdateManager;
import unnamed.StatusBarNotificationUtil;

/**
 * Implements the platform listener interfaces itself, so LocationManager calls back into this
 * object, and BaseLocationService is parameterised with this class.
 */
public class NmeaLocationService extends BaseLocationService<NmeaLocationService> implements GpsStatus.NmeaListener, LocationListener, GpsStatus.Listener, ScreenStateAware
                                                                                             , GpsStatusListener, ProbeSource {

    /**
     * Set in onCreate and cleared in onServiceDestroy; isRunning tests it, and onDestroy uses a
     * null value to skip teardown that already ran.
     */
    public static NmeaLocationService instance;
    public SharedPreferences preferences;
    /**
     * Text gathered between two processing tasks; appended by processNmeaSentences, drained and
     * cleared by NmeaProcessingTask.prepareMove, and both touch it only while holding nmeaLock.
     */
    public StringBuffer nmeaBuffer;
    /**
     * Single-permit semaphore used as a mutex across the location thread, status callbacks and
     * executor tasks; callers acquire it with tryAcquire and a 100 ms timeout in a loop, so a
     * cancelled task or an interrupt can give up instead of blocking.
     */
    public Semaphore nmeaLock;
    public OnNmeaMessageListener nmeaListener;
    public GpsStateReceiver gpsStateReceiver;
    public TraceRecordingRequestsReceiver traceRequestsReceiver;
    public ScreenStateBroadcastReceiver screenStateReceiver;
    public LogFileWriter nmeaRecorder;
    /**
     * Non-null once onStartCommand has started the looper thread, which makes later start commands
     * return early without registering anything again.
     */
    public Thread locationThread;

    public LocationProvider locationRequest;
    public LocationUpdateManager fusedRequest;
    public Consumer<LocationResult> locationCallback;
    public Consumer<com.huawei.hms.location.LocationResult> huaweiCallback;

    public LocationHandler messageHandler;

    public CurrentLocationRepository locationSink;
    public AbstractGestureController compassSensor;
    public LocationManager locationManager;
    /**
     * True between a successful onRecordingRequested and stopRecording; gates writes to
     * nmeaRecorder and raw submissions to traceRecorder.
     */
    public boolean recording = false;
    /**
     * One-shot request set by GpsStateReceiver; the next accepted fix broadcasts its coordinates
     * and clears it.
     */
    public boolean pendingGeoPointRequest = false;
    /**
     * Read from the start intent by readTrackingExtra; the next accepted fix enables tracking
     * through EventBus2 and resets it to false.
     */
    public boolean trackingOnRequest = false;

    /**
     * Last location-derived NMEA text and its accuracy, saved only when processNmeaSentences gets
     * saveNmea true; buildNmeaOutput returns lastNmea when the fix is trusted.
     */
    public String lastNmea;
    public float lastAccuracy;
    public boolean trackingEnabled;
    /**
     * Cleared by onNmeaSentence when a raw platform sentence is fed into the buffer in place of
     * generated text.
     */
    public boolean useRealNmea = true;
    public long nextStatusPollTime = 0;
    public GpsStateRecorder traceRecorder;
    /**
     * Written by onGpsStatusChanged2 and read by onLocationUpdate when building NMEA; the array is
     * replaced whole rather than changed in place, so readers see either the old or the new list.
     */
    public volatile int satellitesUsed = 0;
    public volatile int[] satellitePrns = new int[] { };
    /**
     * Latest status-derived NMEA text, guarded by synchronizing on the builder itself and timed by
     * nmeaCacheTime; location updates append it while it is under 5000 ms old.
     */
    public StringBuilder nmeaCache = new StringBuilder();
    public GnssCallbackHandler gnssStatusCallback;

    public NmeaLifecycleObserver lifecycleObserver;

    public EventListener compassListener = new EventListener() {
        @Override
        public void onEvent() {
        }
    };

    /**
     * Error callback of LocationProvider; the argument is not read, and when Huawei services are
     * present the Huawei fused request is started.
     */
    public final void onPermissionChanged(Integer status) {
        if (ServiceAvailability.isHmsAvailable()) {
            startHuaweiLocation();
        }
    }

    /**
     * True while the last accepted fix is younger than the window: 4000 ms, or 15000 ms when
     * isRealGpsDisabled is true. Example: lastFixTime 3 s ago gives 3000 < 4000, so true; 5 s ago
     * gives false.
     */
    public final boolean isRecentFix() {
        int delay = isRealGpsDisabled() ? 15000 : 4000;
        return System.currentTimeMillis() - lastFixTime < delay;
    }

    /**
     * Holds the context and service through weak references, so registering with
     * ProcessLifecycleOwner does not keep either reachable after the service is gone.
     */
    public static class NmeaLifecycleObserver implements LifecycleObserver {
        public static final String tag = LogUtils2.tagFor(NmeaLifecycleObserver.class);
        public final WeakReference<Context> contextRef;
        public final WeakReference<NmeaLocationService> serviceRef;
        public final boolean enabled;
        public boolean started = false;

        public NmeaLifecycleObserver(Context context, NmeaLocationService service) {
            this.enabled = false;
            contextRef = new WeakReference<>(context);
            serviceRef = new WeakReference<>(service);
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        public void onStart() {
            Context ctx = contextRef.get();
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        public void onStop() {
            Context ctx = contextRef.get();
        }
    }

    /**
     * Static accessor used by the inner tasks to reach the shared buffer.
     */
    public static StringBuffer getNmeaBuffer(NmeaLocationService service) {
        return service.nmeaBuffer;
    }

    /**
     * Reads the screen-off navigation preference, using the default when it is unset, and returns
     * true for any value other than the screensaver value.
     */
    public boolean isGpsSimulated() {
        String lastSettingValue = preferences.getString(SettingsValues.GeneralSettings.generalNavigationNavigateWhenScreenIsOffKey, SettingsValues.GeneralSettings.generalNavigationNavigateDefault);
        boolean isScreenSaver = lastSettingValue.equals(
                SettingsValues.GeneralSettings.generalNavigationNavigateScreensaver
        );

        return !isScreenSaver;
    }

    public final boolean isRealGpsDisabled() {
        return false;
    }


    /**
     * Tracking needs the enabled flag plus either Google or Huawei services; when false,
     * addFixToHistory records nothing and isFixTrusted returns false.
     */
    public final boolean isTrackingAllowed() {
        return trackingEnabled && (ServiceAvailability.isGmsAvailable(this) || ServiceAvailability.isHmsAvailable(this));
    }

    /**
     * Recording starts only when the recorder opens the file for the given tag; otherwise the flag
     * stays unchanged and no start broadcast is sent.
     */
    public void onRecordingRequested(String tag) {
       if(nmeaRecorder.open(tag)) {
            recording = true;
            sendBroadcast(new Intent(PrefKeys.IntentActions.startTraceWriteAction));
        }
    }

    // replays a mock NMEA file from the GPS directory, or a raw recording through GpsStateRecorder
    public Runnable mockNmeaGenerator = new Runnable() {

        // Splits at the first dot and adds the part before it to the fraction, dot included,
        // divided by 60. Example: "4807.038" gives 4807 + 0.038 / 60. A string with no dot yields
        // 0.0, and the flag argument is not read.
        public double parseCoordinate(String coordinateString, boolean isLongitude) {
            double result;
            int dotIndex = coordinateString.indexOf('.');

            if (dotIndex == -1) {
                return 0.0;
            }

            double seconds = Double.valueOf(coordinateString.substring(dotIndex));
            double minutes = Double.valueOf(coordinateString.substring(0, dotIndex));
            result = minutes + (seconds / 60.0);
            return result;
        }

        @Override
        public void run() {
            try {
                // Cleared at the start, so a stop requested during an earlier replay does not end
                // this one at once.
                mockStopRequested = false;
                boolean looped = DebugProperties.getInstance().isMockNmeaFileLoopable();
                // A loopable file is replayed up to 999 times; otherwise the break at the second
                // pass leaves a single pass.
                for (int i = 0; i < 999 && !mockStopRequested; i++) {
                    if (!looped) {
                        if (i == 1) break;
                    }

                    final int index = i;
                    String filename = DebugProperties.getInstance().getMockNmeaFile();

                    // A name that is neither a GPS nor a raw GPS file name gets the ".gps" suffix.
                    if (!PrefKeys.GpsFileNames.isGpsFile(filename) && !PrefKeys.GpsFileNames.isRawGpsFile(filename)) {
                        filename += ".gps";
                    }

                    final String filenameFinal = filename;
                    // Toasts must be shown from the main looper, so they are posted to the
                    // application's main handler from this worker thread.
                    final Handler handler = GpsStateAwareApplication.mainloopHandler;
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(AppBase.getAppCtx(),
                                    "Starting mock gps file (n=" + index + "): " + filenameFinal, Toast.LENGTH_LONG).show();
                        }
                    });
                    if (!PrefKeys.GpsFileNames.isRawGpsFile(filename)) {
                        File mockNmeaFileWithPath = new File(AppSettings2.getGpsDirectory(), filename);
                        Scanner scanner;
                        try {
                            scanner = new Scanner(mockNmeaFileWithPath);
                        } catch (FileNotFoundException e) {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(AppBase.getAppCtx(),
                                            "Error mock gps file: " + e.getMessage(), Toast.LENGTH_LONG).show();
                                }
                            });
                            // Returning here still runs the outer finally block, so the location
                            // service is restarted even when the file is missing.
                            return;
                        }

                        // Splitting on "$" makes each token one sentence without its leading "$",
                        // which is put back a few lines below.
                        Pattern delimiter = Pattern.compile("\\$");
                        scanner.useDelimiter(delimiter);


                        if (i == 0) {
                            // Only the first pass waits 5 seconds before replay begins.
                            SystemClock.sleep(5000);
                        }
                        // Closes the native trace file and resets its communication buffer before
                        // replayed data arrives.
                        GpsStateAwareApplication.getAutoMapa().closeTraceFileAndResetCommBuffer();
                        List<String> nmeaSentencesSet = new ArrayList<String>();

                        try {
                            Location lastLocation = null;
                            while (scanner.hasNext() && !mockStopRequested) {
                                String str = scanner.next();
                                if (str.trim().isEmpty())
                                    continue;
                                if (!str.startsWith("$")) {
                                    str = "$" + str;
                                }
                                // Replayed GGA and RMC times are rewritten to the current UTC
                                // time, so the engine sees fresh data.
                                String buff2 = formatNmeaTimestamps(str);

                                // a sentence type already collected starts the next set
                                boolean breakSentence = false;
                                // Compares the first six characters, such as "$GPRMC"; a sentence
                                // whose type is already in the set means the previous set is
                                // complete and must be flushed first.
                                if (buff2.length() > 6) {
                                    String strCmd = buff2.substring(0, 6);
                                    int nmeaSentencesSetSize = nmeaSentencesSet.size();
                                    for (int iNmeaSentence = 0; iNmeaSentence < nmeaSentencesSetSize; iNmeaSentence++) {
                                        String singleSentence = nmeaSentencesSet.get(iNmeaSentence);
                                        try {
                                            String strSinglesentCmd = singleSentence.substring(0, 6);
                                            // GSV is excluded because one satellite report spans
                                            // several GSV sentences that belong to the same set.
                                            if (strSinglesentCmd.equals(strCmd) && !strSinglesentCmd.equals("$GPGSV")) {
                                                breakSentence = true;
                                                break;
                                            }
                                        } catch (Exception e) {
                                        }
                                    }
                                }

                                if (breakSentence) {
                                    int nmeaSentencesSetSize2 = nmeaSentencesSet.size();
                                    StringBuilder builder = new StringBuilder();
                                    for (int iNmeaSentence = 0; iNmeaSentence < nmeaSentencesSetSize2; iNmeaSentence++) {
                                        builder.append(nmeaSentencesSet.get(iNmeaSentence)).append("\n");
                                    }
                                    String nmeaSet = builder.toString();

                                    // A flushed set without GSV or GSA sentences gets fixed sample
                                    // sentences with freshly computed checksums, so each set
                                    // carries satellite data.
                                    if (nmeaSet.indexOf("GPGSV") == -1) {
                                        String sf = "$GPGSV,3,1,21,1,71,284,29,4,67,142,30,11,67,199,26,14,38,56,26*46\n" +
                                                "$GPGSV,3,2,21,17,20,317,0,19,17,181,0,20,34,257,31,22,12,75,25*4D\n" +
                                                "$GPGSV,3,3,21,23,1,203,0,28,7,279,0,31,11,113,19,32,84,246,22*7E";
                                        sf = NmeaFormatter.appendChecksum(sf);
                                        nmeaSet += sf + "\n";
                                    }

                                    if (nmeaSet.indexOf("GPGSA") == -1) {
                                        String sf = String.format("$GPGSA,A,3,,01,04,11,14,,,20,22,,,31,32,1.17,*04");
                                        sf = NmeaFormatter.appendChecksum(sf);
                                        nmeaSet += sf + "\n";
                                    }

                                    // A set containing the text xxxxxx is dropped; others go to
                                    // the buffer with saveNmea false, so lastNmea keeps its value.
                                    if (!nmeaSet.contains("xxxxxx")) {
                                        processNmeaOn(
                                                NmeaLocationService.this,
                                                nmeaSet,
                                                false,
                                                false,
                                                false, 0.0f);

                                        // Sleeping one second per flushed set paces the replay at
                                        // one set per second.
                                        SystemClock.sleep(1000);
                                    }

                                    nmeaSentencesSet.clear();
                                }

                                // The current sentence starts the new set after a flush, or joins
                                // the current set otherwise.
                                nmeaSentencesSet.add(buff2);

                                // Each GGA sentence updates lastLocation; a malformed one leaves
                                // the previous value in place because both parse exceptions are
                                // swallowed.
                                if (buff2.contains("$GPGGA")) {
                                    try {
                                        String[] splittedNmeaSentence = buff2.split(",");
                                        // Field 2 is set as longitude, with field 3 "W" making it
                                        // negative; field 4 is set as latitude, with field 5 "S"
                                        // making it negative.
                                        String longitude = splittedNmeaSentence[2];
                                        String longitudeCardinal = splittedNmeaSentence[3];
                                        String latitude = splittedNmeaSentence[4];
                                        String longitudeDirection = splittedNmeaSentence[5];

                                        Location currentLocation = new Location("");
                                        currentLocation.setLongitude(
                                                (longitudeCardinal.equalsIgnoreCase("w") ? -1 : 1) *
                                                        parseCoordinate(longitude, true));
                                        currentLocation.setLatitude(
                                                (longitudeDirection.equalsIgnoreCase("s") ? -1 : 1) *
                                                        parseCoordinate(latitude, false));
                                        lastLocation = currentLocation;
                                    } catch (StringIndexOutOfBoundsException ex) {
                                        ;
                                    } catch (NumberFormatException ex) {
                                        ;
                                    }
                                }
                                // Once a GSA sentence reports mode 2 or 3 and a GGA position is
                                // known, the position is handled like a live fix, which updates
                                // lastFixTime and serves pending requests.
                                if ((buff2.contains(gsaMode3Tag) || buff2.contains(gsaMode2Tag)) &&
                                        lastLocation != null) {
                                    handleLocationFor(NmeaLocationService.this, lastLocation);
                                }
                            }
                        } finally {
                            scanner.close();
                        }
                    } else {
                        // Raw recordings are replayed by GpsStateRecorder, whose callbacks feed
                        // the same handlers that live location, status and NMEA data use.
                        GpsStateRecorder gpsStateRecorder = new GpsStateRecorder(NmeaLocationService.this, filename);
                        try {
                            gpsStateRecorder.start(new GpsStateRecorder.GpsStateListener() {
                                @Override
                                public void onLocation(LocationBase location, boolean fixWasTrusted) {
                                    onLocationUpdate(location, fixWasTrusted, false);
                                }

                                @Override
                                public void onGpsStatus(GpsStatusEx status) {
                                    onGpsStatusChanged2(status.getNewStatus(), status);
                                }

                                @Override
                                public void onNmeaReceived(long timestamp, String nmeaSentence) {
                                    onNmeaSentence(timestamp, nmeaSentence);
                                }
                            }, true);
                        } catch (ExecutionException e) {
                            e.printStackTrace();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            } finally {
                // Runs however the replay ends, including early returns and exceptions: the
                // location service is stopped, and after 500 ms started again.
                AppBase.stopLocationService();
                SystemClock.sleep(500);
                AppBase.startLocationService();
            }
        }
    };
    public boolean mockStopRequested;


    /**
     * Runs only when the compass is enabled. It prefers the orientation sensor when the preference
     * asks for it and falls back to magnetometer plus accelerometer when that sensor is not
     * active.
     */
    public final void initCompassSensor() {
        if (GpsStateAwareApplication.getAutoMapa().isCompassEnabled()) {
            boolean useCompassOrientationSensor = PreferenceManager.getDefaultSharedPreferences(this).getBoolean(
                    "amDeviceCompassOrientationType",
                    AbstractGestureController.enabled);

            // Both calibration flags are reset on each init, so the calibration notification can
            // be shown again for this sensor.
            PreferenceStore2.putValue("amLastCalibrateCompassNotificationWasShown", false);

            compassSensor = SensorFactory.createSensor(
                    this,
                    useCompassOrientationSensor ?
                            SensorFactory.SensorType.Orientation
                            : SensorFactory.SensorType.MagnetometerWithAccelerometer,
                    compassListener,
                    DebugSettings.getInstance());

            if (useCompassOrientationSensor && !compassSensor.isActive()) {
                compassSensor = SensorFactory.createSensor(
                        this,
                        SensorFactory.SensorType.MagnetometerWithAccelerometer,
                        compassListener,
                        DebugSettings.getInstance());
            }

            PreferenceStore2.putValue("amLastCalibrateCompassWasShown", false);
        }
    }

    /**
     * False without Google services or without a started Google request; otherwise reports whether
     * that request is active.
     */
    public final boolean isCompassRequestActive() {
        if (!ServiceAvailability.isGmsAvailable()) {
            return false;
        }

        if (this.locationRequest != null) {
            return this.locationRequest.isActive();
        }

        return false;
    }

    /**
     * Merges NMEA text into nmeaBuffer under nmeaLock. With a recent fix it rewrites 2D GSA modes
     * to 3D and strips placeholder sentences, then trims the buffer and appends. An interrupt
     * while waiting for the lock returns without changing anything.
     */
    public final void processNmeaSentences(String nmeaSentence, boolean saveNmea, boolean fusedLocation, boolean sentenceReplacersOnly, float accuracy) {
        // Keeps retrying the 100 ms tryAcquire until the permit is obtained; the break runs only
        // after a successful acquire.
        while (true) {
            try {
                if (!nmeaLock.tryAcquire(100, TimeUnit.MILLISECONDS))
                    continue;
                break;
            } catch (InterruptedException e) {
                return;
            }
        }

        try {
            // Only callers that pass true, such as location-derived NMEA, update lastNmea and
            // lastAccuracy.
            if (saveNmea) {
                lastAccuracy = accuracy;
                lastNmea = nmeaSentence;
            }
            // with a recent fix, 2D fixes are reported as 3D
            if (isRecentFix()) {
                final String eGSAtag = gsaMode2Tag;
                if (nmeaSentence.contains(eGSAtag)) {
                    // When the only newline is the last character the text holds one sentence, so
                    // it is rewritten and checksummed whole; otherwise each line is rewritten and
                    // checksummed separately.
                    if (nmeaSentence.indexOf('\n') == nmeaSentence.length() - 1) {
                        nmeaSentence = nmeaSentence.replaceAll(eGSAtag, gsaMode3Tag);
                        nmeaSentence = NmeaFormatter.appendChecksum(nmeaSentence);
                    } else {
                        String[] nmeaSentencesSplit = nmeaSentence.split(PrefKeys.Newlines.lineBreak);
                        StringBuilder builder = new StringBuilder();
                        int nmeaSplittedLength = nmeaSentencesSplit.length;
                        for (int iNmeaEntries = 0; iNmeaEntries < nmeaSplittedLength; iNmeaEntries++) {
                            nmeaSentencesSplit[iNmeaEntries] = nmeaSentencesSplit[iNmeaEntries].replaceAll(eGSAtag, gsaMode3Tag);
                            nmeaSentencesSplit[iNmeaEntries] = NmeaFormatter.appendChecksum(nmeaSentencesSplit[iNmeaEntries]);
                            builder.append(nmeaSentencesSplit[iNmeaEntries]).append(PrefKeys.Newlines.lineBreak);
                        }
                        nmeaSentence = builder.toString();
                    }
                }
            }
            // with a recent fix, empty placeholder sentences are dropped
            if (isRecentFix()) {
                // Placeholders ending in "\r\n" are removed first, so the later "\r" and "\n"
                // passes cannot leave a stray half of that line ending behind.
                for (String sentencePlaceholder : placeholderSentences) {
                    nmeaSentence = nmeaSentence.replace(sentencePlaceholder + "\r\n", "");
                }
                if (!TextUtils.isEmpty(nmeaSentence)) {
                    for (String sentencePlaceholder : placeholderSentences) {
                        nmeaSentence = nmeaSentence.replace(sentencePlaceholder + "\r", "");
                    }
                }
                if (!TextUtils.isEmpty(nmeaSentence)) {
                    for (String sentencePlaceholder : placeholderSentences) {
                        nmeaSentence = nmeaSentence.replace(sentencePlaceholder + "\n", "");
                    }
                }
            }
            if (!TextUtils.isEmpty(nmeaSentence)) {
                // Sizes are captured before trimming, so an out-of-memory report shows the buffer
                // as it was when the append began.
                int usedBefore = nmeaBuffer.length();
                int capacityBefore = nmeaBuffer.capacity();
                int appending = nmeaSentence.length();
                final int BUFFER_LIMIT = 65536;
                // Once the buffer exceeds 65536 characters, the oldest text is deleted down to
                // 32768. Example: length 70000 gives excess 37232, leaving the newest 32768 before
                // the append.
                if (nmeaBuffer.length() > BUFFER_LIMIT) {
                    int excess = nmeaBuffer.length() - (BUFFER_LIMIT / 2);
                    nmeaBuffer.delete(0, excess);
                }
                try {
                    nmeaBuffer.append(nmeaSentence);
                } catch (OutOfMemoryError e) {
                    throw new RuntimeException(String.format("Out of memory buffer(used/capacity/toAppend): %d / %d / %d"
                            , usedBefore, capacityBefore, appending)
                            , e);
                }
            }
        } finally {
            nmeaLock.release();
        }
    }

    /**
     * Logs the header, then each non-empty line as an indexed entry; runs of CR and LF count as a
     * single separator.
     */
    public final void logNmea(String lTag, String msgHead, String nmeaSentence) {
        LogUtils2.logDebugMessage(logTag, lTag + " " + msgHead);
        String[] nmeaEntries = nmeaSentence.split("[\r\n]+");
        for (int iEntry = 0; iEntry < nmeaEntries.length; iEntry++) {
            String s = nmeaEntries[iEntry];
            LogUtils2.logDebugMessage(logTag, lTag + " [" + iEntry + "]: " + s);
        }
    }

    /**
     * Empty no-fix sentences that processNmeaSentences strips while a recent fix exists.
     */
    public final String[] placeholderSentences = {
            "$GPGSA,A,1,,,,,,,,,,,,,,,*1E",
            "$GPVTG,,T,,M,,N,,K,N*2C",
            "$GPRMC,,V,,,,,,,,,,N*53",
            "$GPGGA,,,,,,0,,,,,,,,*66"
    };
    public String logTag = PrefKeys.objectTag(this);
    /**
     * Matched as substrings, so any talker prefix before "GSA" matches.
     */
    public final String gsaMode1Tag = "GSA,A,1";
    public final String gsaMode2Tag = "GSA,A,2";
    public final String gsaMode3Tag = "GSA,A,3";

    @Override
    public boolean isReady() {
        return false;
    }

    /**
     * Re-enabling the provider asks the looper thread to unregister and register the listeners
     * again; nothing happens before the handler exists.
     */
    @Override
    public void onProviderEnabled(String providerName) {
        if (messageHandler != null) {
            Message msg = messageHandler.obtainMessage(LocationHandler.LOCATION_ACTION_ENABLED);
            messageHandler.sendMessage(msg);
        }
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    /**
     * Google fused result. Mock fixes always pass and stamp lastMockFixTime; a real fix is dropped
     * if it arrives within 2000 ms of the last mock fix. Example: mock at t, real at t+1500
     * dropped, real at t+2500 accepted.
     */
    public final void onFusedLocation(LocationResult locationResult) {
        if (isReady()) {
            return;
        }
        if (recording) {
            if (traceRecorder != null && DebugProperties.getInstance().isSaveRawGpsStatus()) {
                traceRecorder.submitLocation(locationResult.getLastLocation(), true);
            }
        }

        boolean _isMock = locationResult.getLastLocation().isFromMockProvider();

        if (_isMock) {
            lastMockFixTime = System.currentTimeMillis();
            onLocationUpdate(new AndroidLocationAdapter(locationResult.getLastLocation()), true, _isMock);
            return;
        } else if (!_isMock && System.currentTimeMillis() - lastMockFixTime > 2000) {
            onLocationUpdate(new AndroidLocationAdapter(locationResult.getLastLocation()), true, _isMock);
        }
    }

    public final void onHuaweiLocation(com.huawei.hms.location.LocationResult locationResult) {
        if (isReady()) {
            return;
        }
        if (recording) {
            if (traceRecorder != null && DebugProperties.getInstance().isSaveRawGpsStatus()) {
                traceRecorder.submitLocation(locationResult.getLastLocation(), true);
            }
        }

        boolean _isMock = locationResult.getLastLocation().isFromMockProvider();

        if (_isMock) {
            lastMockFixTime = System.currentTimeMillis();
            onLocationUpdate(new AndroidLocationAdapter(locationResult.getLastLocation()), true, _isMock);
            return;
        } else if (!_isMock && System.currentTimeMillis() - lastMockFixTime > 2000) {
            onLocationUpdate(new AndroidLocationAdapter(locationResult.getLastLocation()), true, _isMock);
        }
    }

    /**
     * Creates the Google request with this service's handlers, disables the resolution dialog and
     * starts the settings check; the callback is stored in locationCallback.
     */
    public final void startLocationRequest() {
        locationRequest = new LocationProvider(this, locationCallback =
                locationResult -> onFusedLocation(locationResult),
                error -> onPermissionChanged(error));

        locationRequest.setResolutionDialogEnabled(false).
                checkLocationSettings(false, false, false);
    }

    /**
     * Same as startLocationRequest for Huawei services, storing the callback in huaweiCallback.
     */
    public final void startHuaweiLocation() {
        fusedRequest = new LocationUpdateManager(this, huaweiCallback =
                locationResult -> onHuaweiLocation(locationResult));

        fusedRequest.setResolutionDialogEnabled(false).
                checkLocationSettings(false, false, false);
    }

    @Override
    public void onNmeaReceived(long timestamp, String nmeaSentence) {
        if (isReady()) {
            return;
        }

        onNmeaSentence(timestamp, nmeaSentence);
    }

    /**
     * Raw NMEA is stored for raw recordings. It reaches the buffer only when isRealGpsDisabled is
     * true, which also clears useRealNmea so generated NMEA is no longer produced.
     */
    public void onNmeaSentence(long timestamp, String nmeaSentence) {
        if (recording) {
            if (traceRecorder != null && DebugProperties.getInstance().isSaveRawGpsStatus()) {
                traceRecorder.storeNmeaSentence(nmeaSentence);
            }
        }
        if (isRealGpsDisabled() && !TextUtils.isEmpty(nmeaSentence)) {
            useRealNmea = false;
            processNmeaSentences(nmeaSentence, false, false, true, 0);
        }
    }

    /**
     * False without Huawei services or without a started Huawei request; otherwise reports whether
     * that request has a location available.
     */
    public final boolean isFusedRequestActive() {
        if (!ServiceAvailability.isHmsAvailable()) {
            return false;
        }

        if (this.fusedRequest != null) {
            return this.fusedRequest.isLocationAvailable();
        }

        return false;
    }

    /**
     * Body of the location thread: prepares a Looper, installs a LocationHandler bound to it and
     * sends RECORDING_ACTION_REQUEST, then runs the loop until quitLooper ends it.
     */
    public static class LocationUpdateTask implements Runnable {
        public String logTag = PrefKeys.objectTag(this);
        public WeakReference<NmeaLocationService> serviceRef;

        public LocationUpdateTask(NmeaLocationService service) {
            serviceRef = new WeakReference<>(service);
        }

        @Override
        public void run() {
            NmeaLocationService service = serviceRef.get();
            // Looper.prepare must come before the handler is created, because a Handler binds to
            // the current thread's looper.
            Looper.prepare();
            setMessageHandler(service, new LocationHandler(service));
            Message msg = getMessageHandler(service).obtainMessage(LocationHandler.RECORDING_ACTION_REQUEST);
            getMessageHandler(service).sendMessage(msg);
            // Blocks this thread and processes handler messages until the looper quits.
            Looper.loop();
        }
    }

    public static void setMessageHandler(NmeaLocationService service, LocationHandler handler) {
        service.messageHandler = handler;
    }

    public static LocationHandler getMessageHandler(NmeaLocationService service) {
        return service.messageHandler;
    }

    public static boolean isFixFilterEnabled() {
        return true;
    }

    /**
     * Adds a timestamped entry marking whether the fix has non-zero coordinates, accuracy under 15
     * and either speed over 5 or an inactive fused request of the only available service. Pruning
     * drops entries older than 60 seconds.
     */
    public final void addFixToHistory(LocationBase location) {
        if (!isTrackingAllowed())
            return;

        FixEntry entry;
        synchronized (fixHistory) {
            entry = new FixEntry(
                    System.currentTimeMillis(),
                    location.getLongitude() != 0.0 && location.getLatitude() != 0.0 && location.hasAccuracy() && location.getAccuracy() < 15 &&
                            (location.hasSpeed() && location.getSpeed() > 5 ||
                                    (ServiceAvailability.isHmsAvailable() && !ServiceAvailability.isGmsAvailable() && !isFusedRequestActive() ||
                                            ServiceAvailability.isGmsAvailable() && !ServiceAvailability.isHmsAvailable() && !isCompassRequestActive())));
            fixHistory.add(entry);
            pruneFixHistory();
        }
    }

    /**
     * Returns true when isMockDisabled is true, false when the filter or tracking is off, and true
     * for an empty history. Otherwise it counts entries flagged valid; at most 25 percent flagged
     * gives trusted, unless the stored speed exceeds 3.
     */
    public final boolean isFixTrusted() {
        if (isMockDisabled())
            return true;
        boolean fixFilterEnabled = isFixFilterEnabled();

        if (!fixFilterEnabled)
            return false;

        if (!isTrackingAllowed())
            return false;

        boolean fixTrusted;

        synchronized (fixHistory) {
            if (fixHistory.size() == 0)
                return true;

            // Pruning runs after the empty check; if it empties the list, the division gives NaN,
            // which casts to 0, so the fix counts as trusted.
            pruneFixHistory();

            int invalidFixes = 0;
            for (FixEntry fix : fixHistory) {
                if (fix.isValid())
                    ++invalidFixes;
            }

            // Example: 1 flagged out of 4 entries gives 25.0, so trusted; 2 out of 4 gives 50.0,
            // so not trusted.
            float invalidPercent = ((float) invalidFixes / fixHistory.size()) * 100;


            fixTrusted = ((int) invalidPercent) <= 25;

            if (fixTrusted && speedAverage.getValue() > 3)
                fixTrusted = false;

        }

        return fixTrusted;
    }

    /**
     * Periodic task that drains nmeaBuffer, substitutes no-fix or last-known text when needed,
     * records the result and hands it to the native parser.
     */
    public class NmeaProcessingTask extends GpsMoveTask {

        public NmeaProcessingTask(MapStateService mapStateService,
                                  ArchiveReaderService waypoint, long scheduledTime) {
            super(mapStateService, waypoint, scheduledTime, false, isRecording());

        }

        public NmeaProcessingTask(MapStateService mapStateService,
                                  ArchiveReaderService waypoint, long scheduledTime, boolean blockGuiUpdate) {
            super(mapStateService, waypoint, scheduledTime, blockGuiUpdate, isRecording());

        }

        @Override
        public void prepareMove() {
            String nmeaToProcess = "";
            if (isRealMove()) {
                // Waits for nmeaLock until acquired or until the task is cancelled; an interrupt
                // abandons the move.
                while (!isMarkedAsCancelled()) {
                    try {
                        if (!nmeaLock.tryAcquire(100, TimeUnit.MILLISECONDS)) {
                            continue;
                        }
                    } catch (InterruptedException e) {
                        return;
                    }

                    try {
                        // A trusted fix makes filterNmea fall back to lastNmea when the buffer
                        // lacks position sentences; otherwise stale data gets no-fix sentences.
                        if (isGpsFixUsableFor(NmeaLocationService.this) && isFixFilterEnabled()) {
                            nmeaToProcess = filterNmea(getNmeaBuffer(NmeaLocationService.this).toString(), true);
                        } else {
                            nmeaToProcess = filterNmea(getNmeaBuffer(NmeaLocationService.this).toString(), false);
                        }
                        // The buffer is snapshotted and cleared under the same lock, so no
                        // sentence can be appended between the two and then lost.
                        getNmeaBuffer(NmeaLocationService.this).delete(0, getNmeaBuffer(NmeaLocationService.this).length());
                    } finally {
                        nmeaLock.release();
                    }
                    break;
                }
            }

            if (isFixFilterEnabled() && nmeaToProcess == null) {
                nmeaToProcess = "";
            }
            writeNmeaFrom(NmeaLocationService.this, nmeaToProcess);
            // The result of the native parse is kept in nmeaParsingResult for the rest of the
            // move.
            nmeaParsingResult = GpsStateAwareApplication.getAutoMapa().parseNmeaSample(nmeaToProcess);
        }

        /**
         * An empty buffer is rebuilt with the satellite block; a buffer lacking both RMC and GGA
         * is rebuilt without it; any buffer containing one of them is returned unchanged. Rebuilt
         * text gets current timestamps.
         */
        public String filterNmea(String nmeaBuffer, boolean fromBuffer) {
            if (TextUtils.isEmpty(nmeaBuffer)) {
                return formatNmeaTimestamps(buildNmeaOutput(nmeaBuffer, true, fromBuffer));
            }
            return nmeaBuffer.indexOf("$GPRMC") == -1 && nmeaBuffer.indexOf("$GPGGA") == -1
                    ? formatNmeaTimestamps(buildNmeaOutput(nmeaBuffer, false, fromBuffer)) : nmeaBuffer;
        }

        /**
         * With fromBuffer true, returns lastNmea or an empty string. Otherwise the buffer is
         * returned as is when NMEA arrived within 3000 ms, or with fixed no-fix GGA, RMC and GSA
         * sentences appended, plus an empty GSV when no GGA or RMC was received.
         */
        public String buildNmeaOutput(String nmeaBuffer, boolean no_gga_rmc_received, boolean fromBuffer) {
            if (fromBuffer) {
                if (TextUtils.isEmpty(lastNmea)) {
                    return "";
                }
                return lastNmea;
            }
            if ((System.currentTimeMillis() - lastNmeaTime.get()) < 3000) {
                return nmeaBuffer;
            }
            // no recent live data: append "no fix" sentences
            return new StringBuilder().append(nmeaBuffer).append(formatNmeaTimestamps(no_gga_rmc_received
                    ? "$GPGGA,084511,,,,,0,,,,,,,,*6F\r\n$GPRMC,084511,V,,,,,,,,*14\r\n$GPGSA,A,1,,,,,,,,,,,,,50.00,50.00,50.00*35\r\n$GPGSV,1,1,00,*55\r\n"
                    : "$GPGGA,084511,,,,,0,,,,,,,,*6F\r\n$GPRMC,084511,V,,,,,,,,*14\r\n$GPGSA,A,1,,,,,,,,,,,,,50.00,50.00,50.00*35\r\n"))
                    .toString();
        }

        /**
         * Opens the waypoint listener when no waypoint is set, then schedules the next task from
         * this task's scheduled time.
         */
        @Override
        public GpsMoveTask createNextTask() {
            if (NmeaLocationService.this.waypoint == null) {
                NmeaLocationService.this.waypointListener.open();
            }
            return new NmeaProcessingTask(NmeaLocationService.this.mapStateService, NmeaLocationService.this.waypoint, scheduleTimeMillis);
        }
    }

    /**
     * A null intent or a missing extra leaves trackingOnRequest unchanged.
     */
    public final void readTrackingExtra(Intent intent) {

        if (intent != null) {
            if (intent.hasExtra("EXTRA_SET_TRACKING_ON_REQUEST")) {
                trackingOnRequest = intent.getBooleanExtra("EXTRA_SET_TRACKING_ON_REQUEST", false);
            }
        }

    }

    /**
     * Runs on the location thread through LOCATION_ACTION_REGISTER, whose looper receives the
     * platform callbacks. Failures in the listener block are ignored, and the status poll executor
     * is restarted afterwards in any case.
     */
    @SuppressLint("MissingPermission")
    public final void registerListeners() {
        try {
            if (locationManager == null) {
                locationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
            }

            if (PermissionManager.getInstance().hasFineLocationPermission(this)) {
                // Zero time and distance ask for every GPS update; this overload delivers
                // callbacks on the calling thread's looper, which is the location thread.
                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, this);
                nmeaListener = (nmeaSentence, timestamp) -> onNmeaMessage(nmeaSentence, timestamp);
                locationManager.addNmeaListener(nmeaListener);
            }

            // Google services take precedence; Huawei is used only when Google is absent.
            if (isTrackingAllowed()) {
                if (ServiceAvailability.isGmsAvailable(this)) {
                    startLocationRequest();
                } else if (ServiceAvailability.isHmsAvailable(this)) {
                    startHuaweiLocation();
                }
            }

            if (PermissionManager.getInstance().hasFineLocationPermission(this)) {
                gnssStatusCallback = new GnssCallbackHandler(this, this);
                locationManager.registerGnssStatusCallback(gnssStatusCallback);
            } else {
                // Without fine location permission no status callback is registered and the
                // location service is stopped.
                AppBase.stopLocationService();
            }

            if (compassSensor != null) {
                compassSensor.reset();
            }

            if (isReady()) {
                Thread thread = new Thread(mockNmeaGenerator, "mockedNMEAGenerator");
                thread.start();
            }
        } catch (Exception ignored) {
        }

        try {
            ExecutorHolder scheduledExecutorHolder = ExecutorHolder.getInstance();
            // Any running executor is shut down before a new one is installed, so only one status
            // poll schedule is left in the holder.
            synchronized (scheduledExecutorHolder) {
                if (scheduledExecutorHolder.isExecutorRunning()) {
                    scheduledExecutorHolder.shutdownExecutor();
                }

                ScheduledExecutorService scheduledExecutor = Executors.newScheduledThreadPool(1);
                // Fixed delay runs StatusPollTask one second after the previous run ends, starting
                // at once.
                scheduledExecutor.scheduleWithFixedDelay(new StatusPollTask(), 0, 1000, TimeUnit.MILLISECONDS);
                scheduledExecutorHolder.setExecutor(scheduledExecutor);
            }
        } catch (Exception ignored) {
        }
    }

    public static long getNextStatusPollTime(NmeaLocationService mapStateService) {
        return mapStateService.nextStatusPollTime;
    }

    public static void setNextStatusPollTime(NmeaLocationService mapStateService, long timeInMilisecond) {
        mapStateService.nextStatusPollTime = timeInMilisecond;
    }

    /**
     * Cancels queued NmeaProcessingTask instances, then posts a new one scheduled one second ahead
     * with GUI updates blocked.
     */
    public class StatusPollTask implements Runnable {
        @Override
        public void run() {
            EventBus2.getInstance().cancelAll(NmeaProcessingTask.class);
            setNextStatusPollTime(NmeaLocationService.this, System.currentTimeMillis() + 1000);
            EventBus2.getInstance().post(new NmeaProcessingTask(NmeaLocationService.this.mapStateService, NmeaLocationService.this.waypoint, getNextStatusPollTime(NmeaLocationService.this), true));
        }
    }

    /**
     * Entries are appended in time order, which lets pruneFixHistory stop at the first young
     * entry; all access synchronizes on the list.
     */
    public List<FixEntry> fixHistory = new ArrayList<>();

    /**
     * Written by the three location callbacks; a real fix within 2000 ms of this time is dropped.
     */
    public volatile long lastMockFixTime = 0;


    public static class FixEntry {
        public long timestamp;
        public boolean valid;

        public FixEntry(long timestamp, boolean valid) {
            this.timestamp = timestamp;
            this.valid = valid;
        }

        /**
         * Integer division truncates; example: 60999 ms gives 60, which is not yet over the
         * 60-second limit.
         */
        public long getAgeSeconds() {
            return ((System.currentTimeMillis() - timestamp) / 1000);
        }

        public boolean isValid() {
            return valid;
        }
    }

    /**
     * Removes entries from the front while they are older than 60 seconds and stops at the first
     * younger one, relying on insertion order.
     */
    public final void pruneFixHistory() {
        synchronized (fixHistory) {
            Iterator<FixEntry> iter = fixHistory.iterator();

            while (iter.hasNext()) {
                FixEntry entry = iter.next();
                if (entry.getAgeSeconds() > 60) {
                    iter.remove();
                } else {
                    break;
                }
            }
        }
    }

    /**
     * Central handler for live, fused and replayed fixes. It updates the repository and speed,
     * records platform fixes, then for accepted fixes with a new time updates timing, serves
     * pending requests and generates NMEA.
     */
    public void onLocationUpdate(LocationBase location, boolean _isFused, boolean _isMock) {
        // Nothing is done until the native library is usable or while the engine replays data.
        if (!GpsStateAwareApplication.isNativeLibUsable())
            return;
        if (GpsStateAwareApplication.getAutoMapa().isDataReplayActive())
            return;

        // The repository receives every location, before the trust filter runs.
        locationSink.update(location);

        // Speed is stored only from fixes with accuracy under 15; isFixTrusted compares it with 3.
        if (location.hasSpeed() && location.getAccuracy() < 15)
            speedAverage.setValue(location.getSpeed());

        // Only platform fixes enter the history that decides trust.
        if (!_isFused) {
            addFixToHistory(location);
        }

        // fused fixes are used only while trusted, platform fixes only while not
        if ((_isFused && isFixTrusted()) || (!_isFused && !isFixTrusted())) {
            // A fix whose time equals the previous accepted one is ignored, so repeated deliveries
            // of the same fix are processed once.
            if (!(lastLocationTime == location.getTime())) {
                lastLocationTime = location.getTime();
                lastNmeaTime.set(System.currentTimeMillis());

                // A fused fix refreshes lastFixTime only with accuracy under 15; a platform fix
                // always does.
                if (_isFused) {
                    if (location.hasAccuracy() && location.getAccuracy() < 15) {
                        lastFixTime = System.currentTimeMillis();
                    }
                } else {
                    lastFixTime = System.currentTimeMillis();
                }

                if (trackingOnRequest) {
                    EventBus2.getInstance().enableTracking();
                    trackingOnRequest = false;
                }

                if (pendingGeoPointRequest) {
                    pendingGeoPointRequest = false;

                    Intent locationUpdateIntent = new Intent(
                            PrefKeys.IntentActions.locationUpdateAction);
                    GeoPoint point = new GeoPoint(location.getLatitude(), location.getLongitude());
                    locationUpdateIntent.putExtra("location_geo_point_intent", point);
                    this.sendBroadcast(locationUpdateIntent);
                }
                if(DeviceType.getInstance().getType() == 10) {
                    location.setTime(new Date().getTime());
                }
                String nmeaSentence = null;

                if (useRealNmea || !isRealGpsDisabled()) {
                    // While compass calibration runs, the fix updates the sensor and the NMEA
                    // carries its progress; once finished, the calibration notification is shown
                    // one time; without an active sensor, plain NMEA is generated.
                    if (compassSensor != null && compassSensor.isActive() && !compassSensor.isFinished()) {
                        compassSensor.update(location.getLatitude(), location.getLongitude(), location.getAltitude());
                        float compassProgress = compassSensor.getProgress();
                        NMEAModel model = NmeaFormatter.fromLocation(_isFused, location, satellitesUsed, satellitePrns, true, compassProgress);
                        if (CompassCalibrateDialog.ins()) {
                            PreferenceStore2.putValue("amLastKnownCompassAccuracy", compassSensor.getState());
                        }

                        nmeaSentence = GpsStateAwareApplication.getAutoMapa().generateAndExecuteNmeaMessage(model);
                    } else if (compassSensor != null && compassSensor.isActive() && compassSensor.isFinished()) {
                        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                        boolean lastCalibrateCompassWasShown = prefs.getBoolean("amLastCalibrateCompassWasShown", false);
                        boolean displayNotification = prefs.getBoolean("amLastCalibrateCompassNotificationWasShown", false);

                        PreferenceStore2.putValue("amLastKnownCompassAccuracy", compassSensor.getState());
                        if (!lastCalibrateCompassWasShown && !displayNotification) {
                            PreferenceStore2.putValue("amLastCalibrateCompassNotificationWasShown", true);
                            showCompassCalibrationNotification();
                        }

                        NMEAModel model = NmeaFormatter.fromLocation(_isFused, location, satellitesUsed, satellitePrns, false, 0);
                        nmeaSentence = GpsStateAwareApplication.getAutoMapa().generateAndExecuteNmeaMessage(model);
                    } else {
                        NMEAModel model = NmeaFormatter.fromLocation(_isFused, location, satellitesUsed, satellitePrns, false, 0);
                        nmeaSentence = GpsStateAwareApplication.getAutoMapa().generateAndExecuteNmeaMessage(model);
                    }

                    // Status NMEA older than 5000 ms is discarded; fresher status text is appended
                    // after the location sentences.
                    synchronized (nmeaCache) {
                        if (System.currentTimeMillis() - nmeaCacheTime > 5000) {
                            nmeaCache.setLength(0);
                        }

                        if (nmeaSentence != null && nmeaCache.length() != 0) {
                            nmeaSentence += nmeaCache.toString();
                        }
                    }

                    if (nmeaSentence != null) {
                        processNmeaSentences(nmeaSentence, true, _isFused, false, location.getAccuracy());
                    }
                }
            }
        }
    }

    /**
     * Posts an auto-cancelling, maximum-priority notification that opens CompassCalibrateDialog.
     */
    public final void showCompassCalibrationNotification() {

        Intent notificationIntent = new Intent(NmeaLocationService.this, CompassCalibrateDialog.class);
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NO_HISTORY);
        PendingIntent pendingIntent = PendingIntent.getActivity(NmeaLocationService.this, 0, notificationIntent, PendingIntentFlags2.withMutabilityFlag(0));

        String title = AppResources.getAppInfo(AppResources.AppInfoKey.Caption);
        String text = AppResources.getString(R.string.aam_message_compass_calibrate);
        // The channel is ensured before the builder refers to it by id.
        AppBase.buildNotificationChannel();

        NotificationCompat.Builder builder = new NotificationCompat.Builder(NmeaLocationService.this, "AutoMapa");

        builder.setSmallIcon(R.drawable.ic_app_mono)
                .setTicker(text)
                .setWhen(System.currentTimeMillis())
                .setContentTitle(title)
                .setContentText(text)
                .setContentIntent(pendingIntent)
                .setOngoing(false)
                .setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS);
        builder.setPriority(Notification.PRIORITY_MAX);

        final Notification mMakeMapNotification = builder.build();

        NotificationHelper.from(NmeaLocationService.this).notify(4004, mMakeMapNotification);

    }

    /**
     * Time of the last accepted fix, compared with each new fix to skip duplicates.
     */
    public long lastLocationTime = 0;
    /**
     * Shared UTC formatters for NMEA time (HHmmss.SSS) and date (ddMMyy), configured once in the
     * static block.
     */
    public static SimpleDateFormat utcTimeFormat;
    public static SimpleDateFormat utcDateFormat;

    static {
        utcTimeFormat = new SimpleDateFormat("HHmmss.SSS", Locale.ENGLISH);
        utcDateFormat = new SimpleDateFormat("ddMMyy", Locale.ENGLISH);
        utcTimeFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        utcDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
    }

    /**
     * Holds the last speed from fixes with accuracy under 15.
     */
    public AtomicDouble speedAverage = new AtomicDouble(0.0);

    /**
     * Wall-clock time of the last accepted fix, written from several threads and read by
     * isRecentFix.
     */
    public volatile long lastFixTime;
    public long nmeaCacheTime = 0;

    /**
     * Wall-clock time of the last accepted location, checked against 3000 ms windows when deciding
     * whether to add no-fix text.
     */
    public AtomicLong lastNmeaTime = new AtomicLong(0);

    /**
     * AndroidInjection runs before super.onCreate().
     */
    @Override
    public void onCreate() {
        AndroidInjection.inject(this);
        super.onCreate();
        AppBase.isServicesWereStarted();
        // Registered here and removed in onServiceDestroy.
        lifecycleObserver = new NmeaLifecycleObserver(getApplicationContext(), this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(lifecycleObserver);

        instance = NmeaLocationService.this;
        preferences = PreferenceManager.getDefaultSharedPreferences(getApplication());
        trackingEnabled = true;

        // Buffer and lock are created here, before onStartCommand can start the location thread
        // that uses them.
        nmeaBuffer = new StringBuffer(20000);
        nmeaLock = new Semaphore(1);

        // Compass setup is deferred until the native library has loaded.
        GpsStateAwareApplication.executeAfterNativeLibIsLoaded(() -> initCompassSensor());
        nmeaRecorder = new LogFileWriter();
        gpsStateReceiver = new GpsStateReceiver();
        traceRequestsReceiver = new TraceRecordingRequestsReceiver(this);
        screenStateReceiver = new ScreenStateBroadcastReceiver(this);
        GpsStateAwareApplication.adjustNativeGpsAndTrackingStateToCurrentGpsDeviceState();

    }

    /**
     * Tears down notifications, recording, the location thread and receivers, then broadcasts that
     * the service stopped.
     */
    public final void onServiceDestroy() {
        fixHistory.clear();
        instance = null;
        if (lifecycleObserver != null) {
            ProcessLifecycleOwner.get().getLifecycle().removeObserver(lifecycleObserver);
        }
        StatusBarNotificationUtil.cancelMakeMapNotification(NmeaLocationService.this);
        cancelNotification();
        stopRecording();

        if (messageHandler != null) {
            // UNREGISTER is queued before QUIT, so the listeners are removed on the location
            // thread before its looper stops.
            Message msg = messageHandler.obtainMessage(LocationHandler.LOCATION_ACTION_UNREGISTER);
            messageHandler.sendMessage(msg);
            msg = messageHandler.obtainMessage(LocationHandler.LOCATION_ACTION_QUIT);
            messageHandler.sendMessage(msg);
        }

        unregisterReceivers();

        sendBroadcast(new Intent(PrefKeys.IntentActions.nmeaLocationStopped));

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // A null instance means teardown has already run, so it is skipped.
        if (instance == null) return;
        onServiceDestroy();
    }

    public static boolean isRunning() {
        return instance != null;
    }

    public static boolean isGpsFixUsableFor(NmeaLocationService pl) {
        return pl.isFixTrusted();
    }

    /**
     * The tracking extra is read before the app-exit check, so it is stored even when the command ends
     * early.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        readTrackingExtra(intent);

        if (ExitHandler.isExiting())
            return Service.START_NOT_STICKY;

        super.onStartCommand(intent, flags, startId);

        // An existing thread means the service is already running, so the call ends here.
        if (locationThread != null)
            return Service.START_NOT_STICKY;

        // Receivers are dropped by unregisterReceivers; without them the service stops itself
        // instead of starting again.
        if (screenStateReceiver == null) {
            stopSelf();

            return Service.START_NOT_STICKY;
        }

        // The three receivers are registered together; any failure is ignored and the thread still
        // starts.
        try {
            ReceiverRegistrar.register(this, screenStateReceiver, screenStateReceiver.getFilter());
            ReceiverRegistrar.register(this, traceRequestsReceiver, traceRequestsReceiver.createFilter());
            ReceiverRegistrar.register(this, gpsStateReceiver, gpsStateReceiver.createFilter());
        } catch (Exception ignored) {
        }

        locationThread = new Thread(new LocationUpdateTask(this), "Location Update Thread");
        locationThread.start();
        return Service.START_NOT_STICKY;
    }

    /**
     * Legacy status callback: reads a fresh GpsStatus, stores it for raw recordings and passes a
     * wrapped copy to onGpsStatusChanged2.
     */
    @Override
    @SuppressLint("MissingPermission")
    public void onGpsStatusChanged(int event) {
        if (isReady()) {
            return;
        }
        GpsStatus status = locationManager.getGpsStatus(null);
        GpsStatusWrapper s = new GpsStatusWrapper(status);
        if (recording) {
            if (traceRecorder != null && DebugProperties.getInstance().isSaveRawGpsStatus()) {
                traceRecorder.recordLegacyStatus(event, status);
            }
        }
        onGpsStatusChanged2(event, s);
    }

    /**
     * Handles satellite status from the legacy path, GNSS callbacks and raw replay. It refreshes
     * satellite counts and PRNs, caches status NMEA, and pushes the cache into the buffer when no
     * location has arrived recently.
     */
    @Override
    public void onGpsStatusChanged2(int event, GpsStatusBase status) {
        if (GpsStatus.GPS_EVENT_SATELLITE_STATUS == event) {
            if (status != null && status.getSatellites() != null) {
                // First pass counts used and total satellites so the PRN array can be sized before
                // the second pass fills it.
                int satellitesUsedCount = 0;
                int satellites = 0;
                for (GpsSatelliteBase gpsSatellite : status.getSatellites()) {
                    if (gpsSatellite.usedInFix())
                        satellitesUsedCount++;
                    satellites++;
                }
                satellitesUsed = satellitesUsedCount;
                // satellites not used in the fix get a negative PRN
                int newSatPrns[] = new int[satellites];
                int satelliteNumber = 0;
                satellites = 0;
                for (GpsSatelliteBase gpsSatellite : status.getSatellites()) {
                    satelliteNumber = satellites++;
                    // Example: PRN 14 used in the fix is stored as 14; unused PRN 17 is stored as
                    // -17.
                    newSatPrns[satelliteNumber] = gpsSatellite.usedInFix() ? gpsSatellite.getPrn() : -gpsSatellite.getPrn();
                }
                satellitePrns = newSatPrns;
            }

            // When the fix filter is off and no fix is recent, the cache is seeded with fixed
            // no-fix sentences, timed now.
            if (!isFixFilterEnabled() && !isRecentFix()) {
                synchronized (nmeaCache) {
                    nmeaCacheTime = System.currentTimeMillis();
                    nmeaCache.setLength(0);
                    nmeaCache.append(
                            "$GPGGA,084511,,,,,0,,,,,,,,*6F\r\n" +
                            "$GPRMC,084511,V,,,,,,,,*14\r\n" +
                            "$GPGSA,A,1,,,,,,,,,,,,,50.00,50.00,50.00*35\r\n" +
                            "$GPGSV,1,1,00,*55\r\n");
                }
            }

            if (useRealNmea || !isRealGpsDisabled()) {

                String nmeaSentence = null;

                NMEAModel gpsStatusModel;
                // While compass calibration runs, its progress is encoded into the status NMEA.
                if (compassSensor != null && compassSensor.isActive() && !compassSensor.isFinished()) {
                    float compassProgress = compassSensor.getProgress();
                    gpsStatusModel = NmeaFormatter.fromGpsStatusWithOptions(status, true, compassProgress);
                } else {
                    gpsStatusModel = NmeaFormatter.fromGpsStatus(status);
                }

                if (gpsStatusModel != null) {
                    nmeaSentence = GpsStateAwareApplication.getAutoMapa().generateAndExecuteNmeaMessage(gpsStatusModel);

                    if (nmeaSentence != null) {
                        // The cache is replaced only when the engine returns text; otherwise the
                        // previous cache stays.
                        synchronized (nmeaCache) {
                            nmeaCacheTime = System.currentTimeMillis();
                            nmeaCache.setLength(0);
                            nmeaCache.append(nmeaSentence);
                        }
                    }
                }
            }

            // After more than 3000 ms without a location and with no recent fix, status text goes
            // straight into the buffer, with saveNmea false so lastNmea is kept.
            if ((System.currentTimeMillis() - lastNmeaTime.get()) > 3000 && !isRecentFix() && nmeaCache.length() != 0) {
                processNmeaSentences(nmeaCache.toString(), false, false, false, 0);
            }
        }
    }

    public static boolean isMockDisabled() {
        return false;
    }

    /**
     * Platform fix: stored for raw recordings, then given the same mock handling as fused fixes
     * but passed on as a non-fused fix.
     */
    @Override
    public void onLocationChanged(Location location) {
        if (isReady()) {
            return;
        }
        if (recording) {
            if (traceRecorder != null && DebugProperties.getInstance().isSaveRawGpsStatus()) {
                traceRecorder.submitLocation(location, false);
            }
        }

        boolean _isMock = location.isFromMockProvider();

        if (_isMock) {
            lastMockFixTime = System.currentTimeMillis();
            onLocationUpdate(new AndroidLocationAdapter(location), false, _isMock);
            return;
        } else if (!_isMock && System.currentTimeMillis() - lastMockFixTime > 2000) {
            onLocationUpdate(new AndroidLocationAdapter(location), false, _isMock);
        }
    }

    /**
     * Each receiver is unregistered in its own try block, so one failure does not skip the others;
     * the field is cleared in every case.
     */
    public final void unregisterReceivers() {
        try {
            if (traceRequestsReceiver != null) {
                unregisterReceiver(traceRequestsReceiver);
            }
        } catch (IllegalArgumentException e) {
        } finally {
            traceRequestsReceiver = null;
        }
        try {
            if (gpsStateReceiver != null) {
                unregisterReceiver(gpsStateReceiver);
            }
        } catch (IllegalArgumentException e) {
        } finally {
            gpsStateReceiver = null;
        }
        try {
            if (screenStateReceiver != null) {
                unregisterReceiver(screenStateReceiver);
            }
        } catch (IllegalArgumentException e) {
        } finally {
            screenStateReceiver = null;
        }
    }

    public final void cancelNotification() {
        String ns = Context.NOTIFICATION_SERVICE;
        NotificationManager manager = (NotificationManager) getSystemService(ns);
        manager.cancel(4005);
    }

    /**
     * The platform timestamp is discarded and the current wall-clock time is used instead.
     */
    public final void onNmeaMessage(String message, long timestamp) {
        onNmeaReceived(System.currentTimeMillis(), message);
    }

    /**
     * When isGpsSimulated is true, the map switch is posted and the location listeners are
     * unregistered.
     */
    @Override
    public void onTrackingStarted() {
        if (isGpsSimulated()) {
            EventBus2.getInstance().post(new MapSwitchTask(true));
            if (messageHandler != null) {
                Message msg = messageHandler.obtainMessage(LocationHandler.LOCATION_ACTION_UNREGISTER);
                messageHandler.sendMessage(msg);
            }
        }
    }

    /**
     * The map switch back is always posted; listeners are re-registered through the
     * RECORDING_ACTION_REQUEST path only when isGpsSimulated is true.
     */
    @Override
    public void onTrackingStopped() {
        boolean ss = isGpsSimulated();

        EventBus2.getInstance().post(new MapSwitchTask(false));
        if (messageHandler != null && ss) {
            Message msg = messageHandler.obtainMessage(LocationHandler.RECORDING_ACTION_REQUEST);
            messageHandler.sendMessage(msg);
        }
    }

    /**
     * Platform listeners are removed only with fine permission; the fused requests are stopped and
     * the shared executor is shut down, which ends status polling.
     */
    public final void stopLocationUpdates() {
        if (locationManager != null) {
            if (PermissionManager.getInstance().hasFineLocationPermission(this)) {
                locationManager.removeNmeaListener(nmeaListener);
                locationManager.removeUpdates(this);
                locationManager.unregisterGnssStatusCallback(gnssStatusCallback);
            }

            if (compassSensor != null) {
                compassSensor.stop();
            }

            if (isReady()) {
                mockStopRequested = true;
            }
        }

        if (fusedRequest != null)
            fusedRequest.stopLocationUpdates();

        if (locationRequest != null)
            locationRequest.stopLocationUpdates();

        try {
            ExecutorHolder.getInstance().shutdownExecutor();
        } catch (Exception ignore) {
        }
    }

    /**
     * Closes the NMEA file, clears the flag, stops and drops the raw recorder, and broadcasts the
     * stop even when nothing was recording.
     */
    public void stopRecording() {
        if (nmeaRecorder != null) {
            nmeaRecorder.close();
        }
        recording = false;
        if (traceRecorder != null) {
            traceRecorder.stop();
            traceRecorder = null;
        }

        sendBroadcast(new Intent(PrefKeys.IntentActions.stopTraceWriteAction));
    }

    /**
     * Only non-empty text is written, and only while recording.
     */
    public final void writeNmeaIfRecording(String nmeaSentence) {
        if (recording && !TextUtils.isEmpty(nmeaSentence)) {
            logNmea("writeNmeaIfRecording", "case21995: ", nmeaSentence);
            nmeaRecorder.write(nmeaSentence);
        }
    }

    public static void writeNmeaFrom(NmeaLocationService NmeaLocationService, String encodedStatus) {
        NmeaLocationService.writeNmeaIfRecording(encodedStatus);
    }

    public static void processNmeaOn(NmeaLocationService service, String s, boolean b, boolean b1, boolean b2, float v) {
        service.processNmeaSentences(s, b, b1, b2, v);
    }

    public static void handleLocationFor(NmeaLocationService service, Location location) {
        service.handleLocation(location);
    }

    public static void setPendingGeoPoint(NmeaLocationService service, boolean b) {
        service.pendingGeoPointRequest = b;
    }

    /**
     * Applies a replayed fix: refreshes lastFixTime (only with accuracy under 15 while the filter
     * is on), then serves the tracking and geo-point requests like onLocationUpdate.
     */
    public final void handleLocation(Location location) {

        if(isFixFilterEnabled()) {
            if( location.hasAccuracy() && location.getAccuracy() < 15 ) {
                lastFixTime = System.currentTimeMillis();
            }
        } else {
            lastFixTime = System.currentTimeMillis();
        }

        if (trackingOnRequest) {
            EventBus2.getInstance().enableTracking();
            trackingOnRequest = false;
        }

        if (pendingGeoPointRequest) {
            pendingGeoPointRequest = false;

            Intent locationUpdateIntent = new Intent(
                    PrefKeys.IntentActions.locationUpdateAction);
            GeoPoint point = new GeoPoint(location.getLatitude(), location.getLongitude());
            locationUpdateIntent.putExtra("location_geo_point_intent", point);
            this.sendBroadcast(locationUpdateIntent);
        }
    }

    @Override
    public boolean isEnabled() {
        return recording;
    }

    /**
     * Listens for current-location requests; the answer is broadcast by the next accepted fix.
     */
    public class GpsStateReceiver extends BroadcastReceiver {

        public final IntentFilter createFilter() {
            IntentFilter filter = new IntentFilter();
            filter.addAction(PrefKeys.IntentActions.currentLocationRequestedAction);
            return filter;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            setPendingGeoPoint(NmeaLocationService.this, true);
        }
    }

    @Override
    public GpsStateRecorder getSource() {
        return traceRecorder;
    }

    /**
     * Runs on the location thread's looper; the message codes map to register, unregister, quit
     * and re-register steps, each skipped once the weakly held service is gone.
     */
    public static class LocationHandler extends Handler {
        public static final String tag = LogUtils2.tagFor(LocationHandler.class);
        public static final int RECORDING_ACTION_REQUEST = 0;
        public static final int LOCATION_ACTION_REGISTER = 1;
        public static final int LOCATION_ACTION_UNREGISTER = 2;
        public static final int LOCATION_ACTION_QUIT = 3;
        public static final int LOCATION_ACTION_ENABLED = 4;
        public WeakReference<NmeaLocationService> serviceRef;

        public LocationHandler(NmeaLocationService service) {
            serviceRef = new WeakReference<>(service);
        }

        @Override
        public void handleMessage(Message msg) {
            NmeaLocationService service = serviceRef.get();

            switch (msg.what) {
                case RECORDING_ACTION_REQUEST:
                    LocationHandler l = this;
                    // Registration is deferred: the register message is sent to this handler from
                    // the completion callback of a StopAutoMapaTask executed through EventBus2.
                    l.postToLocationThread(() -> l.sendRegisterMessage());
                    break;
                case LOCATION_ACTION_REGISTER:
                    if (service != null)
                        registerListenersFrom(service);
                    break;
                case LOCATION_ACTION_UNREGISTER:
                    if (service != null)
                        stopLocationUpdatesFrom(service);
                    break;
                case LOCATION_ACTION_QUIT:
                    if (service != null)
                        quitLooperAction(service);
                    break;
                // Provider enabled: listeners are removed, then added again.
                case LOCATION_ACTION_ENABLED:
                    if (service == null)
                        return;
                    stopLocationUpdatesFrom(service);
                    registerListenersFrom(service);
                    break;
            }
        }

        public final void sendRegisterMessage() {
            sendEmptyMessage(LOCATION_ACTION_REGISTER);
        }

        /**
         * Any exception thrown while executing the task is swallowed, in which case no register
         * message is sent.
         */
        public final void postToLocationThread(Runnable runnable) {
            try {
                EventBus2.getInstance().execute(new StopAutoMapaTask(), stopTask -> runnable.run());
            } catch (Exception ignored) {

            }
        }
    }

    public static void registerListenersFrom(NmeaLocationService service) {
        service.registerListeners();
    }

    public static void stopLocationUpdatesFrom(NmeaLocationService service) {
        service.stopLocationUpdates();
    }

    public static void quitLooperAction(NmeaLocationService service) {
        service.quitLooper();
    }

    public boolean isRecording() {
        return recording;
    }

    // replaces GGA/RMC timestamps with the current UTC time and recomputes the checksums
    public static String formatNmeaTimestamps(String nmeaSentence) {
        StringBuilder builder = new StringBuilder();
        // Output is rebuilt line by line with a line break after each one, so it always ends with
        // a line break.
        String[] sentences = nmeaSentence.split(PrefKeys.Newlines.lineBreak);
        for (int iSentence = 0; iSentence < sentences.length; iSentence++) {
            String sentence = sentences[iSentence];
            if (sentence.contains("$GPGGA")) {
                // Replaces the six-digit time, with optional two-digit fraction, after "GPGGA," by
                // the current UTC time in HHmmss.SSS, then recomputes the checksum.
                sentence = sentence.replaceAll("GPGGA,[0-9]{6}(\\.[0-9]{2})?", "GPGGA," + utcTimeFormat.format(new Date()));
                sentence = NmeaFormatter.appendChecksum(sentence);
            }
            if (sentence.contains("$GPRMC")) {
                sentence = sentence.replaceAll("GPRMC,[0-9]{6}(\\.[0-9]{2})?", "GPRMC," + utcTimeFormat.format(new Date()));
                // The date is taken to be the six-digit field followed by one more numeric field
                // and then "*"; it is set to today's UTC ddMMyy.
                sentence = sentence.replaceAll("(,)[0-9]{6}(,[0-9.]*,\\*)", "$1" + utcDateFormat.format(new Date()) + "$2");
                sentence = NmeaFormatter.appendChecksum(sentence);
            }
            builder.append(sentence).append(PrefKeys.Newlines.lineBreak);
        }
        return builder.toString();
    }

    /**
     * Called on the location thread through LOCATION_ACTION_QUIT, so myLooper is that thread's
     * looper and Looper.loop in LocationUpdateTask returns.
     */
    public final void quitLooper() {
        Looper.myLooper().quit();
        Looper.myLooper().quitSafely();
    }

    /**
     * Process-wide holder for the status poll executor; its synchronized methods let
     * registerListeners and stopLocationUpdates replace or shut it down from different threads.
     */
    public static class ExecutorHolder {
        public static ExecutorHolder instance = new ExecutorHolder();
        public ScheduledExecutorService executor = null;

        public static ExecutorHolder getInstance() {
            return instance;
        }

        /**
         * shutdownNow interrupts a running poll and drops pending runs; a null executor makes this
         * a no-op.
         */
        synchronized public void shutdownExecutor() {
            if (null == executor) return;
            executor.shutdownNow();
            executor = null;
        }

        synchronized public boolean isExecutorRunning() {
            return executor != null;
        }

        synchronized public void setExecutor(ScheduledExecutorService executor) {
            this.executor = executor;
        }
    }
}
