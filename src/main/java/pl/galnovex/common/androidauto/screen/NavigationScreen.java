/*
 * Builds the Android Auto navigation template for the car screen from state that other code pushes
 * in. The update methods store GPS, tracking, route, progress and route-point data in fields and
 * request a redraw; invalidateThrottled rate-limits route updates. Three Rx subscriptions made in
 * the constructor deliver the lane-assist bitmap, the road-signs bitmap and the sign tokens. On
 * each redraw, buildTemplate asks buildNavigationTemplate to choose a message or a routing panel,
 * then adds both action strips. shouldShowApr and shouldShowRoadSigns debounce whether the images
 * are shown, and PropertyState records the sizes last requested for each image so they are only
 * re-sent when something changes.
 */
package pl.galnovex.common.androidauto.screen;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.Size;

import androidx.car.app.CarContext;
import androidx.car.app.model.Action;
import androidx.car.app.model.ActionStrip;
import androidx.car.app.model.CarColor;
import androidx.car.app.model.CarIcon;
import androidx.car.app.model.Distance;
import androidx.car.app.model.Template;
import androidx.car.app.navigation.model.MessageInfo;
import androidx.car.app.navigation.model.NavigationTemplate;
import androidx.car.app.navigation.model.RoutingInfo;
import androidx.car.app.navigation.model.TravelEstimate;
import androidx.core.graphics.drawable.IconCompat;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import pl.galnovex.automapa.R;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.androidauto.services.AutoMapaCarAppService;
import pl.galnovex.common.androidauto.services.CarAppServiceAccessKt;
import pl.galnovex.common.jni.AmRoute;
import pl.galnovex.common.jni.EmptyProgressInfo;
import pl.galnovex.common.jni.Maneuver;
import pl.galnovex.common.jni.NavigationInfo;
import pl.galnovex.common.jni.OutOfRoadInfo;
import pl.galnovex.common.jni.ProgressInfo;
import pl.galnovex.common.jni.RoadCalculateProgressInfo;
import pl.galnovex.common.jni.roadsigns.RoadSign;
import pl.galnovex.common.jni.roadsigns.RoadSignToken;
import pl.galnovex.common.jni.roadsigns.RoadSigns;
import pl.galnovex.common.jni.roadsigns.RoadSignsData;
import pl.galnovex.common.jni.route.RoutePointSummary;
import pl.galnovex.common.util.DebugProperties;
import pl.galnovex.common.util.StopWatch;

import unnamed.NormalizedLocation;
import pl.galnovex.common.androidauto.models.SearchViewModel;
import unnamed.AllowTrackingAction;
import unnamed.AutoMapaWrapper;
import unnamed.BitmapHolder;
import unnamed.LaneAssistResourceProvider;
import unnamed.OutlineSettingsSink;
import unnamed.PreferenceStore4;
import unnamed.RoadSignsCallback;
import unnamed.NavigationMappingKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import io.reactivex.disposables.CompositeDisposable;
import unnamed.EventBus2;
import unnamed.IterableUtils;
import unnamed.Logger;
import unnamed.Logger4;
import unnamed.ManeuverIconMapper;
import unnamed.DefaultModel;
import unnamed.StatusBarNotificationUtil;
import unnamed.NativeTaskRunner;
import pl.galnovex.common.map.task.route.RouteDeleteTask;
import unnamed.FlagHolder;
import kotlin.text.CharsKt;
import kotlin.ranges.RangesKt;
import unnamed.CueInput;
import unnamed.ScreenStackManager;
import unnamed.SearchRepository;
import pl.galnovex.common.map.navigation.model.Metrics;
import unnamed.NavigationStepBuilder;
import kotlin.text.StringsKt;
import unnamed.ProviderRegistry;
import unnamed.Transformer4;
import kotlin.Unit;
import unnamed.ValueGetter;

/**
 * Acts as its own lifecycle observer: the constructor registers it and onDestroy removes it, so
 * the onStart/onStop/onResume hooks below only run while that registration holds.
 */
public final class NavigationScreen extends ScreenBase implements DefaultLifecycleObserver {

    /**
     * Companion instance, assigned in the static block; its create method forwards every argument
     * to the constructor.
     */
    public static final NavigationScreen.Companion FACTORY;

    public static final String TAG = "NavigationScreen";

    /**
     * Every log call in this class checks this field for null before using it.
     */
    public static final Logger4 logger4 = null;



    /**
     * Debounce windows in milliseconds, set in the constructor: 2000 for hiding road signs and 300
     * for hiding the lane-assist image. Showing either one uses a separate, fixed 100 ms delay.
     */
    public final long roadSignsDebounceMs;
    public final long aprDebounceMs;

    /**
     * Starts as EmptyProgressInfo. buildNavigationTemplate reads that type as "no percentage to
     * show" and falls back to a loading indicator instead.
     */
    public ProgressInfo progressInfo;
    /**
     * Starts as an empty NavigationInfo so that buildTemplate can call its getters before the
     * first updateNavigationInfo arrives.
     */
    public NavigationInfo navigationInfo;
    /**
     * isGpsActive combines gpsOn with tracking, and isNavigationActive combines navigationEnabled
     * with tracking; neither flag is read on its own.
     */
    public boolean gpsOn;
    public boolean navigationEnabled;
    /**
     * The debounced lane-assist decision that shouldShowApr returns; aprDecision and aprChangedAt
     * below hold the raw value and the time it last flipped.
     */
    public boolean aprVisible;
    /**
     * Distance unit used on the previous build, reused when the current unit string is empty.
     */
    public String lastDistanceUnits;
    /**
     * Replaced by updateOnRoutePointVisited; when isFinish is true it selects the "navigation
     * finished" message.
     */
    public RoutePointSummary routePointSummary;
    /**
     * Time of the last invalidate allowed through by invalidateThrottled. It starts at 0, so the
     * first call always passes.
     */
    public long lastRoadSignsUpdate;
    public boolean tracking;
    /**
     * Set by the pan-mode listener. It decides which actions both strips show.
     */
    public boolean panMode;
    public final NavigationStepBuilder signIconFactory;
    /**
     * Road-sign debounce state: showRoadSigns is the last raw decision, roadSignsChangedAt is when
     * that decision last flipped, and roadSignsStable is the value shouldShowRoadSigns returns.
     */
    public boolean showRoadSigns;
    public long roadSignsChangedAt;
    public boolean roadSignsStable;
    public boolean aprDecision;
    public long aprChangedAt;
    /**
     * When true, the debug junction path reuses combinedJunctionIcon instead of composing it
     * again. The three bitmap/data callbacks clear it so the next build composes a fresh image.
     */
    public boolean iconDirty;
    public CarIcon combinedJunctionIcon;
    /**
     * Set by onLaneAssistantBitmapLoaded. It stays null unless the last bitmap delivered was
     * larger than 1x1.
     */
    public android.graphics.Bitmap aprBitmap;

    public android.graphics.Bitmap roadSignsBitmap;
    /**
     * Latest sign tokens from the signs stream. buildNavigationTemplate scans them for
     * ClearRoadSigns and text tokens, and passes them to buildCurrentStep.
     */
    public RoadSignsData roadSignsData;
    /**
     * Written by updateGpsFixOnOff and by the poll in onGpsFixChecked. Without a fix and without a
     * route, the template shows only the wait-for-fix message.
     */
    public boolean gpsFixOn;


    public final SearchRepository searchRepository;
    public final PreferenceStore4 sharedPreferences;
    public final OutlineSettingsSink amSettings;

    public final AppBase appBase;

    public final AutoMapaWrapper autoMapa;
    public final AllowTrackingAction startNavigationUseCase;
    public final CompositeDisposable disposables;
    /**
     * Built in the constructor, attached in onStart and detached in onStop.
     */
    public final android.content.SharedPreferences.OnSharedPreferenceChangeListener preferenceListener;
    public final RoadSignsCallback roadSignsBitmaps;
    public final BitmapHolder laneAssistantBitmaps;

    public StopWatch stopWatch;

    /**
     * Property state last sent for the lane-assist image; roadSignProperties below holds the same
     * for the road-signs image. setSignProperties compares these against the current values.
     */
    public NavigationScreen.PropertyState aprProperties;

    public NavigationScreen.PropertyState roadSignProperties;

    /**
     * Scale factor applied by the size getters when autoSize is true; it is also passed on to the
     * step builder.
     */
    public ValueGetter<Float> dpiGetter;

    public ValueGetter<Boolean> routePointWasAddedRecentlyGetter;

    @Override
    public String getScreenName() {
        return TAG;
    }

    public static final String getTag() {
        return TAG;
    }


    private boolean isAutoMapaServiceRunning() {
        return AutoMapaCarAppService.Companion.isServiceAvailable();
    }

