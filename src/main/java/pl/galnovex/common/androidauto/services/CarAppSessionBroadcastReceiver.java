/*
 * Binds one AutoMapaCarAppSession to app-wide broadcasts. createIntentFilter lists the fourteen
 * actions to register for, and onReceive maps each action to one session call, unpacking
 * Serializable extras where an action carries data. The constants name the actions and the extra
 * keys that senders must use, and the static getters plus the ActionNames instance in Companion
 * hand out some of those names. The drawing configuration request is the one action not handled
 * inside onReceive; it runs a second later on the main loop handler.
 */
package pl.galnovex.common.androidauto.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.io.Serializable;

import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.jni.EmptyProgressInfo;
import pl.galnovex.common.jni.NavigationInfo;
import pl.galnovex.common.jni.ProgressInfo;
import pl.galnovex.common.jni.route.RoutePointSummary;
import pl.galnovex.common.util.PrefKeys;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.Logger4;
import kotlin.jvm.internal.Intrinsics;

public final class CarAppSessionBroadcastReceiver extends BroadcastReceiver {
    /**
     * Holds getters for eight of the names, each forwarding to the static getter of the same name,
     * with no state of its own.
     */
    public static final ActionNames Companion = new ActionNames(null);
    public static final String ACTION_UPDATE_AFTER_MAP_LOAD = "ACTION_UPDATE_CAR_APP_SERVICE_AFTER_MAP_LOAD";
    public static final Logger4 logger = null;

    public static final String getActionUpdateRoutePointVisited() {
        return ACTION_UPDATE_ROUTE_POINT_VISITED;
    }

    /**
     * Called only from the delayed runnable in onReceive, and it reads the session field of the
     * receiver it is given.
     */
    public static final void postBroadcastReport(CarAppSessionBroadcastReceiver carAppSessionBroadcastReceiver) {
        carAppSessionBroadcastReceiver.session.configureDrawingContext();
    }

    public static final String getExtraTrackingInfo() {
        return EXTRA_TRACKING_INFO;
    }

    public static final String ACTION_UPDATE_NAVIGATION_INFO = "ACTION_UPDATE_NAVIGATION_INFO";

    public static final String getActionOnGpsOff() {
        return ACTION_ON_GPS_OFF;
    }

    /**
     * Extra keys are separate strings from the action names, and a sender must put data under this
     * exact key for onReceive to find it.
     */
    public static final String EXTRA_NAVIGATION_INFO = "ACTION_DATA_NAVIGATION_INFO";

    public static final String getActionNavigationStart() {
        return ACTION_NAVIGATION_START;
    }

    public static final String ACTION_UPDATE_ROUTE_POINT_VISITED = "ACTION_UPDATE_ROUTE_POINT_VISITED";

    public static final String getExtraRoutePointVisited() {
        return EXTRA_ROUTE_POINT_VISITED;
    }

    public static final String EXTRA_ROUTE_POINT_VISITED = "ACTION_DATA_ROUTE_POINT_VISITED";

    public static final String getActionNavigationStop() {
        return ACTION_NAVIGATION_STOP;
    }

    public static final String ACTION_UPDATE_PROGRESS_INFO = "ACTION_UPDATE_PROGRESS_INFO";

    public static final String getActionOnGpsOn() {
        return ACTION_ON_GPS_ON;
    }

    public static final String getActionUpdateTrackingInfo() {
        return ACTION_UPDATE_TRACKING_INFO;
    }

    public static final String EXTRA_PROGRESS_INFO = "ACTION_DATA_PROGRESS_INFO";

    public static final String ACTION_UPDATE_TRACKING_INFO = "ACTION_UPDATE_TRACKING_INFO";

    public static final String EXTRA_TRACKING_INFO = "ACTION_DATA_TRACKING_INFO";

    public static final String ACTION_ON_ROUTE_CALCULATE_END = "ACTION_ON_ROUTE_CALCULATE_END";

    public static final String ACTION_NAVIGATION_START = "ACTION_NAVIGATION_START";

