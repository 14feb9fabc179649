/*
 * Runs one GPS position update as a native task and then chains the next one. runInNativeThread
 * lets the subclass prepare the move, clears navigation in cancel route mode, and passes the GPS
 * provider state to the application. It keeps the returned NavigationInfo and GpsState in fields.
 * applyStrategy renders with that state, and onEnd spreads it to map state, the GPS fix
 * controller, the SMS controller, speech and the maneuver notifier. onRenderingFinished submits
 * whatever task the subclass builds next through prepareMove and createNextTask.
 */
package pl.galnovex.common.location.services;
import pl.galnovex.common.settings.SettingsKeys;

import android.content.Context;
import android.location.LocationManager;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.jni.GpsState;
import pl.galnovex.common.jni.NavigationInfo;
import pl.galnovex.common.jni.NmeaParsingResult;
import pl.galnovex.common.map.MapStateService;
import pl.galnovex.common.map.navigation.model.ManeuverInfo;
import pl.galnovex.common.map.navigation.model.RouteEvents;
import pl.galnovex.common.map.rendering.MapRenderingStrategy;
import pl.galnovex.common.map.rendering.RenderingFinishedListener;
import pl.galnovex.common.map.task.NativeTaskExecutor;
import pl.galnovex.common.map.task.generic.DirtyNativeTask;

import unnamed.ArchiveReaderService;
import unnamed.GpsFixController;
import unnamed.ManeuverNotifier;
import unnamed.NavigationSpeedTracker;
import unnamed.NavigationTrace;
import unnamed.PreferenceStore2;
import unnamed.SendSmsController;
import unnamed.DelayProvider;
import unnamed.TaskTimingConfig;

public abstract class GpsMoveTask extends DirtyNativeTask {

    public long scheduleTimeMillis;

    private MapStateService mapStateService;

    private ArchiveReaderService soundService;

    private NavigationInfo navigationInfo;

    private GpsState gpsState;

    private final boolean isNotFakeMove;
    private final boolean traceRecordingEnabled;

    /* Result of parsing native NMEA message, used to check if it is first fix received. */
    public NmeaParsingResult nmeaParsingResult;

    /**
     * Re-rendering is allowed only once a parse result exists and it reports the first fix.
     */
    @Override
    public boolean reRenderAllowed() {
        return nmeaParsingResult != null && nmeaParsingResult.firstFix;
    }

    /**
     * Marks the move as not real and leaves trace recording off.
     */
    public GpsMoveTask(final MapStateService mapStateService, final ArchiveReaderService soundService, final long scheduleTimeMillis) {
        this(mapStateService, soundService, scheduleTimeMillis, false, false);
    }

    public GpsMoveTask(final MapStateService mapStateService, final ArchiveReaderService soundService, final long scheduleTimeMillis,
                       final boolean isNotFakeMove, final boolean traceRecordingEnabled) {
        // Every instance takes its pre-execution delay from TaskTimingConfig.
        setDelayBeforeExecutionInMillis(TaskTimingConfig.getInstance().getDelayMillis());
        this.mapStateService = mapStateService;
        this.soundService = soundService;
        this.scheduleTimeMillis = scheduleTimeMillis;
        this.isNotFakeMove = isNotFakeMove;
        this.traceRecordingEnabled = traceRecordingEnabled;
    }

    /**
     * The given listener and delay provider are not used. This task goes in the first two
     * positions, with the state captured by runInNativeThread, which is null if that method's
     * guard failed.
     */
    @Override
    public void applyStrategy(final MapRenderingStrategy strategy, final RenderingFinishedListener listener, final DelayProvider context) {
        strategy.renderWithNavigation(this, this, navigationInfo, gpsState);
    }

    @Override
    public void runInNativeThread() {
        // When the build is offline and no map is loaded, nothing runs, so navigationInfo and
        // gpsState stay null and onEnd updates no map state.
        if (AppBase.isOnlineVersion() || AppBase.mapLoadedAtomic.get()) {
            prepareMove();

            /* if route mode is cancel */
            final String pref = PreferenceStore2.getPreferences().getString(SettingsKeys.Route.KEY_ROUTE_MODE, SettingsKeys.Route.DEFAULT_ROUTE_MODE);
            if (pref != null) {
                if (pref.equals(SettingsKeys.Route.ROUTE_MODE_CANCEL)) {
                    // Native navigation is cleared unless the inherited check returns true.
                    if (!qualifiesForCancelWhileMapActivityNotInForegroundState()) {
                        GpsStateAwareApplication.getAutoMapa().clearNativeNavigation();
                    }
                }
            }

            /* Whether the GPS provider is enabled in the system settings. */
            final LocationManager locManager = (LocationManager) AppBase.getAppCtx().getSystemService(Context.LOCATION_SERVICE);
            final boolean isGPSEnabled;
            // A null LocationManager counts as GPS disabled.
            if (locManager != null && locManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                isGPSEnabled = true;
            } else {
                isGPSEnabled = false;
            }

            // onGpsChange runs before afterOnGpsChange, whose NavigationInfo is then recorded in
            // NavigationTrace; the GPS state is read after both calls.
            GpsStateAwareApplication.getAutoMapa().onGpsChange(isGPSEnabled, traceRecordingEnabled);

            navigationInfo = GpsStateAwareApplication.getAutoMapa().afterOnGpsChange(isGPSEnabled, traceRecordingEnabled);
            NavigationTrace.INSTANCE.record(navigationInfo);
            gpsState = GpsStateAwareApplication.getAutoMapa().getGpsState();
        }
    }
    public abstract void prepareMove();