    /**
     * Runs when the search action is tapped: opens the search screen in recent-locations mode with
     * a new location and a new view model.
     */
    private final void startAutoMapaService() {

        AutoMapaCarAppService.Companion.showSearchScreen(getCarContext(), searchRepository, SearchViewModel.SearchMode.RecentLocations, false, new NormalizedLocation(), false, new SearchViewModel(getCarContext(), SearchViewModel.SearchMode.RecentLocations));
    }

    /**
     * Runs when the close action is tapped (only shown once a route is calculated). It shows the
     * map-service notification and posts a RouteDeleteTask on the event bus.
     */
    public final void startNavigation() {
        StatusBarNotificationUtil.makeMapActivityServiceNotification(AppBase.getAppCtx(), new DefaultModel());
        RouteDeleteTask event = new RouteDeleteTask();
        EventBus2.getInstance().post(event);
    }

    /**
     * Runs when the navigate action is tapped. If the car service is available, it starts tracking
     * through the service and notifies that navigation started. Otherwise it enables tracking and
     * GPS directly, without the navigation flag.
     */
    private final void startTracking() {

        if (isAutoMapaServiceRunning()) {

            AutoMapaCarAppService.Companion.startTracking();
            GpsStateAwareApplication.enableTrackingAndGpsWithNavigation();
            CarAppServiceAccessKt.notifyNavigationStart();

        } else {

            // Hands stopTracking to the native task runner as a dirty task; the result callback
            // only returns Unit, so the outcome is not used here.
            NativeTaskRunner.instance.runDirtyTask(() -> stopTracking(), result -> Unit.INSTANCE, "AA.NavigationScreen.startTracking");
            GpsStateAwareApplication.enableTrackingAndGps();
        }

        // The redraw request is wrapped so that a failure is logged and sent to Crashlytics
        // instead of escaping into the click handler.
        try {
            invalidate();
        } catch (Exception e) {

            FirebaseCrashlytics.getInstance().recordException(e);
            if (NavigationScreen.logger4 != null) {
                NavigationScreen.logger4.error(e, "AA: startTracking");
            }
        }
    }



    /**
     * Builds up to four actions: sound, search, a third slot (close when a route exists, otherwise
     * "main"), and a fourth slot (navigate or radar when a route exists, center-focus while
     * panning, nothing otherwise). Example: route calculated, tracking with GPS on, no route
     * overview, not panning gives showNavigateAction false, so the strip is sound, search, close,
     * radar.
     */
    public final ActionStrip buildActionStrip() {

        ActionStrip.Builder b = new ActionStrip.Builder();
        boolean shouldShowNavButton = this.navigationInfo.isRouteCalculated();
        boolean isRouteShowingEffective = this.isRouteShowing();
        boolean isPanning = this.panMode;

        boolean isGpsActive = this.isGpsActive();

        // the navigate button replaces the secondary action whenever the plain tracking view is not shown
        boolean showNavigateAction = shouldShowNavButton && (isRouteShowingEffective || isPanning || !isGpsActive);

        // The sound action always takes the first slot.
        Action leadingAction = CarActionsKt.buildSoundAction(this.getCarContext());
        b.addAction(leadingAction);

        Action searchAction = (new Action.Builder()).setIcon(((new CarIcon.Builder(IconCompat.createWithResource(this.getCarContext(), R.drawable.aa_search_box1))).build())).setOnClickListener(() -> startAutoMapaService()).build();
        b.addAction(searchAction);

        // The close action appears whenever a route is calculated, whatever the pan or GPS state.
        if (shouldShowNavButton) {
            Action closeAction = (new Action.Builder()).setIcon(((new CarIcon.Builder(IconCompat.createWithResource(this.getCarContext(), R.drawable.aa_close_box1))).build())).setOnClickListener(() -> startNavigation()).build();
            b.addAction(closeAction);
        } else if (isPanning) {
            // The panning and non-panning branches use different helpers, but both pop to root and
            // push the same landing screen.
            Action mainAction = (new Action.Builder()).setTitle(this.getCarContext().getString(R.string.s_m_main)).setOnClickListener(() -> openLandingScreen(NavigationScreen.this)).build();
            b.addAction(mainAction);
        } else {

            Action mainAction = (new Action.Builder()).setTitle(this.getCarContext().getString(R.string.s_m_main)).setOnClickListener(() -> openLandingScreenAlt(NavigationScreen.this)).build();
            b.addAction(mainAction);
        }

        // With no route and no panning, only three actions are added.
        if (shouldShowNavButton) {
            if (showNavigateAction) {
                b.addAction(this.buildNavigateAction(this.getCarContext(), false));
            } else {
                Action routeAction = CarActionsKt.buildRadarAction(this.getCarContext(), false);
                b.addAction(routeAction);
            }
        } else if (isPanning) {
            Action panModeAction = CarActionsKt.buildCenterFocusAction(this.getCarContext());
            b.addAction(panModeAction);
        }

        ActionStrip strip = b.build();
        return strip;
    }

    /**
     * With useIcon the action shows the navigate drawable. Otherwise its title is the string
     * resource up to its first space, or the whole string if it has none; for example "Go now"
     * becomes "Go".
     */
    public final Action buildNavigateAction(CarContext context, boolean useIcon) {
        Action.Builder builder = new Action.Builder();
        if (useIcon) {
            builder.setIcon(new CarIcon.Builder(IconCompat.createWithResource(context, R.drawable.aa_navigate_box1)).build());
        } else {
            String title = context.getString(R.string.aa_navigate_button);
            builder.setTitle(StringsKt.substringBefore(title, " ", title));
        }

        // Every variant starts tracking when tapped.
        return builder.setOnClickListener(() -> startTracking()).build();
    }

    /**
     * Target sizes use autoSize false, so they are unscaled base pixels: 500 x 145 for the
     * lane-assist image and 500 x 90 for road signs. A new request is sent when the previous
     * result is missing or false, the size differs, carMode is not true, or dark mode or dpi
     * changed. Example: after a successful send at dpi 2.0, switching to dark mode sends again.
     */
    public final void setSignProperties(NavigationScreen.PropertyState propertyState, double dpi, boolean isDarkMode, boolean isApr) {

        int width = isApr ? this.getRoadSignsHeight(false) : this.getRoadSignsWidth(false);
        int height = isApr ? this.getNavIconSize(false) : this.getSmallIconSize(false);

        if (propertyState.getPropertiesSet() == null || Objects.equals(propertyState.getPropertiesSet(), false) || propertyState.getWidth() != width || propertyState.getHeight() != height || !Objects.equals(propertyState.getCarMode(), true) || !Objects.equals(propertyState.getDarkMode(), isDarkMode) || !(propertyState.getDpi() != null && propertyState.getDpi() == dpi)) {
            String signName = isApr ? "APR" : "RoadSign";

            if (NavigationScreen.logger4 != null) {
                NavigationScreen.logger4.info("Setting properties for " + signName + ": " + width + " x " + height + ", dpi=" + dpi + ", isDarkMode=" + isDarkMode);
            }

            // Cleared before the request so that only the callback's result marks the properties
            // as set.
            propertyState.setPropertiesSet(null);

            // Size, car mode, dpi and dark mode are recorded only when the request call returns
            // true. The success flag itself arrives later through onAprPropertiesReady or
            // onRoadSignsPropertiesReady.
            if (this.requestSignProperties(propertyState, width, height, dpi, isDarkMode, isApr)) {

                String signName2 = isApr ? "APR" : "RoadSign";
                if (NavigationScreen.logger4 != null) {
                    NavigationScreen.logger4.info("Setting properties for " + signName2 + ": got results!");
                }

                propertyState.setWidth(width);
                propertyState.setHeight(height);
                propertyState.setCarMode(true);
                propertyState.setDpi(dpi);
                propertyState.setDarkMode(isDarkMode);
            }

        }
    }

    /**
     * Sends the size with a 5-pixel padding on every side, plus fixed values 25 and true, to the
     * matching appBase setter. It returns that setter's boolean. Each callback writes into the
     * same PropertyState it was given.
     */
    public final boolean requestSignProperties(NavigationScreen.PropertyState propertyState, int width, int height, double dpi, boolean isDarkMode, boolean isApr) {

        Rect padding = new Rect(5, 5, 5, 5);

        if (isApr) {
            return this.appBase.setAprPropertiesInFlutterForAndroidAuto(result -> onAprPropertiesReady(propertyState, this, result), new Size(width, height), padding, 25, dpi, isDarkMode, true);
        } else {

            return this.appBase.setRoadSignsPropertiesInFlutterForAndroidAuto(result -> onRoadSignsPropertiesReady(propertyState, this, result), new Size(width, height), padding, 25, dpi, isDarkMode, true);
        }

    }