    public static final String ACTION_NAVIGATION_STOP = "ACTION_NAVIGATION_STOP";

    public static final String ACTION_ON_GPS_ON = "ACTION_ON_GPS_ON";

    public static final String ACTION_ON_GPS_OFF = "ACTION_ON_GPS_OFF";

    /**
     * The single session that every handled action calls into. It is set once in the constructor,
     * which rejects null.
     */
    public final AutoMapaCarAppSession session;

    public static final class ActionNames {
        public ActionNames() {
        }

        public final String getActionOnGpsOn() {
            return CarAppSessionBroadcastReceiver.getActionOnGpsOn();
        }

        public final String getActionNavigationStop() {
            return CarAppSessionBroadcastReceiver.getActionNavigationStop();
        }

        public final String getExtraRoutePointVisited() {
            return CarAppSessionBroadcastReceiver.getExtraRoutePointVisited();
        }

        public final String getExtraTrackingInfo() {
            return CarAppSessionBroadcastReceiver.getExtraTrackingInfo();
        }

        public final String getActionOnGpsOff() {
            return CarAppSessionBroadcastReceiver.getActionOnGpsOff();
        }

        public final String getActionNavigationStart() {
            return CarAppSessionBroadcastReceiver.getActionNavigationStart();
        }

        public final String getActionUpdateRoutePointVisited() {
            return CarAppSessionBroadcastReceiver.getActionUpdateRoutePointVisited();
        }

        public final String getActionUpdateTrackingInfo() {
            return CarAppSessionBroadcastReceiver.getActionUpdateTrackingInfo();
        }

