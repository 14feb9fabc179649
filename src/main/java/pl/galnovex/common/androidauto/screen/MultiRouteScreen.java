/*
 * Shows alternative routes on the car screen as a route preview and starts navigation on the
 * chosen one. The view model's route list feeds onRoutesChanged, which stores the list and, with
 * two or more routes, starts observing the selected index; each index update triggers invalidate,
 * so buildTemplate redraws the rows. A row tap makes the native side select that route's type; the
 * navigate button, or a delayed callback if no row was tapped, starts navigation and detaches the
 * screen. The companion fetches route data on a background executor and pushes this screen on the
 * main looper unless it is already on top of the stack.
 */
package pl.galnovex.common.androidauto.screen;

import kotlin.text.StringsKt;
import androidx.lifecycle.LifecycleObserver;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;

import androidx.car.app.CarContext;
import androidx.car.app.model.Action;
import androidx.car.app.model.ActionStrip;
import androidx.car.app.model.CarIcon;
import androidx.car.app.model.DistanceSpan;
import androidx.car.app.model.ItemList;
import androidx.car.app.model.Row;
import androidx.car.app.navigation.model.RoutePreviewNavigationTemplate;
import androidx.core.graphics.drawable.IconCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.List;

import pl.galnovex.automapa.R;
import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.androidauto.services.CarAppServiceAccessKt;
import pl.galnovex.common.jni.AmRoute;
import pl.galnovex.common.jni.route.MultiRouteInfo;
import pl.galnovex.common.jni.route.RouteType;

import java.util.Arrays;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.EventBus2;
import kotlin.jvm.functions.Function0;
import unnamed.ListUtilsKt;
import unnamed.Logger4;
import pl.galnovex.common.androidauto.models.MultiRouteViewModel;
import unnamed.NativeTaskRunner;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ScreenStackManager;
import androidx.car.app.model.Template;
import unnamed.UnitsConfig;
import kotlin.Unit;
import androidx.car.app.Screen;

public final class MultiRouteScreen extends ScreenBase implements LifecycleObserver, ItemList.OnSelectedListener {

    public static final Companion Companion = new Companion(null);
    public static final String TAG = "MultiRouteScreen";

    /**
     * Source of the route list and selected-index live data; its keepShowRoadVisible flag is set
     * true on each index update and false in onDestroy.
     */
    public final MultiRouteViewModel routeViewModel;
    public final UnitsConfig distanceFormatter;
    /**
     * Converted to milliseconds in buildTemplate: 10 * 1000 = 10000 ms before the auto-navigate
     * callback runs.
     */
    public final long autoNavigateDelaySeconds = 10;
    /**
     * Set once a row is tapped; autoNavigateIfIdle checks it, so a manual pick stops the timed
     * navigation from starting.
     */
    public boolean finished;
    /**
     * Starts empty, so the first build shows the loading state until the view model delivers a
     * list.
     */
    public List<MultiRouteInfo> routes;
    /**
     * -1 until the first index update arrives; onSelectedRouteChanged and onSelected overwrite it,
     * and navigateToSelectedRoute only logs it.
     */
    public int selectedIndex;
    public int pendingIndex;

    /**
     * Every logging call in this class checks this for null first, so a null logger just skips the
     * message.
     */
    public static final Logger4 logger3 = null;


    /**
     * The marker equals TAG, which is what the companion compares against the top of the stack to
     * avoid a second copy. Observing with this screen as lifecycle owner means updates are
     * delivered only while the screen is active.
     */
    public MultiRouteScreen(CarContext carContext) {
        super(carContext);
        Intrinsics.checkNotNullParameter(carContext, "carContext");
        setMarker(TAG);

        this.routeViewModel = new MultiRouteViewModel(carContext);
        this.getLifecycle().addObserver(this);
        this.routeViewModel.getRouteInfos().observe(this, list -> onRoutesChanged(this, list));

        this.distanceFormatter = new UnitsConfig();
        this.routes = ListUtilsKt.emptyList();
        this.selectedIndex = -1;
        this.pendingIndex = -1;
    }

    public static final String getTag() {
        return TAG;
    }

    public static final Logger4 getLogger() {
        return logger3;
    }