    /**
     * Final, so subclasses keep this order: speed tracking, map state updates, GPS fix flag, SMS
     * controller, then speech or maneuver notice, and the base onEnd last.
     */
    @Override
    public final void onEnd() {
        NavigationSpeedTracker.getInstance().updateSpeed(navigationInfo);

        if (mapStateService != null) {
            if (gpsState != null) {
                mapStateService.updateGpsState(gpsState);
            }

            if (navigationInfo != null) {
                mapStateService.updateNavigationInfo(navigationInfo);
            }
        }

        if (navigationInfo != null) {
            final RouteEvents routeEvents = navigationInfo.getRouteEvents();
            final GpsFixController controller = GpsFixController.getInstance();

            // Fixed is true only for a non-demo, calculated route event with GPS both enabled and
            // fixed; a demo event or a null gpsState gives false.
            if (!routeEvents.isDemoEvent()) {
                if (routeEvents.isCalculatedEvent()) {
                    if (gpsState != null && gpsState.isGpsEnabled && gpsState.isGpsFixed) {
                        controller.setGpsFixed(true);
                    } else {
                        controller.setGpsFixed(false);
                    }
                } else {
                    controller.setGpsFixed(false);
                }
            } else {
                controller.setGpsFixed(false);
            }
            SendSmsController.getInstance().onNavigationInfo(navigationInfo);
        }

        if (soundService != null && navigationInfo != null) {
            final String[] phrases = navigationInfo.getPhrasesToSay();
            // When there are phrases, the notifier gets the info if maneuvers exist, the walking
            // vibration gets the phrase count, and the phrases are spoken with the current speed.
            if (phrases.length > 0) {
                if (navigationInfo.getManeuversInfo() != null) {
                    ManeuverNotifier.getInstance().setNavigationInfo(navigationInfo);
                }

                AppBase.walkingVibrate(navigationInfo, phrases.length);

                soundService.speakWithMapIndex(phrases, navigationInfo.getMetrics().getSpeedInUnits());

            /* Near the next turn, or after at most 30 stationary updates, with maneuvers known. */
            } else if ((Double.compare(navigationInfo.getDistanceToNextTurn(), 0.1f) <= 0
                    || Double.compare(navigationInfo.getDistanceToNextTurn(), 100.0) <= 0
                    || NavigationSpeedTracker.getInstance().getStationaryTicks() <= 30)
                    && navigationInfo.getManeuversInfo() != null) {
                final ManeuverInfo currentManeuver = navigationInfo.getManeuversInfo().getFirstManeuverInfo();
                // Only the first maneuver is checked; when it or its maneuver is missing, no
                // notice is given.
                if (currentManeuver != null && currentManeuver.getManeuver() != null) {

                    final String units = navigationInfo.getDistanceToNextTurnUnits();

                    /* Notify about the maneuver once it is within 1 km. */
                    switch (units) {
                        case "km": {
                            final double dist = navigationInfo.getDistanceToNextTurn();
                            // For example, 0.8 km notifies and 1.5 km does not.
                            if (Double.compare(dist, 1.0) <= 0) {
                                ManeuverNotifier.getInstance().setNavigationInfo(navigationInfo);
                            }
                        }
                            break;
                        case "metr\u00f3w": {
                            final double dist = navigationInfo.getDistanceToNextTurn();
                            // For example, 950 metres notifies and 1200 does not.
                            if (Double.compare(dist, 1000.0) <= 0) {
                                ManeuverNotifier.getInstance().setNavigationInfo(navigationInfo);
                            }
                        }
                            break;
                        // Any other unit label never triggers the notifier in this branch.
                        default:
                            break;
                    }
                }
            }
        }

        super.onEnd();
    }

    /**
     * Chains the moves: once this task has rendered, the subclass builds the next one and it is
     * submitted to the native executor. A null from createNextTask ends the chain.
     */
    @Override
    public void onRenderingFinished() {
        final GpsMoveTask nextTask = createNextTask();
        if (nextTask != null) {
            NativeTaskExecutor.getInstance().submit(nextTask);
        }
    }

    public abstract GpsMoveTask createNextTask();

    /**
     * False when the task was built with the three-argument constructor.
     */
    public boolean isRealMove() {
        return isNotFakeMove;
    }
}