        public /* synthetic */ ActionNames(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public CarAppSessionBroadcastReceiver(AutoMapaCarAppSession autoMapaCarAppSession) {
        Intrinsics.checkNotNullParameter(autoMapaCarAppSession, "carAppSession");
        this.session = autoMapaCarAppSession;
    }

    /**
     * Lists the same fourteen actions that onReceive handles. An action that reaches onReceive and
     * is not one of them falls through the whole chain with no effect.
     */
    public final IntentFilter createIntentFilter() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ACTION_UPDATE_AFTER_MAP_LOAD);
        intentFilter.addAction(PrefKeys.IntentActions.androidAutoConfigureDrawingAction);
        intentFilter.addAction(ACTION_UPDATE_PROGRESS_INFO);
        intentFilter.addAction(ACTION_UPDATE_TRACKING_INFO);
        intentFilter.addAction(ACTION_UPDATE_NAVIGATION_INFO);
        intentFilter.addAction(ACTION_NAVIGATION_START);
        intentFilter.addAction(ACTION_NAVIGATION_STOP);
        intentFilter.addAction(ACTION_UPDATE_ROUTE_POINT_VISITED);
        intentFilter.addAction(ACTION_ON_GPS_ON);
        intentFilter.addAction(ACTION_ON_GPS_OFF);
        intentFilter.addAction(PrefKeys.IntentActions.mapGpsFixedAction);
        intentFilter.addAction(PrefKeys.IntentActions.mapGpsNotFixedAction);
        intentFilter.addAction(PrefKeys.IntentActions.calculationFinishedAction);
        intentFilter.addAction(PrefKeys.IntentActions.multiRouteRecalcFinishedAction);
        return intentFilter;
    }

    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        Logger4 logger4 = logger;
        if (logger4 != null) {
            logger4.info("CarAppSessionBroadcastReceiver onReceive " + intent.getAction());
        }
        // The actions are tested one by one and the first match returns, so each broadcast
        // triggers at most one session call. A null action matches none, because areEqual(null,
        // constant) is false.
        if (Intrinsics.areEqual(intent.getAction(), ACTION_UPDATE_AFTER_MAP_LOAD)) {
            this.session.updateAfterMapLoad();
            return;
        }
        if (Intrinsics.areEqual(intent.getAction(), PrefKeys.IntentActions.androidAutoConfigureDrawingAction)) {
            // Posted with a 1000 ms delay on the main loop handler, so configureDrawingContext
            // runs a second after the broadcast and the runnable keeps this receiver reachable
            // until then. Several broadcasts within that second each post their own call.
            GpsStateAwareApplication.mainloopHandler.postDelayed(() -> {
                postBroadcastReport(CarAppSessionBroadcastReceiver.this);
            }, 1000L);
            return;
        }
        if (Intrinsics.areEqual(intent.getAction(), ACTION_UPDATE_NAVIGATION_INFO)) {
            // Without the extra, onNavigationInfoUpdated is not called at all. An extra of another
            // Serializable type fails the cast with ClassCastException.
            Serializable serializableExtra = intent.getSerializableExtra(EXTRA_NAVIGATION_INFO);
            if (serializableExtra != null) {
                this.session.onNavigationInfoUpdated((NavigationInfo) serializableExtra);
                return;
            }
            return;
        }
        if (Intrinsics.areEqual(intent.getAction(), PrefKeys.IntentActions.mapGpsFixedAction)) {
            // The map's GPS-fixed broadcast updates the layout with true, and the not-fixed
            // broadcast below passes false.
            this.session.updateScreenLayout(true);
            return;
        }
        if (Intrinsics.areEqual(intent.getAction(), PrefKeys.IntentActions.mapGpsNotFixedAction)) {
            this.session.updateScreenLayout(false);
            return;
        }
        if (Intrinsics.areEqual(intent.getAction(), PrefKeys.IntentActions.calculationFinishedAction)) {
            this.session.updateTopScreen(true, false);
            return;
        }
        if (Intrinsics.areEqual(intent.getAction(), PrefKeys.IntentActions.multiRouteRecalcFinishedAction)) {
            if (logger4 != null) {
                logger4.info("47813: Received AM_INTENT_MULTI_ROUTE_RECALC_FINISHED");
            }
            this.session.checkMultiRoute();
            return;
        }
        if (Intrinsics.areEqual(intent.getAction(), ACTION_UPDATE_ROUTE_POINT_VISITED)) {
            Serializable serializableExtra = intent.getSerializableExtra(EXTRA_ROUTE_POINT_VISITED);
            // Unlike navigation info, a missing extra is replaced by a new RoutePointSummary, so
            // onRoutePointVisited is called for every such broadcast.
            RoutePointSummary routePointSummary = (RoutePointSummary) (serializableExtra == null
                    ? new RoutePointSummary()
                    : serializableExtra);
            this.session.onRoutePointVisited(routePointSummary);
            return;
        }
        if (Intrinsics.areEqual(intent.getAction(), ACTION_UPDATE_PROGRESS_INFO)) {
            Serializable serializableExtra = intent.getSerializableExtra(EXTRA_PROGRESS_INFO);
            // A missing extra becomes an EmptyProgressInfo, so updateProgress always gets a
            // non-null ProgressInfo.
            ProgressInfo progressInfo = (ProgressInfo) (serializableExtra == null ? new EmptyProgressInfo()
                    : serializableExtra);
            this.session.updateProgress(progressInfo);
            return;
        }
        if (Intrinsics.areEqual(intent.getAction(), ACTION_UPDATE_TRACKING_INFO)) {
            // An absent extra reads as false.
            this.session.updateTopScreenMode(intent.getBooleanExtra(EXTRA_TRACKING_INFO, false));
            return;
        }
        if (Intrinsics.areEqual(intent.getAction(), ACTION_NAVIGATION_START)) {
            this.session.onNavigationStart();
            return;
        }
        if (Intrinsics.areEqual(intent.getAction(), ACTION_NAVIGATION_STOP)) {
            this.session.onNavigationStop();
            return;
        }
        // These two actions call updateScreenState, which is separate from the map GPS fix actions
        // above that call updateScreenLayout. An action that matches neither leaves the session
        // untouched.
        if (Intrinsics.areEqual(intent.getAction(), ACTION_ON_GPS_ON)) {
            this.session.updateScreenState(true);
        } else if (Intrinsics.areEqual(intent.getAction(), ACTION_ON_GPS_OFF)) {
            this.session.updateScreenState(false);
        }
    }
}
