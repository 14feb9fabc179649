/*
 * Hosts a Flutter screen chosen by the "initial_route" intent extra and fits the system bars to
 * that route. onCreate sets route-specific bar colors and edge-to-edge flags before injection and
 * super.onCreate. It then lets the injected delegate set up Flutter and wires optional channels
 * according to boolean extras. Bar theming follows the ThemeManager at create, on resume and on
 * each theme emission, except for routes that shouldSkipBarTheming excludes; below API 33 those
 * routes keep fixed colors, which reapplyBarsOnResume sets again. Lifecycle, back, permission and
 * result callbacks are forwarded to the delegate, and Rx subscriptions are collected in one
 * CompositeDisposable that is disposed in onDestroy.
 */
package pl.galnovex.common.flutter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.embedding.engine.plugins.activity.ActivityControlSurface;

import java.lang.ref.WeakReference;
import java.util.Objects;

import javax.inject.Inject;

import dagger.android.AndroidInjection;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import kotlin.collections.SetsKt;

import pl.galnovex.common.info.SplashScreenActivity;
import pl.galnovex.common.util.activity.BaseAppCompatActivity;
import pl.galnovex.core.theme.Theme;
import pl.galnovex.core.theme.ThemeManager;

import unnamed.ActivityResultListener;
import unnamed.ProviderRegistry;
import unnamed.ApplicationNavigator;
import unnamed.BaseNavigator;
import unnamed.DisposableEventListener;
import unnamed.FlutterEngineController;
import unnamed.Gate;
import unnamed.Logger4;
import unnamed.MapsChannelHandler;
import unnamed.SubscriptionHandler;
import unnamed.LoadCallbacks;
import unnamed.SplashHelper;
import unnamed.WindowCutoutHelper;
import unnamed.WindowThemer;

/**
 * Acts as a Gate through isOpen, shouldCheckMap and the text getters, and as a
 * DisposableEventListener whose onEvent collects subscriptions. Every route check reads the launch
 * intent again through getRoute, so behavior depends on the extras the intent was built with.
 */
public class AMFlutterFragmentActivity extends BaseAppCompatActivity implements Gate, DisposableEventListener {

    public static final Logger4 logger = null;

    /**
     * The injected fields are filled by AndroidInjection.inject in onCreate, before
     * super.onCreate, and are read through the final getters below. engineGroup is used only to
     * dispose engines after a back press from a subscription flow route.
     */
    @Inject
    public FlutterEngineController engineGroup;

    @Inject
    public MapsChannelHandler airChannel;

    /**
     * One-shot listener for the next onActivityResult. It is cleared after that call whether or
     * not it was set, so callers must set it again before each launch.
     */
    @Nullable
    public ActivityResultListener activityResultHandler;

    @Inject
    public SubscriptionHandler subscriptionChannel;

    @Inject
    public ApplicationNavigator applicationNavigatorChannel;

    @Inject
    public SplashHelper splashScreenRepository;

    @Inject
    public LoadCallbacks sharedChannel;

    @Inject
    public ThemeManager themeRepository;

    @Inject
    public ProviderRegistry appSchedulers;

    /**
     * Holds the theme subscription and anything passed to onEvent. It is disposed in onDestroy
     * before super.onDestroy; after that, CompositeDisposable disposes anything added to it
     * immediately.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    @Inject
    public pl.galnovex.common.flutter.FlutterActivityDelegate delegate2;
    /**
     * Set only in onBackPressed. onDestroy combines it with isSubscriptionFlowRoute to decide
     * whether to dispose the Flutter engines, so a finish by any other path keeps them.
     */
    public boolean backPressed;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Force fullscreen for landscape mode (except tablets) BEFORE Flutter initializes
        boolean isTablet = pl.galnovex.common.util.DisplayUtils.isTablet();
        boolean isLandscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;

