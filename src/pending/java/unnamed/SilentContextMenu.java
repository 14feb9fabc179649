/*
 * Carries out a context-menu action named in an Intent. proceedInitialIntent fills the segment,
 * route-distance and navigation fields and builds the menu strategy named by the Intent, then
 * dispatches on the silentAction extra. Each action calls DialogLauncher and delegates to the
 * strategy, and most send the point's country and coordinates to analytics. The fields filled by
 * proceedInitialIntent are state the actions share, so the dispatch comes last in that method. As
 * a RoutePointListener, the class also reacts once a road point has been added by broadcasting and
 * running the follow-up behaviour on the current activity.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import unnamed.LicenseManager.LicenseInfo;
import pl.galnovex.common.map.ui.dialog.ContextMenuBehaviourAfterAddingRoadPoint;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.Serializable;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.jni.NavigationInfo;
import pl.galnovex.common.jni.RouteDistancesBasingOnNewRoutePoint;
import pl.galnovex.common.jni.SegmentRoadPointInfo;
import pl.galnovex.common.jni.route.InfoAfterAddingRoadPoint;
import pl.galnovex.common.jni.route.SectionAccept;
import pl.galnovex.common.map.ui.dialog.strategy.ContextMenuFactory;
import pl.galnovex.common.util.PrefKeys;
import pl.galnovex.common.util.activity.BaseAppCompatActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SilentContextMenu implements RoutePointListener {
    /**
     * Static helpers that test a Bundle for the two green action names.
     */
    public static final Companion COMPANION = new Companion(null);

    // Never assigned, so the log calls below are skipped.
    public static final Logger4 logger = null;

    /**
     * Set by proceedInitialIntent from the Intent, or replaced by a default instance when the
     * extra is missing or of another class.
     */
    public RouteDistancesBasingOnNewRoutePoint routeDistances;
    /**
     * Set from the SEGMENT_INFO extra, or a default instance when it is absent;
     * reportCountryLocation requires it to be non-null.
     */
    public SegmentRoadPointInfo segmentInfo;

    /**
     * Set from the NAVIGATION_INFO extra, or a default instance when it is absent.
     */
    public NavigationInfo navigationInfo;

    /**
     * Null when the Intent names no strategy or createMenu returns null; every use of it is
     * null-checked.
     */
    public ContextMenuStrategy2 contextMenuStrategy;
    /**
     * Enum constant named by the CONTEXT_MENU_STRATEGY extra; its createMenu builds
     * contextMenuStrategy.
     */
    public ContextMenuFactory strategyType;

    /**
     * Resolves the route-shown use case from the app component on the first getValue, not at
     * construction.
     */
    public final Lazy<RouteShownUseCase> cachedComponent;

    public static final RouteShownUseCase appComponent() {
        return AppBase.getAppComponent().getRouteShownUseCase();
    }

    public SilentContextMenu() {
        // LazyKt.lazy uses synchronized initialization, so the component lookup runs at most once
        // per instance.
        Lazy<RouteShownUseCase> provider = LazyKt.lazy(() -> appComponent());
        Intrinsics.checkNotNullExpressionValue(provider, "lazy(...)");
        this.cachedComponent = provider;
    }

    /**
     * Returns early when there is no strategy or no distance data, or when the GPS location is
     * outside the map. Otherwise it runs the use case, broadcasts a route-calculation request and
     * calls DialogLauncher. It then rebroadcasts any loaded license state, posts the current
     * section-accept setting on the event bus, and finally hands this object to the strategy's
     * onAddRoadPoint.
     */
    private void addRoadPoint() {
        if (contextMenuStrategy == null || routeDistances == null || routeDistances.isGpsLocationIsOutsideMap()) {
            return;
        }
        RouteShownUseCase c = cachedComponent.getValue();
        if (c != null) {
            c.execute();
        }

        ContextHolder.getContext().sendBroadcast(new Intent(PrefKeys.Actions.ROUTE_CALCULATION_REQUESTED));

        DialogLauncher.INSTANCE.showSearchResult(contextMenuStrategy);

        // The license info may be null, and then no license broadcast is sent.
        LicenseInfo licenseInfo = LicenseManager.getOrCreateInstance().getLicenseInfoOrLoad();
        if (licenseInfo != null) {
            LicenseManager.getOrCreateInstance().broadcastLicenseState(licenseInfo);
        }

        SectionAccept sectionAccept = SettingsHolder.INSTANCE.getCurrent().getSectionAccept();
        // Only the section-accept value is filled; the other event fields are null or false.
        SettingsDataUpdatedEvent settingsDataUpdatedEvent = new SettingsDataUpdatedEvent(null, sectionAccept, null, false);
        EventBus2.getDefault().post(settingsDataUpdatedEvent);

        if (contextMenuStrategy != null) {
            contextMenuStrategy.onAddRoadPoint(this);
        }
    }


    /**
     * Sends segmentInfo's country code and coordinates to analytics, passing longitude before
     * latitude. Each checkNotNull throws NullPointerException if segmentInfo is null, which
     * proceedInitialIntent prevents by substituting a default.
     */
    private final void reportCountryLocation() {
        AnalyticsWrapper analyticsWrapper = AppBase.getAppComponent().getAnalyticsWrapper();
        SegmentRoadPointInfo segmentRoadPointInfo = segmentInfo;
        Intrinsics.checkNotNull(segmentRoadPointInfo);
        String countryCode = segmentRoadPointInfo.getCountryCode();
        // Throws if the segment reports no country code.
        Intrinsics.checkNotNullExpressionValue(countryCode, "getCountryCode(...)");
        SegmentRoadPointInfo segmentRoadPointInfo2 = segmentInfo;
        Intrinsics.checkNotNull(segmentRoadPointInfo2);
        double latitudeDec = segmentRoadPointInfo2.getLatitudeDec();
        SegmentRoadPointInfo segmentRoadPointInfo3 = segmentInfo;
        Intrinsics.checkNotNull(segmentRoadPointInfo3);
        analyticsWrapper.onUseFromSearch(countryCode, segmentRoadPointInfo3.getLongtitudeDec(), latitudeDec);
    }

    @Override
    public void onRouteUpdated(ContextMenuBehaviourAfterAddingRoadPoint navigationTarget) {
        if (contextMenuStrategy != null && contextMenuStrategy.shouldBroadcastRoadPoint()) {
            Intent setRoadPointAction = new Intent(PrefKeys.Actions.SET_ROAD_POINT);
            ContextHolder.getContext().sendBroadcast(setRoadPointAction);
        }

        BaseAppCompatActivity activity = BaseAppCompatActivity.getCurrentActivity();
        if (activity != null && navigationTarget != null) {
            navigationTarget.runAfterAddingRoadPoint(activity);
        }
    }

    /**
     * Does nothing without a strategy, so no analytics are sent in that case. Otherwise it calls
     * DialogLauncher, starts navigation through the strategy and reports the location.
     */
    public final void showPointOnMap() {
        Logger4 logger4 = logger;
        if (logger4 != null) {
            logger4.info("er43523: actionShowPointOnTheMap");
        }

        if (contextMenuStrategy == null) {
            return;
        }

        Logger4 logger42 = logger;
        if (logger42 != null) {
            logger42.info("er43523: contextMenuStrategy is non NULL");
        }

        DialogLauncher.INSTANCE.showSearchFor(contextMenuStrategy);

        if (contextMenuStrategy != null) {
            contextMenuStrategy.startNavigation();
        }

        reportCountryLocation();
    }

    /**
     * Unlike showPointOnMap, the launcher call and the analytics report run even without a
     * strategy; only openDetails depends on it.
     */
    public final void showRouteOptions() {
        DialogLauncher.INSTANCE.openSearchPanel();
        reportCountryLocation();
        if (contextMenuStrategy != null) {
            Intrinsics.checkNotNull(contextMenuStrategy);
            contextMenuStrategy.openDetails(this);
        }
    }

    /**
     * The location is reported even when addRoadPoint returned early.
     */
    public final void addPointGreen() {
        addRoadPoint();
        reportCountryLocation();
    }

    /**
     * Launcher call and report first, then the strategy's onFavoriteChanged if a strategy exists.
     */
    public final void cancelRoutePoint() {
        DialogLauncher.INSTANCE.showSearch3();
        reportCountryLocation();
        if (contextMenuStrategy != null) {
            contextMenuStrategy.onFavoriteChanged(this);
        }
    }

    /**
     * For a segment whose isRoadBy is true, setFavorite gets false and the location is reported.
     * Otherwise the via-point extras choose the call and nothing is reported.
     */
    public final void handleViaPointRequest(Intent intent) {
        DialogLauncher.INSTANCE.showSearchB();

        if (segmentInfo != null && segmentInfo.isRoadBy()) {
            if (contextMenuStrategy != null) {
                contextMenuStrategy.setFavorite(this, false);
            }
            reportCountryLocation();
        } else {
            // Position -1, the default when the extra is absent, sends setFavorite with the copy
            // flag; any other position goes to buildMenuItems. For example, position 2 with
            // SHOULD_ADD_TO_COPY true and no override extra calls buildMenuItems(this, true,
            // false, 2).
            int requestedViaPointPosition = intent.getIntExtra("REQUESTED_VIA_POINT_POSITION", -1);
            boolean shouldAddToCopy = intent.getBooleanExtra("SHOULD_ADD_TO_COPY", false);
            boolean shouldOverrideViaPoint = intent.getBooleanExtra("SHOULD_OVERRIDE_VIA_POINT", false);

            if (requestedViaPointPosition == -1) {
                if (contextMenuStrategy != null) {
                    contextMenuStrategy.setFavorite(this, shouldAddToCopy);
                }
            } else {
                if (contextMenuStrategy != null) {
                    contextMenuStrategy.buildMenuItems(this, shouldAddToCopy,
                            shouldOverrideViaPoint, requestedViaPointPosition);
                }
            }
        }
    }

    /**
     * Reads the action name from the silentAction extra and runs the matching action.
     */
    public final void executeSilentAction(Intent intent) {
        String action = getSilentAction(intent);
        Logger4 logger4 = logger;
        if (logger4 != null) {
            logger4.info("er43523: executeSilentAction: action = " + action);
        }

        if (action != null) {
            // String switch compares with equals, so matching is case-sensitive; an unknown name
            // or a missing extra runs nothing.
            switch (action) {
                case "actionGreen1":
                    addPointGreen();
                    break;

                case "actionGreen2":
                    showPointOnMap();
                    break;

                case "actionGray1":
                    cancelRoutePoint();
                    break;

                case "actionGray2":
                    handleViaPointRequest(intent);
                    break;

                case "actionGray3":
                    showRouteOptions();
                    break;

                default:
                    break;
            }
        }
    }

    @Override
    public void onRoadPointInfo(InfoAfterAddingRoadPoint infoAfterSettingRoadPoint) {
        Intrinsics.checkNotNullParameter(infoAfterSettingRoadPoint, "infoAfterSettingRoadPoint");
        if (infoAfterSettingRoadPoint.roadPointAddedWithSuccess()) {
            onRouteUpdated( infoAfterSettingRoadPoint.behaviourAfterAddingRoadPoint());
        }
    }

    public final String getSilentAction(Intent intent) {
        return intent.getStringExtra("silentAction");
    }

    /**
     * Fills the shared state from the Intent, then executes its silent action, so a single call
     * both prepares and runs the action.
     */
    public final void proceedInitialIntent(Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        // API 33 and later use the typed getSerializableExtra overload. Older levels use the
        // untyped one and discard a value of the wrong class, so either path leaves null for a
        // missing or mismatched extra.
        if (Build.VERSION.SDK_INT >= 33) {
            segmentInfo = (SegmentRoadPointInfo)
                    intent.getSerializableExtra("SEGMENT_INFO", SegmentRoadPointInfo.class);
        } else {
            Serializable obj = intent.getSerializableExtra("SEGMENT_INFO");
            segmentInfo = obj instanceof SegmentRoadPointInfo ? (SegmentRoadPointInfo) obj : null;
        }

        // Substituting a default keeps reportCountryLocation's null checks from throwing later.
        if (segmentInfo == null) {
            if (logger != null) {
                logger.info("SilentContextMenuDialog.proceedInitialIntent (segmentInfo == null)!");
            }
            segmentInfo = new SegmentRoadPointInfo();
        }

        if (Build.VERSION.SDK_INT >= 33) {
            routeDistances = (RouteDistancesBasingOnNewRoutePoint)
                    intent.getSerializableExtra("ROUTE_POINTS_DISTANCE_DATA", RouteDistancesBasingOnNewRoutePoint.class);
        } else {
            Serializable obj = intent.getSerializableExtra("ROUTE_POINTS_DISTANCE_DATA");
            RouteDistancesBasingOnNewRoutePoint b = obj instanceof RouteDistancesBasingOnNewRoutePoint ? (RouteDistancesBasingOnNewRoutePoint) obj : null;
            routeDistances = b;
        }

        // A default instance here means addRoadPoint's early return depends only on the strategy
        // and the outside-map flag.
        if (routeDistances == null) {
            routeDistances = new RouteDistancesBasingOnNewRoutePoint();
        }

        if (Build.VERSION.SDK_INT >= 33) {
            navigationInfo = (NavigationInfo)
                    intent.getSerializableExtra("NAVIGATION_INFO", NavigationInfo.class);
        } else {
            Serializable obj = intent.getSerializableExtra("NAVIGATION_INFO");
            navigationInfo = obj instanceof NavigationInfo ? (NavigationInfo) obj : null;
        }

        if (navigationInfo == null) {
            if (logger != null) {
                logger.info("SilentContextMenuDialog.proceedInitialIntent (navigationInfo == null)!");
            }
            navigationInfo = new NavigationInfo();
        }

        String strategyName = intent.getStringExtra("CONTEXT_MENU_STRATEGY");
        if (strategyName != null) {
            // valueOf throws IllegalArgumentException for a name that is no constant, and that
            // exception leaves this method before any action runs.
            ContextMenuFactory strategy = ContextMenuFactory.valueOf(strategyName);
            strategyType = strategy;

            // createMenu builds the strategy, which then receives the same Intent through
            // handleIntent.
            contextMenuStrategy = strategyType != null ? strategyType.createMenu() : null;

            if (contextMenuStrategy != null) {
                contextMenuStrategy.handleIntent(intent);
            }
        } else {
            // Without a strategy name, a non-fatal exception carrying the debug id, or "empty"
            // when that extra is absent, is recorded in Crashlytics. Processing then continues
            // with a null strategy.
            String debugMsg;
            if (intent.hasExtra("CONTEXT_MENU_DEBUG_ID")) {
                debugMsg = intent.getStringExtra("CONTEXT_MENU_DEBUG_ID");
            } else {
                debugMsg = "empty";
            }
            String message = "silent contex menu -> there is empty strategy, debug id is " + debugMsg;
            FirebaseCrashlytics.getInstance().recordException(new Exception(message));
        }

        // Runs last, so every field the actions read is already set.
        executeSilentAction(intent);
    }

    /**
     * A missing silentAction key defaults to an empty string, which matches neither action name.
     */
    public static final class Companion {
        /**
         * Ignores its marker argument and delegates to the no-argument constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {}

        public final boolean isGreen1Action(Bundle bundle) {
            Intrinsics.checkNotNullParameter(bundle, "bundle");
            return Intrinsics.areEqual(bundle.getString("silentAction", ""), "actionGreen1");
        }

        public final boolean isGreen2Action(Bundle bundle) {
            Intrinsics.checkNotNullParameter(bundle, "bundle");
            return Intrinsics.areEqual(bundle.getString("silentAction", ""), "actionGreen2");
        }
    }
}
