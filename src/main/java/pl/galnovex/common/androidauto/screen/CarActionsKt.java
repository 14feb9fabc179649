/*
 * Builds the Android Auto map action strip and its single actions (show route, radar, sound,
 * center focus), and holds the click handlers they run. The handlers work through shared
 * singletons: the AutoMapa wrapper from GpsStateAwareApplication, the map controller of
 * MapContainer, the top screen of ScreenStackManager, and EventBus2, which carries a
 * MapRefreshTask to redraw the map after a zoom or a return to the map. Show-route runs the route
 * calculation through NativeTaskRunner and then, 300 ms later on the main looper, opens the
 * multi-route screen. Service-state callbacks apply the flag through the car app service and
 * invalidate the screen 100 ms later.
 */
package pl.galnovex.common.androidauto.screen;

import android.os.Handler;
import android.os.Looper;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.car.app.CarContext;
import androidx.car.app.model.Action;
import androidx.car.app.model.ActionStrip;
import androidx.car.app.model.CarIcon;
import androidx.core.graphics.drawable.IconCompat;

import java.lang.ref.Reference;

import kotlin.NoWhenBranchMatchedException;

import pl.galnovex.automapa.R;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.androidauto.services.AutoMapaCarAppService;
import pl.galnovex.common.androidauto.services.AutoMapaCarAppSession;
import pl.galnovex.common.androidauto.services.CarAppServiceAccessKt;
import pl.galnovex.common.map.multitouch.MapController;

import unnamed.AutoMapaWrapper;
import unnamed.EventBus2;
import kotlin.jvm.functions.Function0;
import unnamed.IdleMapState;
import unnamed.MapContainer;
import unnamed.MapSmoothZoomState;
import unnamed.MessagesState;
import unnamed.NavigationSettingsUpdater;
import unnamed.NativeTaskRunner;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ScreenStackManager;
import kotlin.text.StringsKt;
import unnamed.Transformer4;
import kotlin.Unit;
import androidx.car.app.Screen;

/**
 * Actions and helpers shared by the Android Auto screens.
 */
public final class CarActionsKt {

    @NonNull
    public static androidx.car.app.model.ActionStrip buildMapActionStrip(@NonNull final CarContext carContext,
                                                                         final boolean addShowRoute,
                                                                         final boolean enableRadar,
                                                                         final boolean isNavigationMode) {
        // The strip always starts with the built-in PAN action, then the show-route action when
        // either addShowRoute or isNavigationMode is true, then the two zoom actions in this
        // order.
        ActionStrip.Builder stripBuilder = new ActionStrip.Builder();
        stripBuilder.addAction(new Action.Builder(Action.PAN).build());
        if (addShowRoute || isNavigationMode) {
            stripBuilder.addAction(buildShowRouteAction(carContext));
        }
        // The callback is made once per strip build and captured by the click listener, so each
        // click runs animateZoomOut through runZoomOutCallback.
        final Function0<Unit> zoomOut = zoomOutCallback();
        stripBuilder.addAction(new Action.Builder()
                .setOnClickListener(() -> runZoomOutCallback(zoomOut))
                .setIcon(new CarIcon.Builder(IconCompat.createWithResource(carContext, R.drawable.aa_zoomin_box1)).build())
                .build());
        // Same pattern as above: each click of this action runs animateZoomIn.
        final Function0<Unit> zoomIn = zoomInCallback();
        stripBuilder.addAction(new Action.Builder()
                .setOnClickListener(() -> runZoomInCallback(zoomIn))
                .setIcon(new CarIcon.Builder(IconCompat.createWithResource(carContext, R.drawable.aa_zoomout_box1)).build())
                .build());
        final androidx.car.app.model.ActionStrip strip = stripBuilder.build();
        Intrinsics.checkNotNullExpressionValue(strip, "build(...)");
        return strip;
    }

    public static Function0<Unit> zoomOutCallback() {
        return () -> animateZoomOut();
    }

    public static Function0<Unit> zoomInCallback() {
        return () -> animateZoomIn();
    }

    public static void runZoomOutCallback(Function0<Unit> callback) {
        callback.invoke();
    }

    public static void runZoomInCallback(Function0<Unit> callback) {
        callback.invoke();
    }

    /**
     * Default-argument bridge: mask bit 2 resets addShowRoute, bit 4 resets enableRadar and bit 8
     * resets isNavigationMode to false; bit 1 would be carContext, which has no default. Example:
     * mask 6 forces the first two flags to false and keeps the passed isNavigationMode.
     */
    public static ActionStrip buildMapActionStrip$default(CarContext carContext, boolean z, boolean z2, boolean z3, int i, Object obj) {
        if ((i & 2) != 0) {
            z = false;
        }
        if ((i & 4) != 0) {
            z2 = false;
        }
        if ((i & 8) != 0) {
            z3 = false;
        }
        return buildMapActionStrip(carContext, z, z2, z3);
    }