    /**
     * Stores the result delivered for the lane-assist image and redraws, so the next
     * setSignProperties call sees whether the send succeeded; onRoadSignsPropertiesReady below
     * does the same for road signs.
     */
    public static final Unit onAprPropertiesReady(NavigationScreen.PropertyState propertyState, NavigationScreen screen, Boolean result) {
        propertyState.setPropertiesSet(result);
        screen.invalidate();
        return Unit.INSTANCE;
    }

    public static final Unit onRoadSignsPropertiesReady(NavigationScreen.PropertyState propertyState, NavigationScreen screen, Boolean result) {
        propertyState.setPropertiesSet(result);
        screen.invalidate();
        return Unit.INSTANCE;
    }

    public final boolean shouldShowApr(boolean hasAprBitmap, boolean hasAprHint) {

        long now = System.currentTimeMillis();
        boolean dbgOn = FlagHolder.INSTANCE.getEnabled();
        boolean rawDecision = hasAprBitmap && (hasAprHint || dbgOn);

        if (dbgOn && hasAprBitmap && NavigationScreen.logger4 != null) {
            NavigationScreen.logger4.info("getStabilizedShouldShowAPR: override mode active with APR bitmap, rawDecision=" + rawDecision);
        }

        // a changed decision restarts the debounce period; the stable value follows once it has held long enough
        if (rawDecision != this.aprDecision) {
            this.aprDecision = rawDecision;
            this.aprChangedAt = now;
        } else if (now - this.aprChangedAt >= this.aprDebounceMs && this.aprVisible != rawDecision) {
            this.aprVisible = rawDecision;
        }

        // Showing uses a fixed 100 ms, shorter than the hide window, so a new image appears faster
        // than an old one disappears.
        if (rawDecision && !this.aprVisible && now - this.aprChangedAt >= 100L) {
            this.aprVisible = true;
        }

        return this.aprVisible;
    }

    /**
     * Decides the raw road-sign value, then applies the same flip-and-wait scheme as shouldShowApr
     * but with a 2000 ms hide window. With the override flag and a bitmap, the raw value is true.
     * Otherwise it needs both a bitmap and non-null road signs, and is true when hasAprBitmap is
     * set, when the signs are not from the next maneuver, or when at least one sign is of type
     * RoadNumber.
     */
    public final boolean shouldShowRoadSigns(boolean hasSignsBitmap, boolean hasAprBitmap, NavigationInfo navInfo) {


        boolean dbgOn = FlagHolder.INSTANCE.getEnabled();
        boolean rawDecision;

        if (!dbgOn || !hasSignsBitmap) {

            if (hasSignsBitmap && navInfo.getRoadSigns() != null) {

                // buildNavigationTemplate passes the debounced lane-assist decision here, not raw
                // bitmap presence.
                if (hasAprBitmap) {
                    rawDecision = true;
                } else if (!navInfo.getRoadSigns().isFromNextManeuver()) {
                    rawDecision = true;
                } else {


                    List<RoadSign> roadSigns = navInfo.getRoadSigns().getRoadSigns();
                    List<RoadSign> roadNumberSigns = new ArrayList<>();
                    for (RoadSign sign : roadSigns) {
                        // The type match ignores case, so "roadnumber" also counts.
                        if (StringsKt.equals(sign.getType(), "RoadNumber", true)) {
                            roadNumberSigns.add(sign);
                        }
                    }

                    Collection<String> signNames = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(roadNumberSigns, 10));
                    for (RoadSign sign : roadNumberSigns) {
                        signNames.add(sign.getName());
                    }

                    Collection signsFromSigns = CollectionsKt.distinct(signNames);
                    String maneuverRoadNumber = navInfo.getManeuversInfo().getFirstManeuverInfo().getStreetName();
                    List<String> maneuverRoadNumbers = new CueInput().parse(maneuverRoadNumber).getRoadNumbers();
                    CollectionsKt.distinct(maneuverRoadNumbers);

                    // The distinct name list is non-empty whenever any RoadNumber sign exists,
                    // whatever its name.
                    rawDecision = !signsFromSigns.isEmpty();
                }
            } else {
                rawDecision = false;
            }
        } else {
            if (NavigationScreen.logger4 != null) {
                NavigationScreen.logger4.info("getStabilizedShouldShowRoadSigns: override mode active with roadSigns bitmap, returning true");
            }

            rawDecision = true;
        }

        long now = System.currentTimeMillis();

        // a changed decision restarts the debounce period; the stable value follows once it has held long enough
        if (rawDecision != this.showRoadSigns) {
            this.showRoadSigns = rawDecision;
            this.roadSignsChangedAt = now;

            if (NavigationScreen.logger4 != null) {
                NavigationScreen.logger4.info("er47043: shouldShowRoadSigns decision changed to " + rawDecision + ", starting debounce timer");
            }

        } else if (now - this.roadSignsChangedAt >= this.roadSignsDebounceMs && this.roadSignsStable != rawDecision) {

            this.roadSignsStable = rawDecision;

            if (NavigationScreen.logger4 != null) {
                NavigationScreen.logger4.info("er47043: shouldShowRoadSigns stabilized to " + rawDecision + " after debounce period");
            }

        }

        if (rawDecision && !this.roadSignsStable && now - this.roadSignsChangedAt >= 100L) {

            this.roadSignsStable = true;

            if (NavigationScreen.logger4 != null) {
                NavigationScreen.logger4.info("er47043: shouldShowRoadSigns immediate show after short delay");
            }

        }

        if (NavigationScreen.logger4 != null) {
            NavigationScreen.logger4.info("er47043: shouldShowRoadSigns raw=" + rawDecision + " stable=" + this.roadSignsStable);
        }