    /**
     * The loop only logs each route; the negative-index check throws if the counter wraps past
     * Integer.MAX_VALUE. A list of zero or one route detaches the screen at once, as there is no
     * alternative to offer. With two or more, it subscribes to the selected index, which then
     * drives redraws.
     */
    public static final void onRoutesChanged(MultiRouteScreen screen, List newRoutes) {
        Logger4 logger = MultiRouteScreen.logger3;
        if (logger != null) {
            logger.info("er47698: MultiRouteScreen received route list update: size=" + newRoutes.size());
        }

        int index = 0;
        for (Object obj : newRoutes) {
            int i = index + 1;
            if (index < 0) {
                ListUtilsKt.throwIndexOverflow();
            }
            MultiRouteInfo route = (MultiRouteInfo) obj;
            Logger4 logger2 = MultiRouteScreen.logger3;
            if (logger2 != null) {
                logger2.info("er47698:   Screen Route[" + index + "]: type=" + route.getType() + ", time=" + route.getTime() + ", timeValue=" + route.getTimeValue() + ", distance=" + route.getDistance());
            }
            index = i;
        }

        screen.routes = newRoutes;

        if (screen.routes.size() <= 1) {
            Logger4 logger3 = MultiRouteScreen.logger3;
            if (logger3 != null) {
                logger3.info("er47698: Route list size <= 1, finishing screen");
            }
            screen.detachScreen();
            return;
        }

        screen.routeViewModel.getRouteIndex().observe(screen, selected -> onSelectedRouteChanged(screen, selected));
    }

    /**
     * A null index fails the not-null check and throws; -1 maps to the first row, any other value
     * is kept. Example: 2 stays 2, -1 becomes 0. invalidate makes the car host call buildTemplate
     * again.
     */
    public static void onSelectedRouteChanged(MultiRouteScreen screen, Integer selectedIndex) {
        Logger4 logger4 = MultiRouteScreen.logger3;
        if (logger4 != null) {
            logger4.info("er47698: MultiRouteScreen received selected route update: " + selectedIndex);
        }

        if (selectedIndex == null || selectedIndex.intValue() != -1) {
            Intrinsics.checkNotNull(selectedIndex);
            screen.selectedIndex = selectedIndex.intValue();
        } else {
            screen.selectedIndex = 0;
        }

        screen.invalidate();
        screen.routeViewModel.keepShowRoadVisible(true);
    }

    /**
     * Runs from the delayed main-looper post in buildTemplate; it navigates only if no row was
     * tapped and the weak reference still resolves.
     */
    public static final void autoNavigateIfIdle(MultiRouteScreen screen, WeakReference screenRef) {
        if (!screen.finished && ((MultiRouteScreen) screenRef.get()) != null) {
            screen.navigateToSelectedRoute();
        }
    }

    /**
     * Starts navigation on whichever route the native side currently has selected: enables
     * tracking and GPS, tells the car service navigation began, then removes this screen.
     */
    public final void navigateToSelectedRoute() {
        Logger4 logger = MultiRouteScreen.logger3;
        if (logger != null) {
            logger.info("er47698: onNavigateToSelectedRoute called, selectedRoute=" + this.selectedIndex);
        }

        GpsStateAwareApplication.getAutoMapa();
        GpsStateAwareApplication.enableTrackingAndGpsWithNavigation();
        CarAppServiceAccessKt.notifyNavigationStart();
        detachScreen();
    }


    /**
     * Builds "<time> · $ · <description>" and covers the first "$" with a DistanceSpan, so the
     * host draws the formatted distance in its place. Example: if getTime returns "25 min", the
     * text starts "25 min · $", the "$" sits at index 9 and the span covers 9 to 10.
     */
    public final SpannableString buildRouteText(MultiRouteInfo route) {
        String description = RouteType.getRoadTypeByNativeId(route.getType()).describe();
        SpannableString span = new SpannableString(route.getTime() + " · $ · " + description);
        int idx = StringsKt.indexOf(span, "$", 0, false);
        span.setSpan(DistanceSpan.create(this.distanceFormatter.formatDistance(route.getDistance())), idx, idx + 1, 18);
        return span;
    }

    /**
     * Close button handler: pops the stack back to the screen marked with NavigationScreen.TAG
     * instead of starting navigation.
     */
    public final void openNavigationScreen() {
        this.getScreenManager().popTo(NavigationScreen.TAG);
    }