    @NonNull
    public static Action buildShowRouteAction(@NonNull final CarContext car) {
        // The click handler captures this same context and passes it to showWholeRoute.
        Action build = new Action.Builder().setIcon(new CarIcon.Builder(IconCompat.createWithResource(car, R.drawable.aa_showroute)).build()).setOnClickListener(() -> showWholeRoute(car)).build();
        Intrinsics.checkNotNullExpressionValue(build, "build(...)");
        return build;
    }

    public static void showWholeRoute(@NonNull final CarContext carContext) {
        AutoMapaWrapper autoMapa = GpsStateAwareApplication.getAutoMapa();
        // A click while a route calculation is running does nothing, so no second calculation is
        // queued; with no wrapper at all the task is still started.
        if (autoMapa != null && autoMapa.isRouteCalculateInProgress()) {
            return;
        }
        // computeWholeRoute runs as the task labelled "AA.ShowWholeRoute", and its result goes to
        // openMultiRouteScreenDelayed, which ignores the value it receives.
        NativeTaskRunner.INSTANCE.runDirtyTask(() -> computeWholeRoute(),
                result -> openMultiRouteScreenDelayed(carContext, result), "AA.ShowWholeRoute");
    }

    /**
     * Error dialogs are allowed both app-wide and on the wrapper before the calculation is
     * requested. The result is null when no wrapper exists and Unit after roadCalculateOnly(true)
     * was called.
     */
    public static Unit computeWholeRoute() {
        AppBase.allowToShowRouteCalculationErrorDialog();
        AutoMapaWrapper autoMapa2 = GpsStateAwareApplication.getAutoMapa();
        if (autoMapa2 != null) {
            autoMapa2.setErrorDialogAllowed(true);
        }
        AutoMapaWrapper autoMapa3 = GpsStateAwareApplication.getAutoMapa();
        if (autoMapa3 == null) {
            return null;
        }
        autoMapa3.roadCalculateOnly(true);
        return Unit.INSTANCE;
    }

    public static Unit openMultiRouteScreenDelayed(@NonNull final CarContext carContext, Unit result) {
        // Posts to the main looper with a fixed 300 ms delay, so the screen is opened from the
        // main thread and not from the task's thread.
        new Handler(Looper.getMainLooper()).postDelayed(() -> openMultiRouteScreen(carContext), 300L);
        return Unit.INSTANCE;
    }

    public static void openMultiRouteScreen(@NonNull final CarContext carContext) {
        MultiRouteScreen.Companion.createAndPushIfNeeded(carContext);
    }

    /**
     * The landing screen is updated only when it is on top: it drops its pending menu and shows
     * the map. The map controller goes idle when both it and its container exist. The refresh
     * task is posted in every case.
     */
    public static void returnToMap() {
        ScreenStackManager screenManager = ScreenStackManager.INSTANCE;
        Screen top = screenManager.getTop();
        if (top instanceof LandingScreen) {
            ((LandingScreen) top).showMap();
        }
        // Both null checks guard only the switch to IdleMapState; the refresh task below is posted
        // either way.
        MapContainer mapContainer = MapContainer.getInstance();
        if (mapContainer != null) {
            MapController controller = mapContainer.getMapController();
            if (controller != null) {
                controller.setState(new IdleMapState());
            }
        }
        EventBus2.getDefault().post(new MapRefreshTask());
    }

    @NonNull
    public static Action buildRadarAction(@NonNull final CarContext carContext,
                                          final boolean isMapMode) {
        final Action.Builder builder = new Action.Builder();
        // Map mode shows only the radar icon. Otherwise the title is the report string up to its
        // first space, or the whole string when it has no space; for example "A B" gives "A".
        if (isMapMode) {
            builder.setIcon(new CarIcon.Builder(IconCompat.createWithResource(carContext, R.drawable.aa_autoradar_box1)).build());
        } else {
            String string = carContext.getString(R.string.autoradar_report_new);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            builder.setTitle(StringsKt.substringBefore(string, " ", string));
        }
        // Both variants open the new-radar-object screen on click.
        builder.setOnClickListener(CarActionsKt::openNewAutoRadarObject);
        Action build = builder.build();
        Intrinsics.checkNotNullExpressionValue(build, "build(...)");
        return build;
    }