        // Applies only to phones held in landscape. The flags are set before super.onCreate and
        // before the delegate sets up Flutter, so the window starts fullscreen.
        if (!isTablet && isLandscape) {
            // Pre-set fullscreen flags for all routes in landscape mode
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            if (logger != null) {
                logger.info("46407: AMFlutterFragmentActivity: Pre-setting fullscreen flag for landscape");
            }
        }

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            // Use WindowThemer helper for edge-to-edge setup
            WindowThemer.INSTANCE.applyEdgeToEdge(getWindow());
        }

        // A missing extra becomes an empty string because switching on a null String throws
        // NullPointerException. An empty route matches no case and leaves the window unchanged.
        String route = getIntent().getStringExtra("initial_route");
        if (route == null) route = "";
        if (logger != null) {
            logger.info("AMFlutterFragmentActivity: onCreate route=" + route);
        }

        // Both branches handle the same four routes but differently: from API 33 they draw under
        // transparent bars, while below it both bars get a solid route color. isWindowEdgeToEdge
        // repeats the API 33 route list and must stay in step with this switch.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            switch (route) {
                case "first_screen":
                case "choose_subscription_plan":
                case "about":
                case "mapDownload":
                    // Force edge-to-edge for specific routes on SDK 33+
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    getWindow().setDecorFitsSystemWindows(false);
                    
                    // Transparent navigation bar
                    getWindow().setNavigationBarColor(Color.TRANSPARENT);
                    
                    // Set status bar color and icon brightness programmatically
                    int color;
                    // Below API 33, choose_subscription_plan gets #15438C on both bars instead of
                    // the white status bar chosen here.
                    if (Objects.equals(route, "choose_subscription_plan")) {
                        color = Color.WHITE;
                    } else if (Objects.equals(route, "first_screen")) {
                        color = Color.parseColor("#254689");
                    } else {
                        color = Color.parseColor("#15438C");
                    }
                    
                    getWindow().setStatusBarColor(color);
                    
                    androidx.core.view.WindowInsetsControllerCompat windowInsetsController =
                        androidx.core.view.WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
                    // Dark icons for Light background (White)
                    windowInsetsController.setAppearanceLightStatusBars(Objects.equals(route, "choose_subscription_plan"));
                    
                    // Support notches/cutouts on Android P (API 28) and above
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
                        WindowCutoutHelper.setDisplayCutoutMode(getWindow().getAttributes(), 1); // LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                    }
                    if (logger != null) {
                        // Integer.toHexString keeps the alpha byte, so white logs as ffffffff,
                        // unlike the trimmed form logged in reapplyBarsOnResume.
                        logger.info(route + " page: Forcing edge-to-edge with statusBarColor=#" + Integer.toHexString(color) + " and cutout mode (SDK " + android.os.Build.VERSION.SDK_INT + ")");
                    }
                    break;
            }
        } else {
            // SDK < 33: blue bars for full blue background screens
            switch (route) {
                case "first_screen":
                    getWindow().setNavigationBarColor(Color.parseColor("#254689"));
                    getWindow().setStatusBarColor(Color.parseColor("#254689"));
                    if (logger != null) {
                        logger.info(route + " page: Setting bars to blue (#254689) for SDK " + android.os.Build.VERSION.SDK_INT);
                    }
                    break;
                case "choose_subscription_plan":
                case "mapDownload":
                case "about":
                    getWindow().setNavigationBarColor(Color.parseColor("#15438C"));
                    getWindow().setStatusBarColor(Color.parseColor("#15438C"));
                    if (logger != null) {
                        logger.info(route + " page: Setting bars to blue (#15438C) for SDK " + android.os.Build.VERSION.SDK_INT);
                    }
                    break;
            }
        }

        // Injection must run before super.onCreate and before any injected field is read;
        // everything above uses only the window and the intent.
        AndroidInjection.inject(this);

        super.onCreate(savedInstanceState);

        if (logger != null) {
            logger.info("flutterActivity: onCreate " + this.getRoute());
        }
        //Flutter part
        getDelegate2().setup(this, null);

        // Each optional channel is wired only when its boolean extra is true. Intents from
        // Launcher.createIntent carry none of these extras, so the channels stay off for them.
        if (getIntent().getBooleanExtra("EXTRA_SETUP_AIR_CHANNEL", false)) {
            getAirChannel().setActiveTask(componentFactory);
        }

        if (getIntent().getBooleanExtra("EXTRA_SETUP_SPLASH_SCREEN_CONTROLLABLE", false)) {
            setupSplashScreen();
        }

        if (getIntent().getBooleanExtra("EXTRA_SETUP_SUBSCRIPTION_CHANNEL", false)) {
            getSubscriptionChannel().setActivityToClose(new WeakReference<>(this));
        }
        // Subscribes before the first explicit theme application, and the subscription's
        // disposable is kept in disposables through onEvent.
        subscribeToTheme();
        // Skip theming for full blue background screens
        if (!shouldSkipBarTheming()) {
            // A null theme skips this initial application; a later emission from the subscription
            // can still apply one.
            Theme theme = getThemeRepository().getTheme();
            if (theme != null) {
                Theme nonNullTheme = theme; // Smart cast
                WindowThemer.INSTANCE.applyTheme(getWindow(), nonNullTheme, true);
            }
        }
        
        int sdkInt = android.os.Build.VERSION.SDK_INT;
        // Below API 26, shouldSkipBarTheming excludes the three theme-based routes, so their
        // navigation bar is colored here instead.
        if (sdkInt < android.os.Build.VERSION_CODES.O) {
            applyNavigationBarForRoute();
        }
    }

    /**
     * Colors the navigation bar for helpdesk, recommend and purchaseUpdate from the current theme
     * and leaves other routes untouched. A null theme yields a null id, which is not NIGHT, so it
     * takes the #808080 branch. This is called only from onCreate below API 26, and onResume does
     * not repeat it.
     */
    public final void applyNavigationBarForRoute() {
        String currentRoute = getRoute();
        java.util.Set<String> themeBasedRoutes = SetsKt.setOf(
            "helpdesk",
            "recommend",
            "purchaseUpdate"
        );
        
        if (themeBasedRoutes.contains(currentRoute)) {
            Theme theme = getThemeRepository().getTheme();
            Theme.ThemeId themeId = theme != null ? theme.id() : null;
            boolean isDarkTheme = themeId == Theme.ThemeId.NIGHT;
            
            int color;
            if (isDarkTheme) {
                color = Color.parseColor("#303030");
            } else {
                color = Color.parseColor("#808080");
            }
            
            getWindow().setNavigationBarColor(color);
            if (logger != null) {
                logger.info(currentRoute + " page: Setting nav bar to " + 
                    (isDarkTheme ? "dark #303030" : "gray #808080") + " for SDK " + android.os.Build.VERSION.SDK_INT);
            }
        }
    }

    /**
     * Defaults to true when the extra is absent, as it is for intents built by
     * Launcher.createIntent; shouldCheckMap returns the same value.
     */
    @Override
    public boolean isOpen() {
        return getIntent().getBooleanExtra("EXTRA_ALLOW_FOR_RESTART", true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs before the bar work on every resume, not only the first, so user_data and install
        // reach notifyDelegatePause each time the activity comes back.
        requestAttentionIfNeeded();

        // Re-apply theme to navigation bar
        // Skip theming for full blue background screens
        if (!shouldSkipBarTheming()) {
            // Same call as in onCreate but with false as the last argument. Skipped routes take
            // the else branch and have their fixed colors set again instead.
            Theme theme = getThemeRepository().getTheme();
            if (theme != null) {
                Theme nonNullTheme = theme; // Smart cast
                WindowThemer.INSTANCE.applyTheme(getWindow(), nonNullTheme, false);
            }
        } else {
            // Re-apply blue bars on resume for SDK < 33
            reapplyBarsOnResume();
        }

        // Re-apply status bar icon brightness
        applyLightStatusBars();
    }
    
    /**
     * Sets both bars again to the route's fixed color on every resume below API 33, matching what
     * onCreate set. From API 33 it returns at once, because onCreate gave those routes transparent
     * bars. onResume also calls it for theme-based routes skipped below API 26; they fail the set
     * check and return with nothing changed.
     */
    public final void reapplyBarsOnResume() {
        int sdkInt = android.os.Build.VERSION.SDK_INT;
        if (sdkInt >= android.os.Build.VERSION_CODES.TIRAMISU) return;
        
        String currentRoute = getRoute();
        java.util.Set<String> blueRoutes = SetsKt.setOf(
            "first_screen",
            "choose_subscription_plan",
            "about",
            "mapDownload"
        );
        if (!blueRoutes.contains(currentRoute)) return;
        
        int color;
        if (Objects.equals(currentRoute, "first_screen")) {
            color = Color.parseColor("#254689");
        } else {
            color = Color.parseColor("#15438C"); // choose_subscription_plan, about, mapDownload
        }
        
        getWindow().setNavigationBarColor(color);
        getWindow().setStatusBarColor(color);

        if (logger != null) {
            // The hex text drops the alpha byte and is upper-cased: 0xFF254689 gives ff254689,
            // then 254689.
            logger.info(currentRoute + " page: Reapplying bars to blue (#" + Integer.toHexString(color).substring(2).toUpperCase() + ") in onResume for SDK " + sdkInt);
        }
    }
    
    /**
     * Decides whether ThemeManager-driven bar theming is suppressed. The four fixed-color routes
     * are skipped at every API level, and below API 26 helpdesk, recommend and purchaseUpdate are
     * skipped too, because applyNavigationBarForRoute colors them there. The check runs again on
     * every call, including each theme emission.
     */
    public final boolean shouldSkipBarTheming() {
        String currentRoute = getRoute();
        java.util.Set<String> fullBlueRoutes = SetsKt.setOf(
            "first_screen",
            "choose_subscription_plan",
            "about",
            "mapDownload"
        );
        
        if (fullBlueRoutes.contains(currentRoute)) {
            if (logger != null) {
                logger.info("shouldSkipNavigationBarTheming: route=" + currentRoute + ", shouldSkip=true (blue background screen)");
            }
            return true;
        }
        
        // On SDK < 26 skip theming for light background routes
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.O) {
            java.util.Set<String> themeBasedRoutes = SetsKt.setOf(
                "helpdesk",
                "recommend",
                "purchaseUpdate"
            );
            
            if (themeBasedRoutes.contains(currentRoute)) {
                if (logger != null) {
                    logger.info("shouldSkipNavigationBarTheming: route=" + currentRoute + ", shouldSkip=true (SDK < 26, light background)");
                }
                return true;
            }
        }
        
        if (logger != null) {
            logger.info("shouldSkipNavigationBarTheming: route=" + currentRoute + ", shouldSkip=false");
        }
        return false;
    }

    /**
     * Below API 33, sets status bar icon brightness for the three theme-based routes: a
     * light-status-bar appearance (dark icons) unless the theme is NIGHT, which includes a null
     * theme. It then posts the same setting fifteen more times on the decor view, at i * 200 ms
     * for i from 1 to 15, that is 200, 400, up to 3000 ms. Each onResume posts a fresh set.
     */
    public final void applyLightStatusBars() {
        int sdkInt = android.os.Build.VERSION.SDK_INT;
        if (sdkInt < android.os.Build.VERSION_CODES.TIRAMISU) {
            String route = getRoute();
            java.util.Set<String> supportedRoutes = SetsKt.setOf(
                "helpdesk",
                "recommend", 
                "purchaseUpdate"
            );
            
            if (supportedRoutes.contains(route)) {
                Theme theme = getThemeRepository().getTheme();
                Theme.ThemeId themeId = theme != null ? theme.id() : null;
                boolean isDarkTheme = themeId == Theme.ThemeId.NIGHT;
                boolean isAppearanceLightStatusBars = !isDarkTheme;
                
                androidx.core.view.WindowInsetsControllerCompat windowInsetsController = 
                    androidx.core.view.WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
                windowInsetsController.setAppearanceLightStatusBars(isAppearanceLightStatusBars);
                
                if (logger != null) {
                    logger.info(route + " page: Setting isAppearanceLightStatusBars=" + isAppearanceLightStatusBars + 
                        " (isDarkTheme=" + isDarkTheme + ") for SDK " + sdkInt);
                }
                
                // Re-apply the icon brightness several times
                final View decorView = getWindow().getDecorView();
                // Copying into final locals makes the posted lambdas capture the values computed
                // now, so a later theme change does not alter the pending re-applications.
                final String logRoute = route;
                final boolean finalIsAppearanceLight = isAppearanceLightStatusBars;
                
                // Try multiple times over 3 seconds
                for (int i = 1; i < 16; i++) {
                    final int attempt = i;
                    decorView.postDelayed(() -> {
                        androidx.core.view.WindowInsetsControllerCompat controller =
                            androidx.core.view.WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
                        controller.setAppearanceLightStatusBars(finalIsAppearanceLight);
                        if (logger != null) {
                            logger.info(logRoute + " page: Re-applying isAppearanceLightStatusBars=" + finalIsAppearanceLight + " attempt " + attempt);
                        }
                    }, (long) (i * 200)); // Every 200ms for 3 seconds (15 attempts)
                }
            }
        }
    }

    /**
     * Subscribes on the secondary provider and delivers on the primary one, so applyTheme runs on
     * whatever thread the primary provider delivers to. Each emission checks shouldSkipBarTheming
     * again before applying the theme with false as the last argument.
     */
    public final void subscribeToTheme() {
        Disposable disposable = getThemeRepository()
            .observeTheme()
            .subscribeOn(getAppSchedulers().getSecondaryProvider())
            .observeOn(getAppSchedulers().getPrimaryProvider())
            .subscribe(theme -> {
                 // Skip theming for full blue background screens
                 if (!shouldSkipBarTheming()) {
                     WindowThemer.INSTANCE.applyTheme(getWindow(), theme, false);
                 }
            });
        // Registering through onEvent ties the subscription's lifetime to disposables, which
        // onDestroy disposes.
        onEvent(disposable);
    }

    @Override
    public void onNewIntent(@NonNull Intent intent) {
        super.onNewIntent(intent);
        getDelegate2().onNewIntent(intent);
    }

    @Override
    public void onBackPressed() {
        // The delegate handles the back event first; if it finished the activity, super is skipped
        // so back is not handled twice. A back press while the activity is already finishing is
        // ignored and leaves backPressed unset.
        if (!isFinishing()) {
            backPressed = true;
            getDelegate2().onBackPressed();
            if (!isFinishing()) {
                super.onBackPressed();
            }
        }
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
        getDelegate2().onPostResume();
    }

    @Override
    @SuppressLint("MissingSuperCall")
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Forwards only to the delegate; super is not called here, and the SuppressLint annotation
        // silences that lint check.
        getDelegate2().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onUserLeaveHint() {
        getDelegate2().onUserLeaveHint();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        getDelegate2().onTrimMemory(level);
    }

    @Override
    public void onPause() {
        super.onPause();
        // applyFinishTransition runs only when the pause is part of finishing, not for an ordinary
        // pause such as going to the background.
        if (isFinishing()) {
            getDelegate2().applyFinishTransition();
        }
    }

    @Override
    public void onDestroy() {
        // Order matters here: handleExit runs before anything is torn down, subscriptions are
        // disposed before super.onDestroy, and the delegate is told after super. Engines are
        // disposed only after a back press from choose_subscription_plan, first_screen or
        // mapDownload; about is not in that set.
        String route = getRoute();
        // user_data is excluded from handleExit even though it is one of the routes that trigger
        // notifyDelegatePause on resume; install still runs handleExit.
        if (!Objects.equals(route, "user_data")) {
            handleExit();
        }
        disposables.dispose();
        super.onDestroy();
        getDelegate2().onDestroy();

        if (backPressed && isSubscriptionFlowRoute()) {
            getEngineGroup().disposeEngines();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // The one-shot handler sees the result first and is then cleared. The result also reaches
        // plugins through the engine cached as am_flutter_engine, when FlutterEngineCache holds
        // it, and finally reaches super.
        if (activityResultHandler != null) {
            activityResultHandler.onActivityResult(requestCode, resultCode, data);
        }
        activityResultHandler = null;

        FlutterEngine engine = FlutterEngineCache.getInstance().get("am_flutter_engine");
        ActivityControlSurface surface = engine != null ? engine.getActivityControlSurface() : null;
        if (surface != null) {
            surface.onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean shouldCheckMap() {
        return isOpen();
    }

    public final void setActivityResultHandler(ActivityResultListener listener) {
        activityResultHandler = listener;
    }

    public final void setupSplashScreen() {
        // Gives the navigator a BaseNavigator built on the splash repository. When the navigator
        // calls proceedToMapView, the map activity is started from this activity with the given
        // page name, and getContext returns this activity.
        getNavigatorChannel().removeSplashScreen(new BaseNavigator(getSplashScreenRepository()) {
            @Override
            public void proceedToMapView(@NonNull String pageName) {
                SplashScreenActivity.startMapActivity(AMFlutterFragmentActivity.this, pageName);
            }

            @Override
            public Context getContext() {
                return AMFlutterFragmentActivity.this;
            }
        });
    }

    @Override
    public void onEvent(@NonNull Disposable disposable) {
        disposables.add(disposable);
    }

    @Override
    public String getSecondaryText() {
        return getDelegate2().getScreenName();
    }

    @Override
    public String getPrimaryText() {
        // Always null; the only text supplied is the secondary text, the delegate's screen name.
        return null;
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public boolean isWindowEdgeToEdge() {
        // Returns false only on API 33 and above for the four routes that onCreate makes
        // edge-to-edge, matching its switch; every other route and API level returns true. It
        // reads the extra directly, with the same empty-string default as getRoute.
        String route = getIntent().getStringExtra("initial_route");
        if (route == null) {
            route = "";
        }
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            switch (route) {
                case "first_screen":
                case "choose_subscription_plan":
                case "about":
                case "mapDownload":
                    if (logger != null) {
                        logger.info(route + " page: Disabling window insets for full edge-to-edge (SDK " +
                            android.os.Build.VERSION.SDK_INT + ")");
                    }
                    return false;
            }
        }
        return true;
    }

    /**
     * Whether the current route requires the user's attention.
     */
    public final boolean isUserAttentionRequired() {
        if (logger != null) {
            logger.info("isUserAttentionRequiredActivity: " + this.getRoute());
        }
        String route = this.getRoute();
        // Only user_data and install match; an empty route from a missing extra does not.
        return Objects.equals(route, "user_data") || Objects.equals(route, "install");
    }

    /**
     * Notifies the delegate pause when the route needs the user's attention.
     */
    public final void requestAttentionIfNeeded() {
        if (this.isUserAttentionRequired()) {
            this.notifyDelegatePause();
        }
    }

    public final void handleExit() {
        this.notifyDelegateResume();
    }

    @NonNull
    public final ApplicationNavigator getNavigatorChannel() {
        return applicationNavigatorChannel;
    }

    @NonNull
    public final pl.galnovex.common.flutter.FlutterActivityDelegate getDelegate2() {
        return delegate2;
    }

    @NonNull
    public final MapsChannelHandler getAirChannel() {
        return airChannel;
    }

    @NonNull
    public final SplashHelper getSplashScreenRepository() {
        return splashScreenRepository;
    }

    @NonNull
    public final ProviderRegistry getAppSchedulers() {
        return appSchedulers;
    }

    public final boolean isSubscriptionFlowRoute() {
        // These are the three routes for which a back press leads onDestroy to dispose the Flutter
        // engines. about is a fixed-color route but is not included.
        switch (this.getRoute()) {
            case "choose_subscription_plan":
            case "first_screen":
            case "mapDownload":
                return true;
            default:
                return false;
        }
    }

    public final FlutterEngineController getEngineGroup() {
        return engineGroup;
    }

    @NonNull
    public final SubscriptionHandler getSubscriptionChannel() {
        return subscriptionChannel;
    }

    public final ThemeManager getThemeRepository() {
        return themeRepository;
    }

    public final String getRoute() {
        // Reads the extra from getIntent on each call with an empty-string default, so every route
        // check in this class sees the launch intent's value and never null.
        String route = getIntent().getStringExtra("initial_route");
        return route != null ? route : "";
    }

    /**
     * Single shared Launcher; its private constructor makes this the only instance.
     */
    public static final Launcher companion = new Launcher();

    public static final class Launcher {
        private Launcher() {
        }

        @NonNull
        public final Intent createIntent(@NonNull Context launchContext, @NonNull String initialRoute) {
            // Builds an explicit intent that carries only initial_route. No EXTRA_ flag is set, so
            // the setup extras read false and EXTRA_ALLOW_FOR_RESTART reads true.
            Intent intent = new Intent(launchContext, AMFlutterFragmentActivity.class);
            intent.putExtra("initial_route", initialRoute);
            return intent;
        }
    }

}