    @Override
    public void onSelected(final int i) {
        Logger4 logger = MultiRouteScreen.logger3;
        if (logger != null) {
            logger.info("er47698: onSelected called with index=" + i);
        }

        if (!AmRoute.isRouteCalculated()) {
            Logger4 logger2 = MultiRouteScreen.logger3;
            if (logger2 != null) {
                logger2.info("er47698: Route not calculated, ignoring selection");
            }
            return;
        }

        this.finished = true;
        this.selectedIndex = i;

        final MultiRouteInfo routeInfo = this.routes.get(i);
        Logger4 logger3 = MultiRouteScreen.logger3;
        if (logger3 != null) {
            logger3.info("er47698: User selected route[" + i + "]: type=" + routeInfo.getType() + ", time=" + routeInfo.getTime() + ", distance=" + routeInfo.getDistance());
        }

        NativeTaskRunner nativeTaskRunner = NativeTaskRunner.instance;
        nativeTaskRunner.runTask(() -> selectMultiRoute(routeInfo), selected -> Unit.INSTANCE, "AA.MultiRouteScreen.selectRoute");
    }

    /**
     * Selects by the route's native type, not by its list position, and returns the native call's
     * result.
     */
    public static final boolean selectMultiRoute(MultiRouteInfo routeInfo) {
        Logger4 logger = MultiRouteScreen.logger3;
        if (logger != null) {
            logger.info("er47698: Calling AmRoute.selectMultiRouteByType(" + routeInfo.getType() + ")");
        }
        return AmRoute.selectMultiRouteByType(routeInfo.getType());
    }