    @NonNull
    public static Action buildSoundAction(@NonNull final CarContext carContext) {
        // The icon follows the current messages state: ENABLED, WARNING and DISABLED map to the
        // on, warning and off icons. Any other value throws NoWhenBranchMatchedException, and a
        // null state makes the switch throw NullPointerException.
        final NavigationSettingsUpdater navigationSettings = AppBase.getAppComponent().getNavigationSettings();
        MessagesState state = navigationSettings.getNavigationState();
        final int iconRes = switch (state) {
            case ENABLED -> R.drawable.ic_sound_on;
            case WARNING -> R.drawable.ic_sound_warning;
            case DISABLED -> R.drawable.ic_sound_off;
            default -> throw new NoWhenBranchMatchedException();
        };

        // The click listener captures the same NavigationSettingsUpdater that was read while the
        // action was built.
        final Action build = new Action.Builder().setIcon(new CarIcon.Builder(IconCompat.createWithResource(carContext, iconRes)).build()).setOnClickListener(() -> toggleSoundMode(navigationSettings)).build();
        Intrinsics.checkNotNullExpressionValue(build, "build(...)");
        return build;
    }

    public static void toggleSoundMode(@NonNull NavigationSettingsUpdater navigationSettings) {
        MessagesState state = navigationSettings.getNavigationState();
        final MessagesState newState;
        // Cycles ENABLED to WARNING to DISABLED and back to ENABLED, the same order as the voice
        // item in SettingsScreen.
        newState = switch (state) {
            case ENABLED -> MessagesState.WARNING;
            case WARNING -> MessagesState.DISABLED;
            case DISABLED -> MessagesState.ENABLED;
            default -> throw new NoWhenBranchMatchedException();
        };

        // The second argument is always true; the third is true for ENABLED and WARNING and false
        // only for DISABLED.
        navigationSettings.applyNavigationState(newState, true, newState != MessagesState.DISABLED);
        // Invalidating the top screen makes the car host ask it for a new template, so a sound
        // icon on that screen shows the new state; with an empty stack nothing is refreshed.
        Screen top = ScreenStackManager.INSTANCE.getTop();
        if (top != null) {
            top.invalidate();
        }
    }

    public static void openNewAutoRadarObject() {
        final ScreenStackManager screenManager = ScreenStackManager.INSTANCE;
        Screen top = screenManager.getTop();
        // Pushes the screen only when the top screen's marker differs from that screen's name, so
        // repeated clicks don't stack duplicates; a null top is compared as a null marker.
        if (!Intrinsics.areEqual(top != null ? top.getMarker() : null, NewAutoRadarObjectScreen.Companion.getScreenName())) {
            NewAutoRadarObjectScreen newAutoRadarObjectScreen = AppBase.getAppComponent().getNewAutoRadarObjectScreen();
            Intrinsics.checkNotNullExpressionValue(newAutoRadarObjectScreen, "getNewAutoRadarObjectScreen(...)");
            screenManager.push(newAutoRadarObjectScreen);
        }
    }

    public static Transformer4<Boolean, Unit> buildServiceStateCallback(@NonNull final CarContext carContext,
                                                                        @NonNull final Screen screen) {
        // Each call of the returned callback applies the service state and schedules an invalidate
        // of the given screen.
        return enabled -> scheduleServiceStateUpdate(screen, enabled);
    }

    public static void applyServiceState(final boolean enable, @NonNull final AutoMapaCarAppService service) {
        // Only the enabled flag on AutoMapaCarAppService.Companion is set.
        AutoMapaCarAppService.Companion.setEnabledFromService(enable);
    }

    public static void restartCarServiceIfNeeded() {
        // The Android Auto onCreate timestamp is cleared before the restart decision, even when no
        // restart follows.
        AppBase.getAppBase().cleanAndroidAutoOnCreateTimestamp();
        long startTime;
        try {
            // If reading the session start time throws, it counts as unknown (0), which lets the
            // time check below pass.
            startTime = AutoMapaCarAppSession.RerunAfterNativeLibLoaded.Companion.getStartTime();
        } catch (Exception unused) {
            startTime = 0;
        }
        // Example: start 1000 and now 12000 give 11000 ms, so a restart may follow; start 1000 and
        // now 8000 give 7000 ms, so nothing happens.
        long elapsed = System.currentTimeMillis() - startTime;
        // Restart only when no session start time is known or at least 10 s have passed since it
        if (startTime <= 0 || elapsed >= 10000) {
            // A restart also needs an active car app, a live service reference and a current
            // session; if any of them is missing the method returns without restarting.
            if (AutoMapaCarAppService.Companion.isCarAppActive()) {
                Reference<?> reference1 = AutoMapaCarAppService.Companion.getServiceReference();
                if (reference1 == null) {
                    return;
                }
                AutoMapaCarAppService autoMapaCarAppService = (AutoMapaCarAppService) reference1.get();
                Object currentSession = autoMapaCarAppService != null ? autoMapaCarAppService.getCurrentSession() : null;
                if (currentSession == null) {
                    return;
                }
                AppBase.getAppComponent().getCarServiceRestarter().restart();
            }
        }
    }