        return this.roadSignsStable;
    }

    /**
     * At most one redraw per 1000 ms; calls inside the window are dropped, not delayed. Example:
     * calls at t=0, 400 and 1100 redraw at 0 and 1100, and the update at 400 is only shown by a
     * later redraw.
     */
    public final void invalidateThrottled() {

        long now = System.currentTimeMillis();
        if (now - this.lastRoadSignsUpdate >= 1000L) {
            this.invalidate();
            this.lastRoadSignsUpdate = now;
        }
    }

    /**
     * Both NavigationInfo flags are checked first. If neither is set and the map is not loaded,
     * the result is false. Otherwise the native route is queried, and any exception from that call
     * also gives false. Several other methods call this, so it runs more than once per build.
     */
    public final boolean isRouteShowing() {

        boolean isRouteShowing;

        if (this.navigationInfo.isWholeRouteShowing() || this.navigationInfo.isRoadShowedInTracking()) {
            isRouteShowing = true;
        } else if (!AppBase.mapLoadedAtomic.get()) {
            isRouteShowing = false;
        } else {
            try {
                isRouteShowing = AmRoute.isRoadShowedInTracking();
            } catch (Exception e) {
                if (NavigationScreen.logger4 != null) {
                    NavigationScreen.logger4.warn("isWholeRouteShowingEffective: native check failed: " + e.getMessage());
                }

                isRouteShowing = false;
            }
        }

        return isRouteShowing;
    }

    /**
     * When true, buildNavigationTemplate builds the combined junction image and always passes
     * false as isDiagnosticSign.
     */
    public final boolean isDebugEnabled() {

        return DebugProperties.getInstance().isAndroidAutoUseLegacyJunction();
    }

    /**
     * The result is as wide as the wider input and as tall as both together, using the first
     * bitmap's config. Example: 300x100 on top of 200x50 with centering gives 300x150, with the
     * second drawn at x=50, y=100.
     */
    public final android.graphics.Bitmap combineBitmapsVertically(android.graphics.Bitmap bitmap1, android.graphics.Bitmap bitmap2, boolean horizontalCenter) {


        int maxWidth = Math.max(bitmap1.getWidth(), bitmap2.getWidth());
        int totalHeight = bitmap1.getHeight() + bitmap2.getHeight();
        android.graphics.Bitmap.Config config = bitmap1.getConfig();

        android.graphics.Bitmap combined = android.graphics.Bitmap.createBitmap(maxWidth, totalHeight, config);
        Canvas canvas = new Canvas(combined);

        float xOffset1 = horizontalCenter ? (maxWidth - bitmap1.getWidth()) / 2.0F : 0.0F;
        float xOffset2 = horizontalCenter ? (maxWidth - bitmap2.getWidth()) / 2.0F : 0.0F;
        float yOffset2 = (float) bitmap1.getHeight();
        canvas.drawBitmap(bitmap1, xOffset1, 0.0F, (android.graphics.Paint) null);
        canvas.drawBitmap(bitmap2, xOffset2, yOffset2, (android.graphics.Paint) null);

        return combined;
    }

    /**
     * A wider-than-tall image is scaled so its width equals staticWidth; otherwise, squares
     * included, its height equals staticHeight. The other side is not capped. Example: 1000x250
     * with bounds 800/200 gives a ratio of 0.8, so 800x200. If either new side would round down to
     * 0, the input is returned unscaled.
     */
    public final android.graphics.Bitmap scaleBitmap(android.graphics.Bitmap bitmap, int staticWidth, int staticHeight) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        float ratio = width > height ? (float) staticWidth / (float) width : (float) staticHeight / (float) height;
        int newWidth = (int) ((float) width * ratio);
        int newHeight = (int) ((float) height * ratio);

        if (newWidth > 0 && newHeight > 0) {
            bitmap = android.graphics.Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
        }

        return bitmap;
    }


    /**
     * Each size getter multiplies a fixed pixel base by dpiGetter only when autoSize is true, then
     * truncates to int. Example: at dpi 2.0 the junction size is 800; without autoSize it stays
     * 400.
     */
    public final int getJunctionIconSize(boolean autoSize) {

        return (int) (400 * (autoSize ? dpiGetter.get() : 1.0f));
    }

    public final int getSmallIconSize(boolean autoSize) {

        return (int) (90 * (autoSize ? dpiGetter.get() : 1.0f));
    }

    public final int getRoadSignsWidth(boolean autoSize) {

        return (int) (500 * (autoSize ? dpiGetter.get() : 1.0f));
    }

    public final int getRoadSignsHeight(boolean autoSize) {

        return (int) (500 * (autoSize ? dpiGetter.get() : 1.0f));
    }

    public final int getNavIconSize(boolean autoSize) {

        return (int) (145 * (autoSize ? dpiGetter.get() : 1.0f));
    }

    /**
     * The widest bound, used only as the width limit when scaling the combined junction image.
     */
    public final int getAprWidth(boolean autoSize) {

        return (int) (800 * (autoSize ? dpiGetter.get() : 1.0f));
    }

    /**
     * Reads dpi and dark mode once, so both images get the same values in one pass.
     */
    public final void updateSignProperties() {
        double dpi = dpiGetter.get();
        boolean isDarkMode = getCarContext().isDarkMode();

        setSignProperties(aprProperties, dpi, isDarkMode, true);
        setSignProperties(roadSignProperties, dpi, isDarkMode, false);
    }

    /**
     * Pops the stack to its root before pushing, so the landing screen ends up directly above the
     * root.
     */
    public static final void openLandingScreen(NavigationScreen screen) {

        ScreenStackManager manager = ScreenStackManager.INSTANCE;
        manager.popToRoot();

        manager.push(LandingScreen.Companion.create(screen.getCarContext(), screen.searchRepository, screen.sharedPreferences, screen.amSettings, screen.appBase, screen.autoMapa));
    }

    public static final void openLandingScreenAlt(NavigationScreen screen) {

        ScreenStackManager manager = ScreenStackManager.INSTANCE;
        manager.popToRoot();

        manager.push(LandingScreen.Companion.create(screen.getCarContext(), screen.searchRepository, screen.sharedPreferences, screen.amSettings, screen.appBase, screen.autoMapa));
    }

    /**
     * Runs updateFixData again 5 seconds later on the main-loop handler.
     */
    public final void scheduleFixUpdate() {

        GpsStateAwareApplication.mainloopHandler.postDelayed(() -> runFixDataUpdate(NavigationScreen.this), 5000L);
    }

    public static final void runFixDataUpdate(NavigationScreen screen) {

        screen.updateFixData();
    }

    /**
     * Runs isTrackingActive through the native task runner and delivers the result on the GUI
     * executor. The value stored as gpsFixOn is the tracking-enabled flag.
     */
    public final void updateFixData() {

        final NavigationScreen screen = this;
        NativeTaskRunner.instance.runWithExecutorAndCallback(() -> isTrackingActive(), hasFix -> onGpsFixChecked(screen, (boolean) hasFix), EventBus2.ExecutorType.GUI, "AA.NavigationScreen.updateFixData");
    }

    /**
     * Redraws and schedules the next check only when the value flipped. A check that finds no
     * change ends the 5-second polling chain until onResume starts it again.
     */
    public static final Unit onGpsFixChecked(NavigationScreen screen, boolean hasFix) {

        if (screen.gpsFixOn != hasFix) {
            screen.gpsFixOn = hasFix;
            try {
                screen.invalidate();
                screen.scheduleFixUpdate();
            } catch (Exception e) {

                FirebaseCrashlytics.getInstance().recordException(e);
                if (NavigationScreen.logger4 != null) {
                    NavigationScreen.logger4.error(e, "AA: init fix");
                }
            }
        }

        return Unit.INSTANCE;
    }

    public static final boolean isTrackingActive() {

        return GpsStateAwareApplication.getAutoMapa().isTrackingEnabled();
    }

    public static final Unit stopTracking() {

        GpsStateAwareApplication.getAutoMapa().onTrackingDisabled();
        GpsStateAwareApplication.getAutoMapa().onGpsDeviceTurnedOff();
        return Unit.INSTANCE;
    }

    /**
     * Only the amOptionSounds key triggers a redraw; other keys and a null key are ignored.
     */
    public static final void onSharedPreferenceChanged(NavigationScreen screen, SharedPreferences preferences, String key) {

        if (key != null && key.equals("amOptionSounds")) {
            screen.invalidate();
        }
    }

    /**
     * Stores the flag, forwards it to the native side through withService, and redraws so both
     * strips reflect the new pan state.
     */
    public static final void onPanModeChanged(NavigationScreen screen, boolean isInPanMode) {

        if (NavigationScreen.logger4 != null) {
            NavigationScreen.logger4.info("NavigationScreen pan mode changed to " + isInPanMode);
        }

        screen.panMode = isInPanMode;
        CarAppServiceAccessKt.withService(service -> setPanModeOnService(isInPanMode, service));
        screen.invalidate();
    }

    /**
     * The flag goes to the application's AutoMapa object; the service argument is not read.
     */
    public static final void setPanModeOnService(boolean isInPanMode, AutoMapaCarAppService autoMapaCarAppService) {

        GpsStateAwareApplication.getAutoMapa().androidAutoPanModeOnOff(isInPanMode);
    }

    /**
     * A bitmap of 1 pixel or less on either side is treated as "no image". Clearing iconDirty
     * makes the next debug build compose the junction image again.
     */
    public static final Unit onLaneAssistantBitmapLoaded(NavigationScreen screen, android.graphics.Bitmap bitmap) {

        screen.aprBitmap = null;
        if (bitmap.getWidth() > 1 && bitmap.getHeight() > 1) {
            screen.aprBitmap = bitmap;
        }

        screen.iconDirty = false;
        screen.invalidate();
        return Unit.INSTANCE;
    }

    public static final Unit onRoadSignsBitmapLoaded(NavigationScreen screen, android.graphics.Bitmap bitmap) {

        screen.roadSignsBitmap = null;
        if (bitmap.getWidth() > 1 && bitmap.getHeight() > 1) {
            screen.roadSignsBitmap = bitmap;
        }

        screen.iconDirty = false;
        screen.invalidate();
        return Unit.INSTANCE;
    }

    /**
     * The token list is used as delivered; a null data object would fail at the log line only when
     * logging is enabled.
     */
    public static final Unit onRoadSignsDataReceived(NavigationScreen screen, RoadSignsData data) {

        if (NavigationScreen.logger4 != null) {
            NavigationScreen.logger4.info("er47043: received RoadSignsData with " + data.getTokens().size() + " tokens");
        }

        screen.roadSignsData = data;
        screen.iconDirty = false;
        screen.invalidate();
        return Unit.INSTANCE;
    }

    /**
     * Adapters that pass each Rx value into its Transformer4 callback; the subscriptions in the
     * constructor use them.
     */
    public static final void invokeLaneAssistantCallback(Transformer4 callback, Object value) {

        callback.invoke(value);
    }

    public static final void invokeRoadSignsBitmapCallback(Transformer4 callback, Object value) {

        callback.invoke(value);
    }

    public static final void invokeRoadSignsDataCallback(Transformer4 callback, Object value) {

        callback.invoke(value);
    }

    public final void updateGpsState(boolean gpsState) {

        if (NavigationScreen.logger4 != null) {
            NavigationScreen.logger4.info("updateGpsState: " + gpsState);
        }

        this.gpsOn = gpsState;

        try {
            invalidate();
        } catch (Exception e) {

            FirebaseCrashlytics.getInstance().recordException(e);
            if (NavigationScreen.logger4 != null) {
                NavigationScreen.logger4.error(e, "AA: updateGpsState");
            }
        }
    }

    /**
     * Besides storing the flag, it refreshes gpsOn and navigationEnabled from the application.
     * buildTemplate calls it at the start of each build so the case selection uses current values.
     */
    public final void updateTrackingState(boolean trackingState) {

        if (NavigationScreen.logger4 != null) {
            NavigationScreen.logger4.info("updateTrackingState: " + trackingState);
        }

        this.tracking = trackingState;
        this.gpsOn = GpsStateAwareApplication.isGpsDeviceTurnedOn();
        this.navigationEnabled = GpsStateAwareApplication.getAutoMapa().isUserNavigating();

        try {
            invalidate();
        } catch (Exception e) {

            FirebaseCrashlytics.getInstance().recordException(e);
            if (NavigationScreen.logger4 != null) {
                NavigationScreen.logger4.error(e, "AA: updateTrackingState");
            }
        }
    }

    /**
     * Uses the throttled redraw, so frequent route updates redraw at most once per second, while
     * the field always holds the latest value.
     */
    public final void updateNavigationInfo(NavigationInfo navInfo) {

        if (NavigationScreen.logger4 != null) {
            NavigationScreen.logger4.info("updateNavigationInfo: " + navInfo);
        }

        try {
            this.navigationInfo = navInfo;
            invalidateThrottled();
        } catch (Exception e) {

            FirebaseCrashlytics.getInstance().recordException(e);
            if (NavigationScreen.logger4 != null) {
                NavigationScreen.logger4.error(e, "AA: updateNavigationInfo");
            }
        }
    }

    public final void updateGpsFixOnOff(boolean gpsFix) {

        if (NavigationScreen.logger4 != null) {
            NavigationScreen.logger4.info("updateGpsFixOnOff: " + gpsFix);
        }

        try {
            this.gpsFixOn = gpsFix;
            invalidate();
        } catch (Exception e) {

            FirebaseCrashlytics.getInstance().recordException(e);
            if (NavigationScreen.logger4 != null) {
                NavigationScreen.logger4.error(e, "AA: updateGpsFixOnOff");
            }
        }
    }

    public final void updateOnRoutePointVisited(RoutePointSummary routePointSummary) {

        if (NavigationScreen.logger4 != null) {
            NavigationScreen.logger4.info("updateOnRoutePointVisited: " + routePointSummary);
        }

        try {
            this.routePointSummary = routePointSummary;
            invalidate();
        } catch (Exception e) {

            FirebaseCrashlytics.getInstance().recordException(e);
            if (NavigationScreen.logger4 != null) {
                NavigationScreen.logger4.error(e, "AA: updateOnRoutePointVisited");
            }
        }
    }

    /**
     * OutOfRoadInfo updates are dropped and not stored. While the route overview is showing, other
     * updates are also not stored, so the previous progress stays in place.
     */
    public final void updateProgressInfo(ProgressInfo progInfo) {

        if (NavigationScreen.logger4 != null) {
            NavigationScreen.logger4.info("updateProgressInfo: " + progInfo);
        }

        if (progInfo instanceof OutOfRoadInfo) {
            return;
        }

        if (!isRouteShowing()) {
            if (NavigationScreen.logger4 != null) {
                NavigationScreen.logger4.info("updateProgressInfo: invalidate " + progInfo);
            }

            this.progressInfo = progInfo;

            try {
                invalidate();
            } catch (Exception e) {

                FirebaseCrashlytics.getInstance().recordException(e);
                if (NavigationScreen.logger4 != null) {
                    NavigationScreen.logger4.error(e, "AA: updateProgressInfo");
                }
            }
            return;
        }

        if (NavigationScreen.logger4 != null) {
            NavigationScreen.logger4.info("AA: road show active - skipping progress invalidate: " + progInfo);
        }
    }

    public final boolean isNavigationActive() {

        return this.tracking && this.navigationEnabled;
    }

    public final boolean isGpsActive() {

        return this.tracking && this.gpsOn;
    }

    @Override
    public void onCreate(LifecycleOwner owner) {

        if (NavigationScreen.logger4 != null) {
            NavigationScreen.logger4.info("onCreate");
        }
    }

    @Override
    public void onStart(LifecycleOwner owner) {

        sharedPreferences.getPreferences().registerOnSharedPreferenceChangeListener(preferenceListener);
    }

    @Override
    public void onStop(LifecycleOwner owner) {

        sharedPreferences.getPreferences().unregisterOnSharedPreferenceChangeListener(preferenceListener);
    }

    @Override
    public void onPause(LifecycleOwner owner) {

        DefaultLifecycleObserver.super.onPause(owner);
    }

    /**
     * Restarts the GPS-fix poll each time the screen resumes.
     */
    @Override
    public void onResume(LifecycleOwner owner) {

        this.updateFixData();
    }

    /**
     * Disposing ends all three bitmap/data subscriptions before the observer is removed.
     */
    @Override
    public void onDestroy(LifecycleOwner owner) {

        if (NavigationScreen.logger4 != null) {
            NavigationScreen.logger4.info("onDestroy");
        }

        disposables.dispose();
        this.getLifecycle().removeObserver(this);
    }

    static {

        FACTORY = new NavigationScreen.Companion(null);
    }

    /**
     * Fields are assigned before the observer is added and the streams are subscribed, because
     * those callbacks read and write these fields. The two debounce windows are also fixed here.
     */
    public NavigationScreen(CarContext carContext, LaneAssistResourceProvider laneAssistantResourceProvider, BitmapHolder laneAssistantBitmapRepository, RoadSignsCallback roadSignsBitmapRepository, ValueGetter<Float> dpiGetter, SearchRepository searchRepository, PreferenceStore4 sharedPreferences, OutlineSettingsSink amSettings, AppBase appBase, AutoMapaWrapper autoMapa, AllowTrackingAction startNavigationUseCase, ValueGetter<Boolean> routePointWasAddedRecentlyGetter) {
        super(carContext);



        this.laneAssistantBitmaps = laneAssistantBitmapRepository;
        this.roadSignsBitmaps = roadSignsBitmapRepository;
        this.dpiGetter = dpiGetter;
        this.searchRepository = searchRepository;
        this.sharedPreferences = sharedPreferences;
        this.amSettings = amSettings;
        this.appBase = appBase;
        this.autoMapa = autoMapa;
        this.startNavigationUseCase = startNavigationUseCase;
        this.routePointWasAddedRecentlyGetter = routePointWasAddedRecentlyGetter;
        this.roadSignsDebounceMs = 2000L;
        this.aprDebounceMs = 300L;
        this.progressInfo = new EmptyProgressInfo();
        this.navigationInfo = new NavigationInfo();
        this.lastDistanceUnits = "";
        this.routePointSummary = new RoutePointSummary();
        this.stopWatch = new StopWatch();
        // Mask 63 sets all six default bits (1+2+4+8+16+32), so both states start with width and
        // height 0 and every nullable field null, which setSignProperties treats as "not yet
        // sent".
        this.aprProperties = new NavigationScreen.PropertyState(0, 0, null, null, null, null, 63, null);
        this.roadSignProperties = new NavigationScreen.PropertyState(0, 0, null, null, null, null, 63, null);
        // The step builder shares the same bitmap repositories that the subscriptions below
        // observe.
        this.signIconFactory = NavigationStepBuilder.companion.create(carContext, laneAssistantResourceProvider, laneAssistantBitmapRepository, roadSignsBitmapRepository);
        this.disposables = new CompositeDisposable();

        final NavigationScreen screen = this;
        // The lambda keeps a reference to this screen for the listener's lifetime; onStop detaches
        // it from the preferences.
        this.preferenceListener = (android.content.SharedPreferences.OnSharedPreferenceChangeListener) (prefs, key) -> onSharedPreferenceChanged(screen, prefs, key);

        setMarker(TAG);

        getLifecycle().addObserver(this);
        Transformer4<android.graphics.Bitmap, Unit> laneCallback = bitmap -> onLaneAssistantBitmapLoaded(screen, bitmap);
        // Each stream is observed on the fallback provider and subscribed on the primary provider.
        // Each subscription is added to disposables so onDestroy can end it.
        this.disposables.add(this.laneAssistantBitmaps.bitmapStream().observeOn(ProviderRegistry.getInstance().getFallbackProvider()).subscribeOn(ProviderRegistry.getInstance().getPrimaryProvider()).subscribe(o -> invokeLaneAssistantCallback(laneCallback, o)));

        Transformer4<android.graphics.Bitmap, Unit> roadSignsCallback = bitmap -> onRoadSignsBitmapLoaded(screen, bitmap);
        this.disposables.add(this.roadSignsBitmaps.bitmapStream().observeOn(ProviderRegistry.getInstance().getFallbackProvider()).subscribeOn(ProviderRegistry.getInstance().getPrimaryProvider()).subscribe(o -> invokeRoadSignsBitmapCallback(roadSignsCallback, o)));

        Transformer4<RoadSignsData, Unit> roadSignDataCallback = data -> onRoadSignsDataReceived(screen, data);
        this.disposables.add(this.roadSignsBitmaps.signsStream().observeOn(ProviderRegistry.getInstance().getFallbackProvider()).subscribeOn(ProviderRegistry.getInstance().getPrimaryProvider()).subscribe(o -> invokeRoadSignsDataCallback(roadSignDataCallback, o)));
    }

    /**
     * Computes the route-overview state once and passes it down, refreshes the tracking flags,
     * selects the navigation info, sets the panel colour, then attaches the action strip and the
     * map action strip.
     */
    @Override
    public Template buildTemplate() {
        boolean isWholeRouteShowingEffective = this.isRouteShowing();
        if (logger4 != null) {
            logger4.info(
                "getTemplate: " +
                    "isTracking=" + GpsStateAwareApplication.getAutoMapa().isTrackingEnabled() + ", " +
                    "isGpsOn=" + GpsStateAwareApplication.isGpsDeviceTurnedOn() + ", " +
                    "isGpsWithFix=" + gpsFixOn + ", " +
                    "isRouteCalculated=" + navigationInfo.isRouteCalculated() + ", " +
                    "isWholeRouteShowing=" + navigationInfo.isWholeRouteShowing() + ", " +
                    "isRoadShowedInTracking=" + navigationInfo.isRoadShowedInTracking() + ", " +
                    "isWholeRouteShowingEffective=" + isWholeRouteShowingEffective + ", " +
                    "isRouteCalculateInProgress=" + navigationInfo.isRouteCalculateInProgress() + ", " +
                    "isRouteCalculateInProgress2=" + (GpsStateAwareApplication.getAutoMapa() != null ? GpsStateAwareApplication.getAutoMapa().isRouteCalculateInProgress() : null) + ", " +
                    "isRouteCalculationIsPossible=" + navigationInfo.isRouteCalculationIsPossible() + ", " +
                    "isOutOfRoad=" + navigationInfo.getMetrics().isOutOfRoad());
        }

        // The stopwatch runs while a route is calculated and stops once it no longer is.
        if (!stopWatch.isRunning() && navigationInfo.isRouteCalculated()) {
            stopWatch.start();
        } else if (stopWatch.isRunning() && !navigationInfo.isRouteCalculated()) {
            stopWatch.stop();
        }

        updateTrackingState(GpsStateAwareApplication.getAutoMapa().isTrackingEnabled());


        NavigationTemplate.Builder navBuilder = buildNavigationTemplate(isWholeRouteShowingEffective);

        // The panel colour from the step builder wins; the resource colour is used only when that
        // value is null.
        Integer flutterColor = NavigationStepBuilder.companion.getPanelBackground();
        int panelColor = flutterColor != null ? flutterColor : AppBase.getColorFromResources(R.color.android_auto_pilot_blue_background);

        if (logger4 != null) {
            // Integer.toString prints a signed value, so an opaque colour such as 0xFF2196F3 is
            // logged as "-de690d".
            String colorHex = Integer.toString(panelColor, CharsKt.checkRadix(16));
            logger4.info("AA: Setting navigation panel background color: " + colorHex +
                " (fromFlutter=" + (flutterColor != null) + ")");
        }

        // The same colour is passed for both day and dark variants.
        navBuilder.setBackgroundColor(CarColor.createCustom(panelColor, panelColor));

        navBuilder.setActionStrip(buildActionStrip());

        // Counts as navigating only with GPS active, a calculated route and no route overview.
        // This value affects only logging and the API-level branch, because
        // addMapActionStripFunctionality reads its own flags.
        boolean isNavigating = isGpsActive() && navigationInfo.isRouteCalculated() && !isWholeRouteShowingEffective;
        addMapActionStripFunctionality(navBuilder, isNavigating);

        if (logger4 != null) {
            logger4.info("AA: map action strip attached (roadShowActive=" + isWholeRouteShowingEffective +
                ", isNavigating=" + isNavigating + ")");
        }

        NavigationTemplate navigationTemplate = navBuilder.build();
        return navigationTemplate;
    }

    /**
     * Cases are checked in order and the first match returns. (1) No fix and no route shows the
     * fix message. (2) Calculating, or no route while on road, shows a percentage or a loading
     * indicator. (3) The finish point shows the arrival message. (4) Out of road or calculating
     * shows a percentage or the out-of-road message. (5) Otherwise the routing panel is built.
     * Cases 2 to 5 all require the route overview to be off; if nothing matches, an empty builder
     * is returned.
     */
    public final NavigationTemplate.Builder buildNavigationTemplate(boolean isWholeRouteShowingEffective) {
        Metrics settings = this.navigationInfo.getMetrics();
        boolean isCalculating = false;
        AutoMapaWrapper currentAutoMapa = GpsStateAwareApplication.getAutoMapa();
        if (currentAutoMapa != null) {
            isCalculating = currentAutoMapa.isRouteCalculateInProgress();
        }

        NavigationTemplate.Builder navigationTemplateBuilder = new NavigationTemplate.Builder();
        // This case ignores the route-overview flag, so without a fix and without a route it wins
        // over every other case.
        if (!this.gpsFixOn && !this.navigationInfo.isRouteCalculated()) {

            if (logger4 != null) {
                logger4.info("AA: showing messageinfo - no gps fix");
            }

            String noGpsTitle = this.getCarContext().getString(R.string.route_calculate_after_fix_android_auto);
            MessageInfo.Builder messageBuilder = new MessageInfo.Builder(noGpsTitle);

            try {
                MessageInfo messageInfo = messageBuilder.build();
                navigationTemplateBuilder.setNavigationInfo(messageInfo);
            } catch (IllegalStateException e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                if (logger4 != null) {
                    logger4.error(e, "AA: bad no gps fix");
                }
            }

            return navigationTemplateBuilder;
        }

        if (!isWholeRouteShowingEffective && (isCalculating || (!this.navigationInfo.isRouteCalculated() && !settings.isOutOfRoad()))) {

            if (!(this.progressInfo instanceof EmptyProgressInfo)) {
                String pattern = this.getCarContext().getString(R.string.s_road_calculate_in_progress_short_ex);
                // The progress value is formatted as a string into the resource pattern and "%" is
                // appended; a value of 42 puts "42" into the pattern and ends with "%".
                String percentText = String.format(pattern, Arrays.copyOf(new Object[]{String.valueOf(this.progressInfo.progressValueToDisplay())}, 1));
                percentText = percentText + "%";
                MessageInfo.Builder messageBuilder = new MessageInfo.Builder(percentText);

                try {
                    MessageInfo messageInfo = messageBuilder.build();
                    navigationTemplateBuilder.setNavigationInfo(messageInfo);
                } catch (IllegalStateException e) {

                    FirebaseCrashlytics.getInstance().recordException(e);
                    if (logger4 != null) {
                        logger4.error(e, "AA: bad no gps move data");
                    }
                }

                return navigationTemplateBuilder;
            }

            // With no progress value yet, a loading routing panel is shown instead of text.
            RoutingInfo loadingInfo = (new RoutingInfo.Builder()).setLoading(true).build();
            navigationTemplateBuilder.setNavigationInfo(loadingInfo);
            return navigationTemplateBuilder;
        }

        if (this.isGpsActive() && this.navigationInfo.isRouteCalculated() && !isWholeRouteShowingEffective && this.routePointSummary.isFinish()) {

            if (logger4 != null) {
                logger4.info("AA: showing messageinfo - " + this.routePointSummary.getDescription() + ", " + this.routePointSummary.getAddressFirstLine() + ", " + this.routePointSummary.getAddressSecondLine());
            }

            String firstLine = this.routePointSummary.getAddressFirstLine();
            // Joins the two address lines with a comma and no space: "A" and "B" give "A,B", and
            // an empty first line gives just "B".
            firstLine = (!Objects.equals(firstLine, "") ? firstLine + "," : firstLine) + this.routePointSummary.getAddressSecondLine();

            String navigationFinishedTitle1 = this.getCarContext().getString(R.string.s_road_navigation_finished);
            MessageInfo.Builder messageBuilder = new MessageInfo.Builder(navigationFinishedTitle1);

            try {
                // The arrival message uses the icon mapped for the TO_FINISH maneuver.
                int drawableId = (new ManeuverIconMapper()).map(Maneuver.TO_FINISH);
                CarContext context = this.getCarContext();
                messageBuilder.setImage(NavigationMappingKt.getCachedIcon(context, drawableId));
                messageBuilder.setText(firstLine);
                MessageInfo messageInfo = messageBuilder.build();
                navigationTemplateBuilder.setNavigationInfo(messageInfo);
            } catch (IllegalStateException e) {

                FirebaseCrashlytics.getInstance().recordException(e);
                if (logger4 != null) {
                    logger4.error(e, "AA: on route wrong road summary data");
                }
            }

            return navigationTemplateBuilder;
        }

        // && binds tighter than ||, so this is true when the overview is off and either GPS is
        // active while out of road, or a route is calculating.
        boolean shouldShowMove = !isWholeRouteShowingEffective && this.isGpsActive() && settings.isOutOfRoad() || (!isWholeRouteShowingEffective && isCalculating);

        if (shouldShowMove) {

            if (logger4 != null) {
                logger4.info("AA: showing messageinfo - move needed");
            }

            if (!(this.progressInfo instanceof EmptyProgressInfo)) {
                String progressPattern = this.getCarContext().getString(R.string.s_road_calculate_in_progress_short_ex);
                String percentageToDisplay = String.format(progressPattern, Arrays.copyOf(new Object[]{String.valueOf(this.progressInfo.progressValueToDisplay())}, 1));
                percentageToDisplay = percentageToDisplay + "%";
                MessageInfo.Builder messageBuilder = new MessageInfo.Builder(percentageToDisplay);

                try {
                    MessageInfo messageInfo = messageBuilder.build();
                    navigationTemplateBuilder.setNavigationInfo(messageInfo);
                } catch (IllegalStateException e) {

                    FirebaseCrashlytics.getInstance().recordException(e);
                    if (logger4 != null) {
                        logger4.error(e, "AA: bad no gps move data");
                    }
                }

                return navigationTemplateBuilder;
            }

            String outOfRoadMessage = this.getCarContext().getString(R.string.s_road_out_of_road);
            // Formatting with no arguments still processes the pattern, so an escaped "%%" in the
            // resource becomes a single "%".
            outOfRoadMessage = String.format(outOfRoadMessage, Arrays.copyOf(new Object[0], 0));
            MessageInfo.Builder messageBuilder = new MessageInfo.Builder(outOfRoadMessage);

            try {
                MessageInfo messageInfo = messageBuilder.build();
                navigationTemplateBuilder.setNavigationInfo(messageInfo);
            } catch (IllegalStateException e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                if (logger4 != null) {
                    logger4.error(e, "AA: bad no gps move data");
                }
            }

            return navigationTemplateBuilder;
        }

        // The routing panel needs tracking with either GPS or navigation active, a calculated
        // route, no overview and a first maneuver.
        if ((this.isGpsActive() || this.isNavigationActive()) && this.navigationInfo.isRouteCalculated() && !isWholeRouteShowingEffective && this.navigationInfo.getManeuversInfo().getFirstManeuverInfo().hasManeuver()) {

            // Negative distances are clamped to 0 before creating the Distance.
            double coercedDistance = RangesKt.coerceAtLeast(this.navigationInfo.getDistanceToNextTurn(), 0.0D);
            CarContext context = this.getCarContext();

            String actualDistanceUnits = this.navigationInfo.getDistanceToNextTurnUnits().length() == 0 ? this.lastDistanceUnits : this.navigationInfo.getDistanceToNextTurnUnits();

            int distanceUnits = NavigationMappingKt.toAndroidAutoUnits(context, actualDistanceUnits);
            Distance distanceBuilder = Distance.create(coercedDistance, distanceUnits);

            this.lastDistanceUnits = this.navigationInfo.getDistanceToNextTurnUnits();

            final RoutingInfo.Builder routingBuilder = new RoutingInfo.Builder();

            if (isCalculating) {
                if (this.progressInfo instanceof RoadCalculateProgressInfo && this.progressInfo.shouldBeDisplayed()) {
                    try {
                        String calculatingPattern = this.getCarContext().getString(R.string.s_road_calculate_in_progress_short_ex);
                        String displayText = String.format(calculatingPattern, Arrays.copyOf(new Object[]{String.valueOf(this.progressInfo.progressValueToDisplay())}, 1));
                        displayText = displayText + "%";

                        MessageInfo calculatingInfo = new MessageInfo.Builder(displayText).build();
                        navigationTemplateBuilder.setNavigationInfo(calculatingInfo);
                    } catch (IllegalStateException e) {
                        FirebaseCrashlytics.getInstance().recordException(e);
                        if (logger4 != null) {
                            logger4.error(e, "AA: setting msg when calculating route");
                        }
                    }
                } else {

                    routingBuilder.setLoading(true);
                }
            }


            // An image counts as present only when it is non-null with a positive width and
            // height.
            boolean hasAprBitmap = aprBitmap != null && aprBitmap.getWidth() > 0 && aprBitmap.getHeight() > 0;

            // A ClearRoadSigns token, matched case-insensitively, suppresses the road-signs bitmap
            // and diagnostic signs even if a bitmap is loaded.
            boolean hasClearSigns = false;
            RoadSignsData localRoadSignsData = roadSignsData;
            if (localRoadSignsData != null) {
                List<RoadSignToken> clearTokens = localRoadSignsData.getTokens();
                if (clearTokens != null) {
                    for (RoadSignToken token : clearTokens) {
                        if (StringsKt.equals(token.getType(), "ClearRoadSigns", true)) {
                            hasClearSigns = true;
                            break;
                        }
                    }
                }
            }

            Bitmap combinedBitmap;

            Bitmap roadBitmap = this.roadSignsBitmap;
            boolean isRoadSignsLoaded;


            if (roadBitmap == null) {
                isRoadSignsLoaded = false;
            } else {
                isRoadSignsLoaded = roadBitmap.getWidth() > 0 && roadBitmap.getHeight() > 0 && !hasClearSigns;
            }

            // The lane-assist decision is made first, because its debounced value feeds the
            // road-sign decision.
            boolean shouldShowApr = shouldShowApr(hasAprBitmap, this.navigationInfo.getLaneAssistant().isVisible());
            boolean shouldShowRoadSigns = shouldShowRoadSigns(isRoadSignsLoaded, shouldShowApr, this.navigationInfo);

            if (this.navigationInfo.getManeuversInfo().getFirstManeuverInfo().hasManeuver()) {

                // Re-sends image properties if size, dpi or dark mode changed, before the current
                // step is built.
                this.updateSignProperties();
                RoadSignsData currentSignsData = this.roadSignsData;
                List<RoadSignToken> tokens = currentSignsData != null ? currentSignsData.getTokens() : null;

                // True when any token other than PanelBackground or ClearRoadSigns carries
                // non-blank text.
                boolean hasRoadSignTokens = false;
                if (tokens != null) {
                    for (RoadSignToken token : tokens) {
                        if (!StringsKt.equals(token.getType(), "PanelBackground", true)
                                && !StringsKt.equals(token.getType(), "ClearRoadSigns", true)
                                && !StringsKt.isBlank(token.getText())) {
                            hasRoadSignTokens = true;
                            break;
                        }
                    }
                }

                // True when the route data has a RoadNumber sign with a non-blank name, checked
                // independently of the bitmaps.
                boolean hasRoadSigns = false;
                RoadSigns navRoadSigns = this.navigationInfo.getRoadSigns();
                if (navRoadSigns != null) {
                    List<RoadSign> signs = navRoadSigns.getRoadSigns();
                    if (signs != null) {
                        for (RoadSign sign : signs) {
                            if (StringsKt.equals(sign.getType(), "RoadNumber", true)
                                    && !StringsKt.isBlank(sign.getName())) {
                                hasRoadSigns = true;
                                break;
                            }
                        }
                    }
                }

                // In the non-debug path, this is true when no clear token exists and at least one
                // of the three sign sources has content. The debug setting always forces it to
                // false.
                boolean isDiagnosticSign = !this.isDebugEnabled() && !hasClearSigns && (shouldShowRoadSigns || hasRoadSignTokens || hasRoadSigns);

                // The lane-assist bitmap reaches the current step only while its debounced
                // decision is true.
                Bitmap laneAssistantBitmap = shouldShowApr ? this.aprBitmap : null;

                CarContext stepContext = this.getCarContext();
                routingBuilder.setCurrentStep(this.signIconFactory.buildCurrentStep(stepContext, this.navigationInfo, this.dpiGetter::get, laneAssistantBitmap, isDiagnosticSign, tokens), distanceBuilder);
            }

            // Debug path: composes the lane-assist image above the road signs as a single junction
            // image. It is rebuilt only when iconDirty is false; after a build, the cached icon is
            // reused until a bitmap or data callback clears the flag.
            if (this.isDebugEnabled() && (shouldShowApr || shouldShowRoadSigns)) {
                updateSignProperties();

                if (!this.iconDirty) {
                    Bitmap aprPart = shouldShowApr ? this.aprBitmap : null;
                    Bitmap signsPart = shouldShowRoadSigns ? this.roadSignsBitmap : null;

                    if (aprPart != null && signsPart != null) {
                        combinedBitmap = this.combineBitmapsVertically(aprPart, signsPart, true);
                    } else {
                        combinedBitmap = aprPart == null ? signsPart : aprPart;
                    }

                    if (combinedBitmap != null) {
                        // Both parts get the full junction height bound, while a single part gets
                        // half of it. At dpi 2.0 the bounds are 1600 wide by 800, or 1600 by 400.
                        int heightDivisor = aprPart != null && signsPart != null ? 1 : 2;
                        // Scaling works on a copy, so the stored lane-assist and road-signs
                        // bitmaps are not replaced.
                        Bitmap bitmapCopy = Bitmap.createBitmap(combinedBitmap);
                        Bitmap scaledBitmap = this.scaleBitmap(bitmapCopy, this.getAprWidth(true), this.getJunctionIconSize(true) / heightDivisor);
                        CarIcon junctionIcon = (new CarIcon.Builder(IconCompat.createWithBitmap(scaledBitmap))).build();
                        this.combinedJunctionIcon = junctionIcon;
                        // build() returns a non-null icon, so this marks the cache as current.
                        this.iconDirty = junctionIcon != null;
                    }
                }

                CarIcon junctionIcon = this.combinedJunctionIcon;
                if (junctionIcon != null) {
                    if (NavigationScreen.logger4 != null) {
                        NavigationScreen.logger4.info("AA124: setting combinedJunctionIcon");
                    }

                    routingBuilder.setJunctionImage(junctionIcon);
                }
            } else {

                // Outside the debug path, or with nothing to show, the cached icon is dropped so a
                // later debug build starts fresh.
                this.combinedJunctionIcon = null;
                this.iconDirty = false;
            }

            // The next step is added only when a second maneuver exists, using the builder's
            // defaults for the remaining arguments.
            if (this.navigationInfo.getManeuversInfo().getSecondManeuverInfo().hasManeuver()) {

                routingBuilder.setNextStep(NavigationStepBuilder.getNextStep$default(this.signIconFactory, this.navigationInfo, this.dpiGetter::get, false, null, 12, null));
            }

            // If routing data is inconsistent, build() throws IllegalStateException. That is
            // recorded, and the template is returned without navigation info, but still gets a
            // travel estimate below.
            try {
                RoutingInfo routingInfo = routingBuilder.build();
                navigationTemplateBuilder.setNavigationInfo(routingInfo);
            } catch (IllegalStateException e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                if (logger4 != null) {
                    logger4.error(e, "AA: on route wrong routing data");
                }
            }

            TravelEstimate travelEstimate = this.signIconFactory.getTravelEstimate(this.navigationInfo);
            navigationTemplateBuilder.setDestinationTravelEstimate(travelEstimate);
        }

        return navigationTemplateBuilder;
    }

    /**
     * Car API level 2 or higher is needed for the pan listener and map action strip; on lower
     * levels the template gets neither. The third flag uses the same rule as showNavigateAction in
     * buildActionStrip, and recenter is offered only in the plain tracking view.
     */
    @Override
    public void addMapActionStripFunctionality(NavigationTemplate.Builder navigationTemplateBuilder, boolean isCurrentlyNavigating) {
        if (logger4 != null) {
            logger4.info("addMapActionStripFunctionality called, carAppApiLevel=" + this.getCarContext().getCarAppApiLevel() + ", isNavigating=" + isCurrentlyNavigating);
        }

        boolean shouldShowActionStrip = this.getCarContext().getCarAppApiLevel() >= 2;
        if (shouldShowActionStrip) {

            navigationTemplateBuilder.setPanModeListener((isInPanMode) -> onPanModeChanged(NavigationScreen.this, isInPanMode));

            boolean isRouteCalculated = navigationInfo.isRouteCalculated();
            boolean roadShowActive = isRouteShowing();
            boolean isPanning = panMode;

            boolean shouldShowRecenter = isGpsActive() && isRouteCalculated && !roadShowActive && !isPanning;
            boolean shouldShowActionStrip2 = isRouteCalculated && (roadShowActive || isPanning || !isGpsActive());


            CarContext carContext = getCarContext();
            ActionStrip mapActionStrip = CarActionsKt.buildMapActionStrip(carContext, shouldShowRecenter, isPanning, shouldShowActionStrip2);
            navigationTemplateBuilder.setMapActionStrip(mapActionStrip);

        } else {

            if (logger4 != null) {
                logger4.info("carAppApiLevel < 2, not setting pan mode listener");
            }
        }
    }

    /**
     * Static factory holder; its parameterless constructor is delegated to by the marker
     * constructor, which the static block uses.
     */
    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Takes routePointWasAddedRecentlGetter before startNavigationUseCase, while the
         * constructor takes them in the opposite order; the call below passes them in the
         * constructor's order.
         */
        public final NavigationScreen create(CarContext carContext, LaneAssistResourceProvider laneAssistantResourceProvider, BitmapHolder laneAssistantBitmapRepository, RoadSignsCallback roadSignsBitmapRepository, ValueGetter<Float> dpiGetter, SearchRepository searchRepository, PreferenceStore4 sharedPreferences, OutlineSettingsSink amSettings, AppBase appBase, AutoMapaWrapper autoMapa, ValueGetter<Boolean> routePointWasAddedRecentlGetter, AllowTrackingAction startNavigationUseCase) {


            return new NavigationScreen(carContext, laneAssistantResourceProvider, laneAssistantBitmapRepository, roadSignsBitmapRepository, dpiGetter, searchRepository, sharedPreferences, amSettings, appBase, autoMapa, startNavigationUseCase, routePointWasAddedRecentlGetter);
        }

        public final String getTag() {
            return NavigationScreen.getTag();
        }

        public Companion() {
        }
    }

    /**
     * Mutable record of what was last sent for one image: size, car mode, dark mode, dpi and
     * whether the send succeeded. Nullable fields let "never sent" be told apart from false or
     * zero values.
     */
    public static final class PropertyState {
        public int width;
        public int height;
        public Boolean carMode;
        public Boolean darkMode;
        public Double dpi;
        public Boolean propertiesSet;

        public final int getWidth() {
            return this.width;
        }

        public final int getHeight() {
            return this.height;
        }

        public final Boolean getCarMode() {
            return this.carMode;
        }

        public final Boolean getDarkMode() {
            return this.darkMode;
        }

        public final Double getDpi() {
            return this.dpi;
        }

        public final Boolean getPropertiesSet() {
            return this.propertiesSet;
        }

        public final void setHeight(int height) {
            this.height = height;
        }

        public final void setCarMode(Boolean carMode) {
            this.carMode = carMode;
        }

        public final void setDarkMode(Boolean darkMode) {
            this.darkMode = darkMode;
        }

        public final void setWidth(int width) {
            this.width = width;
        }

        public final void setDpi(Double dpi) {
            this.dpi = dpi;
        }

        public final void setPropertiesSet(Boolean propertiesSet) {
            this.propertiesSet = propertiesSet;
        }

        public PropertyState(int width, int height, Boolean carMode, Boolean darkMode, Double dpi, Boolean propertiesSet) {
            this.width = width;
            this.height = height;
            this.carMode = carMode;
            this.darkMode = darkMode;
            this.dpi = dpi;
            this.propertiesSet = propertiesSet;
        }

        /**
         * Each bit of defaultsMask replaces one argument with its default: 1 width, 2 height, 4
         * carMode, 8 darkMode, 16 dpi, 32 propertiesSet. With 63 every argument is replaced.
         */
        public PropertyState(int width, int height, Boolean carMode, Boolean darkMode, Double dpi, Boolean propertiesSet, int defaultsMask, DefaultConstructorMarker marker) {
            this((defaultsMask & 1) != 0 ? 0 : width, (defaultsMask & 2) != 0 ? 0 : height, (defaultsMask & 4) != 0 ? null : carMode,
                    (defaultsMask & 8) != 0 ? null : darkMode, (defaultsMask & 0x10) != 0 ? null : dpi, (defaultsMask & 0x20) != 0 ? null : propertiesSet);
        }

        /**
         * Compares all six fields, with null-safe equality for the boxed ones.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof NavigationScreen.PropertyState)) {
                return false;
            }
            NavigationScreen.PropertyState other = (NavigationScreen.PropertyState) o;
            if (width != other.width) {
                return false;
            }
            if (height != other.height) {
                return false;
            }
            if (!Objects.equals(carMode, other.carMode)) {
                return false;
            }
            if (!Objects.equals(darkMode, other.darkMode)) {
                return false;
            }
            if (!Objects.equals(dpi, other.dpi)) {
                return false;
            }
            if (!Objects.equals(propertiesSet, other.propertiesSet)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Folds the fields in declaration order with multiplier 31, counting a null as 0,
            // which keeps it consistent with equals.
            int result = (Integer.hashCode(width) * 31 + Integer.hashCode(height)) * 31;
            result = (result + (carMode == null ? 0 : carMode.hashCode())) * 31;
            result = (result + (darkMode == null ? 0 : darkMode.hashCode())) * 31;
            result = (result + (dpi == null ? 0 : dpi.hashCode())) * 31;
            return result + (propertiesSet != null ? propertiesSet.hashCode() : 0);
        }

        @Override
        public String toString() {
            return "PropertyState(width=" + width + ", height=" + height + ", isCarMode=" + carMode + ", isDarkMode="
                    + darkMode + ", dpi=" + dpi + ", propertiesSetInFlutterResult=" + propertiesSet + ")";
        }
    }
}