    @Override
    public Template buildTemplate() {
        RoutePreviewNavigationTemplate.Builder builder = new RoutePreviewNavigationTemplate.Builder();
        ActionStrip.Builder actionStrip = new ActionStrip.Builder().addAction(new Action.Builder().setIcon(new CarIcon.Builder(IconCompat.createWithResource(getCarContext(), R.drawable.aa_close_box1)).build()).setOnClickListener(() -> openNavigationScreen()).build());
        builder.setActionStrip(actionStrip.build());

        ItemList.Builder itemBuilder = new ItemList.Builder();

        int i = 0;
        for (Object obj : this.routes) {
            int i2 = i + 1;
            if (i < 0) {
                ListUtilsKt.throwIndexOverflow();
            }
            MultiRouteInfo route = (MultiRouteInfo) obj;

            Row.Builder rowBuilder = new Row.Builder().setTitle(buildRouteText(route));
            Intrinsics.checkNotNullExpressionValue(rowBuilder, "setTitle(...)");

            itemBuilder.addItem(rowBuilder.build());
            i = i2;
        }

        if (this.routes.isEmpty()) {
            Intrinsics.checkNotNull(builder.setLoading(true));
        } else {
            itemBuilder.setOnSelectedListener(this);
            itemBuilder.setOnItemsVisibilityChangedListener((i3, i4) -> onItemEvent(i3, i4));
            builder.setItemList(itemBuilder.build());

            // The handler callback is checked against this reference when it fires, ten seconds
            // later.
            final WeakReference screenRef = new WeakReference(this);
            // Navigate automatically when the user has not picked a route before the delay passes
            new Handler(Looper.getMainLooper()).postDelayed(() -> autoNavigateIfIdle(this, screenRef), this.autoNavigateDelaySeconds * 1000);
        }

        String startText = getCarContext().getResources().getString(R.string.s_multiroute_continue_to_navigation_short);
        Intrinsics.checkNotNullExpressionValue(startText, "getString(...)");


        // The navigate button calls navigateToSelectedRoute, the same path the timed callback
        // takes.
        builder.setNavigateAction(new Action.Builder().setTitle(startText).setOnClickListener(this::navigateToSelectedRoute).build());

        String title = getCarContext().getResources().getString(R.string.s_multiroute_alternatives);
        builder.setTitle(title).setHeaderAction(Action.BACK);

        RoutePreviewNavigationTemplate template = builder.build();
        Intrinsics.checkNotNullExpressionValue(template, "build(...)");
        return template;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void onDestroy() {
        Logger4 logger = MultiRouteScreen.logger3;
        if (logger != null) {
            logger.info("onDestroy");
        }
        this.routeViewModel.keepShowRoadVisible(false);
    }

    public static final void onItemEvent(int i, int j) {
        Function0 callback = () -> getUnit();
    }

    public static final Unit getUnit() {
        return Unit.INSTANCE;
    }

    @Override
    public String getScreenName() {
        return TAG;
    }

    /**
     * Static helpers for deciding whether to show this screen and pushing it from outside.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final String getTag() {
            return MultiRouteScreen.getTag();
        }

        /**
         * First skips everything when this screen already tops the stack; otherwise fetches route
         * infos on the EXCLUSIVE executor and passes the result to createAndPush.
         */
        public static final void createAndPushIfNeeded(final CarContext carContext) {
            Intrinsics.checkNotNullParameter(carContext, "carContext");
            Logger4 logger = MultiRouteScreen.getLogger();
            if (logger != null) {
                logger.info("er47698: createAndPushIfNeeded called, checking for alternatives");
            }

            final ScreenStackManager screenStack = ScreenStackManager.INSTANCE;
            Screen top = screenStack.getTop();
            if (Intrinsics.areEqual(top != null ? top.getMarker() : null, MultiRouteScreen.getTag())) {
                Logger4 logger3 = MultiRouteScreen.getLogger();
                if (logger3 != null) {
                    logger3.info("er47698: MultiRouteScreen already exists at top, skipping creation");
                }
                return;
            }

            NativeTaskRunner.instance.runWithExecutorAndLog(() -> fetchRouteInfos(), infos -> createAndPush(screenStack, carContext, infos), EventBus2.ExecutorType.EXCLUSIVE, "AA.MultiRouteScreen.createAndPush");
        }

        public static final MultiRouteInfo[] fetchRouteInfos() {
            return AmRoute.getMultiRouteInfoList();
        }

        /**
         * A null array fails the not-null check and throws. The loop only logs each route. An
         * empty list shows nothing; any non-empty list posts the push to the main looper, as this
         * runs on the background executor.
         */
        public static final Unit createAndPush(ScreenStackManager screenStack, final CarContext carContext, MultiRouteInfo[] routeInfoArray) {
            Intrinsics.checkNotNull(routeInfoArray);
            List<MultiRouteInfo> routeInfos = Arrays.asList(routeInfoArray);
            Logger4 logger = MultiRouteScreen.getLogger();
            if (logger != null) {
                logger.info("er47698: createAndPushIfNeeded - received " + routeInfos.size() + " routes from native");
            }

            int i = 0;
            for (Object obj : routeInfos) {
                int i2 = i + 1;
                if (i < 0) {
                    ListUtilsKt.throwIndexOverflow();
                }
                MultiRouteInfo route = (MultiRouteInfo) obj;
                Logger4 logger2 = MultiRouteScreen.getLogger();
                if (logger2 != null) {
                    logger2.info("er47698:   CreateAndPush Route[" + i + "]: type=" + route.getType() + ", time=" + route.getTime() + ", timeValue=" + route.getTimeValue());
                }
                i = i2;
            }

            if (!((Collection) routeInfos).isEmpty()) {
                new Handler(Looper.getMainLooper()).post(() -> pushMultiRouteScreen(screenStack, carContext));
            } else {
                Logger4 logger3 = MultiRouteScreen.getLogger();
                if (logger3 != null) {
                    logger3.info("er47698: No routes available, not showing MultiRouteScreen");
                }
            }
            return Unit.INSTANCE;
        }

        /**
         * Checks the top of the stack again, because screens may have changed between the first
         * check and this posted run; only a different top leads to a new push.
         */
        public static final void pushMultiRouteScreen(ScreenStackManager screenStack, CarContext carContext) {
            Screen top = screenStack.getTop();
            if (!Intrinsics.areEqual(top != null ? top.getMarker() : null, MultiRouteScreen.Companion.getTag())) {
                Logger4 logger = MultiRouteScreen.getLogger();
                if (logger != null) {
                    logger.info("er47698: Routes available, pushing MultiRouteScreen to stack");
                }
                screenStack.push(new MultiRouteScreen(carContext));
            } else {
                Logger4 logger2 = MultiRouteScreen.getLogger();
                if (logger2 != null) {
                    logger2.info("er47698: MultiRouteScreen already exists, skipping push");
                }
            }
        }


    }
}