    public static Unit animateZoomIn() {
        // onZoomInFinished is handed to the event bus with the EXCLUSIVE executor before the zoom
        // state is set; it posts a MapRefreshTask.
        EventBus2.getDefault().postWith(CarActionsKt::onZoomInFinished, EventBus2.ExecutorType.EXCLUSIVE);
        // Zoom in and zoom out differ only in the sign of this argument: 2.0F here, -2.0F in
        // animateZoomOut.
        MapSmoothZoomState zoomState = new MapSmoothZoomState(new DecelerateInterpolator(), 2.0F, 0.5);
        MapController controller = MapContainer.getInstance().getMapController();
        // While navigating, the zoom anchors on the current navigation point. Otherwise that point
        // is first moved to the screen centre, e.g. 800×480 metrics give (400, 240). Null metrics
        // make checkNotNull throw.
        if (GpsStateAwareApplication.getAutoMapa().isUserNavigating()) {
            zoomState.withAnchor(controller.navigationPoint);
        } else {
            AutoMapaCarAppSession.ScreenMetrics metrics2 = AutoMapaCarAppService.Companion.getScreenMetrics();
            Intrinsics.checkNotNull(metrics2);
            final int width = metrics2.getWidth() / 2;
            final int height = metrics2.getHeight() / 2;
            controller.navigationPoint.moveToCoords(width, height, false);
            zoomState.withAnchor(controller.navigationPoint);
        }
        if (controller != null) {
            controller.setState(zoomState);
        }
        return Unit.INSTANCE;
    }

    public static Unit animateZoomOut() {
        // Mirrors animateZoomIn with a -2.0F step and onZoomOutFinished as the bus callback,
        // including the same choice of anchor.
        EventBus2.getDefault().postWith(CarActionsKt::onZoomOutFinished, EventBus2.ExecutorType.EXCLUSIVE);
        MapSmoothZoomState zoomState = new MapSmoothZoomState(new DecelerateInterpolator(), -2.0F, 0.5);
        MapController controller = MapContainer.getInstance().getMapController();
        if (GpsStateAwareApplication.getAutoMapa().isUserNavigating()) {
            zoomState.withAnchor(controller.navigationPoint);
        } else {
            AutoMapaCarAppSession.ScreenMetrics metrics = AutoMapaCarAppService.Companion.getScreenMetrics();
            Intrinsics.checkNotNull(metrics);
            final int width = metrics.getWidth() / 2;
            final int height = metrics.getHeight() / 2;
            controller.navigationPoint.moveToCoords(width, height, false);
            zoomState.withAnchor(controller.navigationPoint);
        }
        if (controller != null) {
            controller.setState(zoomState);
        }
        return Unit.INSTANCE;
    }

    public static void onZoomInFinished() {
        EventBus2.getDefault().post(new MapRefreshTask());
    }

    public static void onZoomOutFinished() {
        EventBus2.getDefault().post(new MapRefreshTask());
    }

    public static Unit scheduleServiceStateUpdate(final Screen screen, final boolean enabled) {
        // The state change goes through withService, and the screen is invalidated 100 ms later on
        // the main loop handler instead of right away.
        CarAppServiceAccessKt.withService(service -> applyServiceState(enabled, service));
        GpsStateAwareApplication.mainloopHandler.postDelayed(() -> refreshScreen(screen), 100L);
        return Unit.INSTANCE;
    }

    public static void refreshScreen(final Screen screen) {
        screen.invalidate();
    }

    @NonNull
    public static Action buildCenterFocusAction(@NonNull final CarContext carContext) {
        // A click runs returnToMap, which shows the map on the landing screen, idles the map
        // controller and refreshes the map.
        Action build = new Action.Builder().setIcon(new CarIcon.Builder(IconCompat.createWithResource(carContext,
                        R.drawable.aa_center_focus))
                .build()).setOnClickListener(CarActionsKt::returnToMap)
                .build();
        Intrinsics.checkNotNullExpressionValue(build, "build(...)");
        return build;
    }
}
