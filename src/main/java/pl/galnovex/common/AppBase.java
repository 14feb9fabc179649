/*
 * Acts as the application object of every brand and as a static hub that the rest of the app
 * reaches through class methods. onCreate stores the instance and context, builds the Dagger
 * graph, creates the Map Cloud session, runs the superclass start-up and injects the
 * package-private fields, then watches activity creation to remember the latest screen that
 * implements ActionListener. Lasting choices and timestamps go through PreferenceStore2 under the
 * keys below, while per-process flags live in volatile statics that cleanUp partly resets. Closing
 * hands this object to a ShutdownTask as its ActionListener: the first callback stops the
 * services, the second forwards to the remembered screen and ends the process.
 */
package pl.galnovex.common;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.provider.Settings;
import android.util.Size;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.io.File;
import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import pl.galnovex.automapa.R;
import pl.galnovex.common.download.DownloadService;
import pl.galnovex.common.jni.AmAddressSearch;
import pl.galnovex.common.jni.AmRoute;
import pl.galnovex.common.jni.Automapa;
import pl.galnovex.common.jni.NativeSearchTool;
import pl.galnovex.common.jni.NavigationInfo;
import pl.galnovex.common.jni.route.RouteType;
import pl.galnovex.common.location.services.CurrentLocationService;
import pl.galnovex.common.location.services.NmeaLocationService;
import pl.galnovex.common.map.ui.state.ShutdownTask;
import pl.galnovex.common.online.services.OnlineStatusService;
import pl.galnovex.common.settings.SettingsValues;
import pl.galnovex.common.service.ApplicationServiceManager;
import pl.galnovex.common.traces.TracesListActivity;
import pl.galnovex.common.util.PrefKeys;
import pl.galnovex.common.util.lambda.Consumer;
import pl.galnovex.core.Bluetooth;
import pl.galnovex.core.splitscreen.SplitScreenRepository;

import unnamed.MapCloudSessionManager;
import unnamed.AbstractNativeTask;
import unnamed.ActionListener;
import unnamed.DaggerAndroidAutoComponent;
import unnamed.AnalyticsOptInController;
import unnamed.AndroidAutoComponent;
import unnamed.ArchiveReaderService;
import unnamed.EngineControl;
import unnamed.Transformer4;
import unnamed.EventBus2;
import unnamed.FacebookOptInUpdater;
import unnamed.FirebaseOptInController;
import unnamed.GlobalReceiver;
import unnamed.GoogleOptInSync;
import unnamed.LicenseLocation;
import unnamed.LicenseManager;
import unnamed.LicenseManagerWrapper;
import unnamed.NavigationPointAddressHelper;
import unnamed.NavigationStateStore;
import unnamed.NetworkUtils;
import unnamed.OptInOutSettings;
import unnamed.PlaybackInfo;
import unnamed.PopupLevel;
import unnamed.PopupType;
import unnamed.PreferenceStore2;
import unnamed.Presenter;
import unnamed.ResourceAccessor;
import unnamed.RouteReceiver;
import unnamed.ServiceAvailability;
import unnamed.ServiceBinder;
import unnamed.SettingsSynchronizer;
import unnamed.SpeedWarningMonitor;
import pl.galnovex.common.traffic.TrafficService;
import unnamed.TrafficServiceListener;

/**
 * The application base of every brand: owns the object graph, the app-wide receiver registry and
 * the start/stop of the app services, and keeps the small pieces of state that screens share.
 */
public class AppBase extends GpsStateAwareApplication implements HasAndroidInjector, ActionListener {

    /**
     * The lower-cased constant name is the prefix of brand-specific string resources in
     * getResourceValue, so AutoMapaBeta looks up "automapabeta_" names. AutoMapaBeta also selects
     * the streamed-map edition and the beta version tag.
     */
    public enum AppBrand {
        AutoMapa, AutoMapaBeta, Goovi, WizzRoad
    }

    /** Set by the brand application class in its static block. */
    public static AppBrand brand;

    /** Kept for 20 years: a reminder time that never comes. */
    public static final long TWENTY_YEARS = TimeUnit.DAYS.toMillis(365L * 20);

    /** True once the map of the native engine is loaded, false again after cleanUp. */
    public static final AtomicBoolean mapLoadedAtomic = new AtomicBoolean(false);

    /**
     * Ids of the two notification channels that createNotificationChannel registers: the first
     * with low importance, the Android Auto one with high importance.
     */
    private static final String NOTIFICATION_CHANNEL_ID = "AutoMapa";
    private static final String AA_NOTIFICATION_CHANNEL_ID = "AndroidAutoAutoMapa";
    /**
     * Holds the name of a LicenseLocation constant, and an absent value reads as DEVICE in
     * isLicenseAssignedTo.
     */
    private static final String LICENSE_LOCATION_KEY = "amLicenseLocation";
    /**
     * These two keys hold the last time, in milliseconds, that the question or the check ran, and
     * isIntervalElapsed compares them with the intervals below.
     */
    private static final String HWID_QUESTION_KEY = "amHwidQuestionTime";
    private static final String AMT_VERIFICATION_KEY = "amAmtLicenceVerificationTime";
    /**
     * Unlike the two keys above, this key holds a future time: now plus seven days, or now plus
     * TWENTY_YEARS.
     */
    private static final String LIVE_DRIVE_WARNING_KEY = "liveDriveWarningConfirmedNextTime";
    private static final String DRIVER_WARNING_KEY = "amDriverWarningShowed";
    private static final String ROUTE_POINT_WARNING_KEY = "amNoMoreWarningRoadPointAtStreetWithDifferentName";
    private static final String BACKGROUND_LOCATION_KEY = "amAskedForAccessBackgroundLocation";
    private static final String CHANGE_TIME_KEY = "amChangeTimeRequest";
    private static final String MAP_CHANGE_AT_START_KEY = "amMapChangeAtStart";
    private static final String HUAWEI_PROMOTION_KEY = "amHuaweiMonthlyPromotionAsked";
    /**
     * One day is 86,400,000 ms, so the question and the check each pass at most once a day once
     * their time is stored.
     */
    private static final long HWID_QUESTION_INTERVAL = TimeUnit.DAYS.toMillis(1);
    private static final long AMT_VERIFICATION_INTERVAL = TimeUnit.DAYS.toMillis(1);
    private static final long LIVE_DRIVE_REMINDER_INTERVAL = TimeUnit.DAYS.toMillis(7);
    /**
     * 30,000 ms between two route-calculation error dialogs.
     */
    private static final long ROAD_ERROR_DIALOG_INTERVAL = TimeUnit.SECONDS.toMillis(30);

    /**
     * Set first thing in onCreate, so every static accessor below reads null or fails if it is
     * called before the application is created.
     */
    private static AppBase appBase;
    private static AndroidAutoComponent appComponent;
    private static GlobalReceiver globalReceiver;
    private static Bluetooth bluetooth;
    /**
     * Read and written only inside the toast runnable, so with replacePrevious only the last toast
     * made here can be cancelled.
     */
    private static Toast lastToast;
    /** The last created screen that acts on the close (the map: restart, delete); held weakly. */
    private static WeakReference<ActionListener> closingScreen = new WeakReference<>(null);

    /**
     * Volatile flags read from several threads without a lock; each write stands alone, and no two
     * of them change together atomically.
     */
    private static volatile boolean servicesWereStarted;
    /**
     * True only after stopAllServices dropped a live traffic binding; startServices uses it to
     * know that traffic was running and must be bound again.
     */
    private static boolean trafficUnbound;
    private static volatile boolean appStarted;
    private static volatile boolean forceOnline;
    private static volatile boolean silentMode;
    private static volatile boolean androidAutoSilentMode;
    private static volatile boolean ignoreNewPhrase;
    private static volatile boolean traceEnabled;
    private static volatile boolean routeLoadExecutionInProgress;
    private static volatile boolean calculateRouteAfterMapRegister;
    private static volatile boolean gpsSystemSettingsShown;
    private static volatile boolean getGpsStateAndSendBroadcastExecuted;
    private static volatile boolean amtLicenceVerificationMapTopEnabled;
    private static volatile boolean trackingDisabledOnRequest;
    /**
     * Starts at 0, so the first check in isRoadErrorDialogShowTime passes: any current time minus
     * 0 is at least 30,000.
     */
    private static volatile long roadErrorDialogShowTime;
    /**
     * Never null: the setter turns null into "", and cleanUp resets it to "".
     */
    private static volatile String initRouteToLoad = "";
    /**
     * Unlike initRouteToLoad, this stays null until a path is set, and it can be set back to null.
     */
    private static volatile String currentArchivePath;

    /**
     * Both are created lazily and at most once at a time; see startTrafficService and
     * scheduleTaskInOnRouteCalculatedBroadcastReceiver.
     */
    private static TrafficServiceBinder trafficServiceBinder;
    private static RouteReceiver routeCalculatedReceiver;

    /**
     * One helper per application instance, built with the object, before onCreate runs.
     */
    private final NavigationPointAddressHelper navigationPointAddressCoordinatesHelper =
            new NavigationPointAddressHelper();
    /** Name of the battery strategy the battery receiver last applied; null before its first broadcast. */
    private volatile String batteryActionStrategy;
    /**
     * Volatile because the close and the next start can run on different threads;
     * canApplicationLeaveClosedState clears it once the engine is usable.
     */
    private volatile boolean applicationWasPutInClosedState;

    // Set by AppBaseInjector when the object graph injects this application.
    ResourceAccessor resourceProvider;
    /**
     * Package-private so the injector can assign them directly, and null until appComponent.inject
     * runs in onCreate, so methods that use them, such as enableFlutterEngineAndChannels, must not
     * run earlier.
     */
    EngineControl flutterEngineInitializer;
    SettingsSynchronizer syncSettings;
    FacebookOptInUpdater facebookAdTargetingOptInOutUpdateUseCase;
    OptInOutSettings autoMapaAnalyticsOptInOutUpdateUseCase;
    /**
     * The injector that androidInjector returns to Dagger for the activities and services it
     * injects.
     */
    DispatchingAndroidInjector<Object> dispatchingAndroidInjector;
    SpeedWarningMonitor nextManeuversUseCase;
    FirebaseOptInController firebaseAnalyticsOptInOutUpdateUseCase;
    AnalyticsOptInController externalAnalyticsOptInOutUpdateUseCase;
    GoogleOptInSync googleAdTargetingOptInOutUpdateUseCase;
    Presenter statusBarNotificationWrapper;
    PlaybackInfo mobileNetworkWrapper;
    SplitScreenRepository splitScreenRepository;
    NavigationStateStore navigationInfoRepository;

    /**
     * The order matters: the instance and context first, because members read them; then the graph
     * and the Map Cloud session; then the superclass start-up; and injection only after that.
     */
    @Override
    public void onCreate() {
        appBase = this;
        appCtx = getApplicationContext();
        // The builder is handed this application, so the graph can give out the application and
        // its context before injection has filled the fields below.
        appComponent = DaggerAndroidAutoComponent.builder().bindAppBase(this).build();
        // The graph hands out the application's Map Cloud session, so it exists before injection.
        mapCloudWrapper = new MapCloudSessionManager(this, appComponent.getLicenseManagerWrapper());
        // Runs after the graph exists, so superclass start-up code can already reach
        // getAppComponent.
        super.onCreate();
        // After LibCore is set up in super.onCreate: the members built here read settings through it.
        appComponent.inject(this);
        // Only creation is tracked: every new ActionListener activity replaces the one before,
        // even if that one is still alive. The weak reference lets a destroyed screen be
        // collected, after which get() returns null and the close callbacks skip it.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity activity, Bundle state) {
                if (activity instanceof ActionListener) closingScreen = new WeakReference<>((ActionListener) activity);
            }
            @Override public void onActivityStarted(Activity activity) { }
            @Override public void onActivityResumed(Activity activity) { }
            @Override public void onActivityPaused(Activity activity) { }
            @Override public void onActivityStopped(Activity activity) { }
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
            @Override public void onActivityDestroyed(Activity activity) { }
        });
    }

    /**
     * Null until injection in onCreate has run.
     */
    @Override
    public AndroidInjector<Object> androidInjector() {
        return dispatchingAndroidInjector;
    }

    // ---- application, graph, context and resources

    public static AppBase getAppBase() {
        return appBase;
    }

    public static AndroidAutoComponent getAppComponent() {
        return appComponent;
    }

    public static Context getAppCtx() {
        return appCtx;
    }

    /**
     * Returns the same application context as getAppCtx; resources are resolved through it with
     * the app's default configuration.
     */
    public static Context getResourceContext() {
        return appCtx;
    }

    public static String getStringByResId(int resId) {
        return appCtx.getString(resId);
    }

    public static Drawable getDrawableFromResources(int resId) {
        return ContextCompat.getDrawable(appCtx, resId);
    }

    public static int getColorFromResources(int resId) {
        return ContextCompat.getColor(appCtx, resId);
    }

    /**
     * Draws the drawable into a new bitmap of its intrinsic size times scale, over the given
     * background colour. A mirrored bitmap is flipped horizontally.
     */
    public static Bitmap getDrawableAsBitmap(int resId, boolean mirrored, float scale, int backgroundColor) {
        // Width and height follow the drawable's intrinsic size: for example, 48 px at scale 1.5
        // gives 72 px. Math.max keeps at least 1×1, because createBitmap rejects a zero size and a
        // drawable without an intrinsic size reports -1, which rounds below 1.
        Drawable drawable = getDrawableFromResources(resId);
        int width = Math.max(1, Math.round(drawable.getIntrinsicWidth() * scale));
        int height = Math.max(1, Math.round(drawable.getIntrinsicHeight() * scale));
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The background is filled before the drawable is drawn, so its transparent parts show the
        // colour.
        canvas.drawColor(backgroundColor);
        if (mirrored) {
            // Scaling by -1 around the vertical centre line maps x to width - x, and it must come
            // before draw to affect the drawable.
            canvas.scale(-1f, 1f, width / 2f, height / 2f);
        }
        // The bounds cover the whole scaled bitmap, so the drawable is stretched to the scaled
        // size and not drawn at its intrinsic size.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * getIdentifier returns 0 when no resource of that name and type exists in the app package,
     * and the getters below treat 0 as missing.
     */
    private static int getResourceId(String name, String type) {
        return appCtx.getResources().getIdentifier(name, type, appCtx.getPackageName());
    }

    public static Float getDimensionResource(String resourceId) {
        return getDimensionResource(appCtx, resourceId);
    }

    public static Float getDimensionResource(Context context, String resourceId) {
        // Values come from the given context's resources, so its configuration (density,
        // orientation) applies, while the name is still looked up in the app package.
        int id = context.getResources().getIdentifier(resourceId, "dimen", appCtx.getPackageName());
        // getDimension gives pixels, already converted from dp or sp for that context's density,
        // and null means no such dimen.
        return id == 0 ? null : context.getResources().getDimension(id);
    }

    public static Integer getColorResource(String resourceId) {
        int id = getResourceId(resourceId, "color");
        return id == 0 ? null : ContextCompat.getColor(appCtx, id);
    }

    public static Boolean getBooleanResource(String resourceId) {
        int id = getResourceId(resourceId, "bool");
        return id == 0 ? null : appCtx.getResources().getBoolean(id);
    }

    /**
     * The string resource of that name; with brandPrefixed the brand's own variant is looked up
     * first. Null (or "" with blankOnMissing) when there is none.
     */
    public static String getResourceValue(String resourceId, boolean brandPrefixed, boolean blankOnMissing) {
        // With brand WizzRoad and resourceId "title", "wizzroad_title" is tried first, then
        // "title". brand must already be set when brandPrefixed is true, since its name is read.
        int id = 0;
        if (brandPrefixed) {
            id = getResourceId(brand.name().toLowerCase(Locale.US) + "_" + resourceId, "string");
        }
        if (id == 0) {
            id = getResourceId(resourceId, "string");
        }
        if (id == 0) {
            return blankOnMissing ? "" : null;
        }
        return appCtx.getString(id);
    }

    /** The drawable of the POI icon, or -1 when there is none. */
    public static int getPOIDrawableResourceIdValue(long poiIconId) {
        return getPOIDrawableResourceIdValue(poiIconId, false);
    }

    /** As above, with withDefault the user-POI icon stands in for a missing one. */
    public static int getPOIDrawableResourceIdValue(long poiIconId, boolean withDefault) {
        // The icon id becomes part of the name: icon 12 is looked up as drawable "poi12".
        int id = getResourceId("poi" + poiIconId, "drawable");
        if (id != 0) {
            return id;
        }
        // -1 marks a missing icon, because 0 is the value that getIdentifier uses for missing.
        return withDefault ? R.drawable.poiuser : -1;
    }

    /**
     * Same result as getPOIDrawableResourceIdValue(poiIconId), under a second name.
     */
    public static int getPOIDawableResourceIdValue(long poiIconId) {
        return getPOIDrawableResourceIdValue(poiIconId);
    }

    public static void showToast(String text) {
        // The short form: short duration, default position, no cancel of the previous toast, and
        // posted to the main loop.
        showToast(text, false, false, false, true);
    }

    /**
     * @param longDuration LENGTH_LONG instead of LENGTH_SHORT
     * @param centered shown in the middle of the screen
     * @param replacePrevious the toast still shown from the previous call is cancelled
     * @param onMainThread posted to the main loop instead of shown on the calling thread
     */
    public static void showToast(String text, boolean longDuration, boolean centered, boolean replacePrevious,
                                 boolean onMainThread) {
        // One runnable serves both paths, so the cancel, the position and the lastToast update are
        // the same wherever it runs. Run directly, it needs a calling thread with a Looper, as
        // Toast.makeText requires.
        Runnable show = () -> {
            if (replacePrevious && lastToast != null) {
                lastToast.cancel();
            }
            Toast toast = Toast.makeText(appCtx, text, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
            if (centered) {
                toast.setGravity(Gravity.CENTER, 0, 0);
            }
            lastToast = toast;
            toast.show();
        };
        if (onMainThread) {
            mainloopHandler.post(show);
        } else {
            show.run();
        }
    }

    /**
     * The text is resolved here and sent in an app-wide broadcast, and whichever screen listens
     * for showMessageDialogAction shows it.
     */
    private static void showMessageDialog(int messageResId) {
        Intent intent = new Intent(PrefKeys.IntentActions.showMessageDialogAction);
        intent.putExtra(PrefKeys.IntentExtras.showMessageDescription, getStringByResId(messageResId));
        appCtx.sendBroadcast(intent);
    }

    // ---- versions

    private static PackageInfo getPackageInfo() {
        // The app's own package is always installed while this code runs, so NameNotFoundException
        // is turned into an unchecked error.
        try {
            return appCtx.getPackageManager().getPackageInfo(appCtx.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String getAppVersion() {
        return getPackageInfo().versionName;
    }

    /**
     * "major.minor.build.revision": the numbers of the version name (up to the first other
     * character, three of them, missing ones 0) and the build number as the revision.
     */
    public static String getCanonicalAppVersion() {
        // The digit-and-dot prefix is kept up to the first other character. "7.2-beta" gives
        // "7.2", then "7", "2" and a padded "0", and with build 8925 the result is "7.2.0.8925". A
        // fourth number in the name is dropped, and an empty part, as in "10..3", becomes "0".
        String name = getAppVersion();
        int end = 0;
        while (end < name.length() && (Character.isDigit(name.charAt(end)) || name.charAt(end) == '.')) {
            end++;
        }
        String[] numbers = name.substring(0, end).split("\\.");
        StringBuilder version = new StringBuilder();
        for (int i = 0; i < 3; i++) {
            version.append(i < numbers.length && !numbers[i].isEmpty() ? numbers[i] : "0").append('.');
        }
        return version.append(getBuildNumber()).toString();
    }

    public static String getCanonicalAppVersionEx(boolean withVersionTag) {
        return getCanonicalAppVersionEx(withVersionTag, false);
    }

    /**
     * With both flags on the beta brand, the result looks like "7.2.0.8925 beta (8925)": the tag
     * is trimmed and added only when not empty, and the build number appears a second time in
     * brackets.
     */
    public static String getCanonicalAppVersionEx(boolean withVersionTag, boolean withBuildNumber) {
        StringBuilder version = new StringBuilder(getCanonicalAppVersion());
        String tag = getVersionTag().trim();
        if (withVersionTag && !tag.isEmpty()) {
            version.append(' ').append(tag);
        }
        if (withBuildNumber) {
            version.append(" (").append(getBuildNumber()).append(')');
        }
        return version.toString();
    }

    public static String getBuildNumber() {
        PackageInfo info = getPackageInfo();
        // From API 28 the long version code is read, below it the int versionCode, and either one
        // is turned into a decimal string.
        return String.valueOf(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? info.getLongVersionCode() : info.versionCode);
    }

    /** The build number with the build type: "8925-debug" for a debuggable build. */
    public static String getBuildWithType() {
        return getBuildNumber() + (isDevVersion() ? "-debug" : "-release");
    }

    /** "beta" for the beta brand, "dev" for a debuggable build, else empty. */
    public static String getVersionTag() {
        // The beta brand wins over a debuggable build, so a debuggable beta build is still tagged
        // with the beta string.
        if (brand == AppBrand.AutoMapaBeta) {
            return getStringByResId(R.string.beta_version);
        }
        return isDevVersion() ? "dev" : "";
    }

    public static String getVersionTagForDisplay() {
        String tag = getVersionTag();
        // Locale.ROOT keeps the upper-casing independent of the device language: "dev" becomes "
        // DEV", with the leading space for appending.
        return tag.isEmpty() ? "" : " " + tag.toUpperCase(Locale.ROOT);
    }

    public static String getAqCVersion() {
        return Automapa.getAqCVersion();
    }

    public static String getFakeMFCVersion() {
        return Automapa.getFakeMFCVersion();
    }

    public static boolean isDevVersion() {
        // The debuggable flag comes from the installed application info, so this reflects how the
        // build was packaged and not the brand.
        return (appCtx.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /** True when the app was installed from Google Play. */
    public static boolean isPlay() {
        // From API 30 the installer comes from getInstallSourceInfo, below it from the older
        // getInstallerPackageName. An unknown package or no installer leaves null, which never
        // equals the Play Store package name.
        String installer;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            try {
                installer = appCtx.getPackageManager().getInstallSourceInfo(appCtx.getPackageName()).getInstallingPackageName();
            } catch (PackageManager.NameNotFoundException e) {
                installer = null;
            }
        } else {
            installer = appCtx.getPackageManager().getInstallerPackageName(appCtx.getPackageName());
        }
        return "com.android.vending".equals(installer);
    }

    /** A device with Huawei Mobile Services and without Google Play services. */
    public static boolean isHuaweiDevice() {
        return ServiceAvailability.isHmsAvailable(appCtx) && !ServiceAvailability.isGmsAvailable(appCtx);
    }

    // ---- online version

    /** Used by the map preloader process: the map is streamed whatever the configuration says. */
    public static void setupForceOnlineVersion() {
        // Only ever set to true here, so once set it holds for the rest of the process; cleanUp
        // does not reset it.
        forceOnline = true;
    }

    public static boolean isForceOnline() {
        return forceOnline;
    }

    /** The AIR (streamed map) edition: the beta brand, or forced by the preloader. */
    public static boolean isOnlineVersion() {
        return forceOnline || brand == AppBrand.AutoMapaBeta;
    }

    /** Answers on the main loop once the native library is loaded. */
    public static void isOnlineVersionAsync(Consumer<Boolean> callback) {
        executeAfterNativeLibIsLoaded(() -> callback.accept(isOnlineVersion()));
    }

    public static boolean isNativeLibActive() {
        return nativeLibActive;
    }

    // ---- device ids and licences

    private static byte[] md5(String text) {
        // MD5 is an algorithm that every Java platform must provide, so the checked exception is
        // turned into an unchecked one. The text is hashed as UTF-8 into 16 bytes.
        try {
            return MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String toHex(byte[] bytes) {
        // Each byte becomes two uppercase hex digits, and Formatter treats a Byte as unsigned for
        // %X, so (byte) -1 gives "FF" and 16 bytes give 32 characters.
        StringBuilder hex = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            hex.append(String.format(Locale.US, "%02X", b));
        }
        return hex.toString();
    }

    private static String getAndroidId() {
        // A missing Android id is turned into "" before hashing, so the ids below are always built
        // from a string.
        String androidId = Settings.Secure.getString(appCtx.getContentResolver(), Settings.Secure.ANDROID_ID);
        return androidId == null ? "" : androidId;
    }

    /** The id of this installation on this device: MD5 of the package name and the Android id. */
    public static byte[] getRawAutomapaDeviceId() {
        // The text hashed is the package name, a colon, then the Android id, so each app package
        // gets its own id on the same device.
        return md5(appCtx.getPackageName() + ":" + getAndroidId());
    }

    public static String getAutomapaDeviceId() {
        return toHex(getRawAutomapaDeviceId());
    }

    /** The id a licence on that location is bound to: the device, or the card the maps are on. */
    public static String getAutomapaDeviceId(LicenseLocation location) {
        // Index 0 of getExternalFilesDirs is the primary storage and any later entry is secondary
        // storage, which can be null while unmounted. The card id hashes that directory's absolute
        // path; with no second directory it falls back to the device id.
        if (location == LicenseLocation.SDCARD) {
            File[] dirs = appCtx.getExternalFilesDirs(null);
            if (dirs.length > 1 && dirs[1] != null) {
                return toHex(md5(dirs[1].getAbsolutePath()));
            }
        }
        return getAutomapaDeviceId();
    }

    /** The id older versions used: MD5 of the Android id alone. */
    public static byte[] getRawOldGuid() {
        return md5(getAndroidId());
    }

    public static String getOldDeviceId() {
        return toHex(getRawOldGuid());
    }

    /** True when the licence was stored under the old, Android-id based key. */
    public static boolean isOldGuidFromAndroidId() {
        // Only checks whether the old key exists in the licence preferences, whatever its value.
        return LicenseManager.getPreferences().contains(LicenseManager.getAndroidIdKey());
    }

    /** The bytes of a device id written as hex digits. */
    public static byte[] decodeDeviceId(String deviceId) {
        // The inverse of toHex: "0AFF" gives {10, -1}, because 255 parsed from "FF" wraps to -1 in
        // the cast. Because of the integer division, a trailing odd digit is ignored, and a
        // non-hex pair throws NumberFormatException.
        byte[] bytes = new byte[deviceId.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(deviceId.substring(i * 2, i * 2 + 2), 16);
        }
        return bytes;
    }

    public static boolean isLicenseAssignedTo(LicenseLocation location) {
        // Compares constant names, so an absent key counts as DEVICE and any stored value that
        // matches no constant counts as neither location.
        String stored = PreferenceStore2.getPreferences().getString(LICENSE_LOCATION_KEY, LicenseLocation.DEVICE.name());
        return location.name().equals(stored);
    }

    /**
     * Binds the licence to the device instead of the card.
     * @param storeDeviceId the device id is stored as the licence device id
     * @param refreshLicense the licence is reloaded for the new id
     */
    public static void switchDeviceIdToDevice(boolean storeDeviceId, boolean refreshLicense) {
        // The location is stored first, so a refresh started by the broadcast already sees the
        // device binding.
        PreferenceStore2.putValue(LICENSE_LOCATION_KEY, LicenseLocation.DEVICE.name());
        if (storeDeviceId) {
            PreferenceStore2.putValue(SettingsValues.GeneralSettings.generalLicenseDeviceIdKey, getAutomapaDeviceId());
        }
        if (refreshLicense) {
            // Only a broadcast is sent; whatever listens for licenseRefreshAction does the reload.
            appCtx.sendBroadcast(new Intent(PrefKeys.IntentActions.licenseRefreshAction));
        }
    }

    /**
     * The wrapper comes from the object graph on each call, unlike the LicenseManager singleton
     * that isLicenseValid asks.
     */
    public static LicenseManagerWrapper getLicenseManager() {
        return getAppComponent().getLicenseManagerWrapper();
    }

    public static boolean isLicenseValid() {
        return LicenseManager.getOrCreateInstance().isLicenseValid();
    }

    /** Tells the screens that the licence expired; forced shows the dialog even if shown before. */
    public static void processLicenseExpiredState(boolean showDialog, boolean forced) {
        // With showDialog false nothing happens at all; forced travels as a boolean extra for the
        // receiving screen.
        if (showDialog) {
            Intent intent = new Intent(PrefKeys.IntentActions.showLicenseExpiredDialogAction);
            intent.putExtra(PrefKeys.IntentActions.showLicenseExpiredForcedAction, forced);
            appCtx.sendBroadcast(intent);
        }
    }

    public static void onNVL() {
        Automapa.onNVL();
    }

    public static String getLicenseEmail() {
        return PreferenceStore2.getDefaultPrefs().getString(SettingsValues.GeneralSettings.generalLicenseEmailKey,
                SettingsValues.GeneralSettings.generalLicenseEmailDefault);
    }

    public static void setLicenseEmail(String email) {
        PreferenceStore2.putValue(SettingsValues.GeneralSettings.generalLicenseEmailKey, email);
    }

    public static void setLicenseEmailBasedOnMapCloudEmail() {
        // A null or empty Map Cloud value leaves the stored licence email as it is.
        String email = getMapCloudWrapper().getValue();
        if (!TextUtils.isEmpty(email)) {
            setLicenseEmail(email);
        }
    }

    public static String getHWID() {
        return PreferenceStore2.getDefaultPrefs().getString(SettingsValues.GeneralSettings.generalHwidKey,
                SettingsValues.GeneralSettings.generalHwidDefault);
    }

    public static void setHWID(String hwid) {
        PreferenceStore2.putValue(SettingsValues.GeneralSettings.generalHwidKey, hwid);
    }

    public static String getAvatarUrl() {
        return PreferenceStore2.getDefaultPrefs().getString(SettingsValues.GeneralSettings.generalAvatarUrlKey, null);
    }

    public static void setAvatarUrl(String avatarUrl) {
        PreferenceStore2.putValue(SettingsValues.GeneralSettings.generalAvatarUrlKey, avatarUrl);
    }

    /**
     * An absent key reads as 0, so the first check always passes. For example, a time stored at
     * 1,000,000 with a one-day interval passes again once now is at least 87,400,000. A clock set
     * back before the stored time gives a negative difference and fails.
     */
    private static boolean isIntervalElapsed(String key, long interval) {
        return System.currentTimeMillis() - PreferenceStore2.getPreferences().getLong(key, 0L) >= interval;
    }

    public static boolean isHwidQuestionAllowed() {
        return isIntervalElapsed(HWID_QUESTION_KEY, HWID_QUESTION_INTERVAL);
    }

    public static void setHwidQuestionToNow() {
        PreferenceStore2.putValue(HWID_QUESTION_KEY, System.currentTimeMillis());
    }

    /** The licence dates are checked against the clock only while the map is on top. */
    public static void SetAmtLicenceVerificationMapTopEnabled(boolean enabled) {
        // Kept in memory only, so it starts false in every new process until the map screen turns
        // it on.
        amtLicenceVerificationMapTopEnabled = enabled;
    }

    public static boolean isAmtLicenceVerificationAllowed() {
        return amtLicenceVerificationMapTopEnabled;
    }

    /**
     * Passes when a day has gone by since the time stored by setAmtLicenceVerificationRepeatToNow,
     * or when no time has been stored.
     */
    public static boolean isAmtLicenceVerificationRepeatAllowed() {
        return isIntervalElapsed(AMT_VERIFICATION_KEY, AMT_VERIFICATION_INTERVAL);
    }

    public static void setAmtLicenceVerificationRepeatToNow() {
        PreferenceStore2.putValue(AMT_VERIFICATION_KEY, System.currentTimeMillis());
    }

    /**
     * Removing the key makes the next repeat check pass at once.
     */
    public static void clearAmtLicenceVerification() {
        PreferenceStore2.removeValue(AMT_VERIFICATION_KEY);
    }

    /** Purchases wait while a licence change is in progress and need a network. */
    public static boolean allowPurchase() {
        // Both conditions must hold; when either fails, the refusal is also shown to the user as a
        // message dialog, so callers only need the boolean.
        if (!isChangeTimeRequest() && NetworkUtils.isConnected()) {
            return true;
        }
        showMessageDialog(R.string.s_purchase_not_allowed);
        return false;
    }

    /** Asked once per installation, on Huawei devices only. */
    public static boolean askForHuaweiMonthlyPromotion() {
        // The key is written before true is returned, so on an eligible device only the first call
        // ever answers true. A device that fails the service check is not marked, so it could
        // still be asked later.
        SharedPreferences preferences = PreferenceStore2.getPreferences();
        if (!isHuaweiDevice() || preferences.getBoolean(HUAWEI_PROMOTION_KEY, false)) {
            return false;
        }
        PreferenceStore2.putValue(HUAWEI_PROMOTION_KEY, true);
        return true;
    }

    /**
     * Stored in preferences, so a pending change survives a restart until clearChangeTimeRequest
     * removes it, and allowPurchase refuses until then.
     */
    public static void setChangeTimeRequest() {
        PreferenceStore2.putValue(CHANGE_TIME_KEY, true);
    }

    public static boolean isChangeTimeRequest() {
        return PreferenceStore2.getPreferences().getBoolean(CHANGE_TIME_KEY, false);
    }

    public static void clearChangeTimeRequest() {
        PreferenceStore2.removeValue(CHANGE_TIME_KEY);
    }

    public static void setCalculateRouteAfterMapRegister() {
        calculateRouteAfterMapRegister = true;
    }

    /**
     * Lets callers clear the flag as well as set it.
     */
    public static void setCalculateRouteAfterMapRegister(boolean value) { calculateRouteAfterMapRegister = value; }

    public static boolean isCalculateRouteAfterMapRegister() {
        return calculateRouteAfterMapRegister;
    }

    // ---- map change, routes and navigation

    /** A map chosen to be switched to on the next start, kept by its path. */
    public static boolean isMapChangeAtStart() {
        // Both an absent key and an empty path mean no map change is pending.
        return !TextUtils.isEmpty(getMapChangeAtStartAbsolutePath());
    }

    public static String getMapChangeAtStartAbsolutePath() {
        return PreferenceStore2.getPreferences().getString(MAP_CHANGE_AT_START_KEY, null);
    }

    public static void clearMapChangeAtStart() {
        PreferenceStore2.removeValue(MAP_CHANGE_AT_START_KEY);
    }

    public static String getInitRouteToLoad() {
        return initRouteToLoad;
    }

    public static void setInitRouteToLoad(String path) {
        // Keeps the field non-null, so readers can compare it with "" without a null check.
        initRouteToLoad = path == null ? "" : path;
    }

    public static void setRouteLoadExecutionInProgress(boolean inProgress) {
        routeLoadExecutionInProgress = inProgress;
    }

    public static boolean isRouteLoadExecutionInProgress() {
        return routeLoadExecutionInProgress;
    }

    /** The task runs when the engine next reports a route calculated (or failed). */
    public static void scheduleTaskInOnRouteCalculatedBroadcastReceiver(AbstractNativeTask task) {
        // The class lock makes the lazy creation and registration happen once per process, even
        // with concurrent first calls. cleanUp does not reset the receiver, so later tasks join
        // the same receiver.
        synchronized (AppBase.class) {
            if (routeCalculatedReceiver == null) {
                routeCalculatedReceiver = new RouteReceiver(appCtx);
                getGlobalReceiver().register(routeCalculatedReceiver);
            }
        }
        // Each call adds one task to the receiver, so tasks scheduled before one calculation ends
        // all wait for that same report.
        routeCalculatedReceiver.addRequest(task);
    }

    /**
     * Both are app-wide broadcasts of plain actions, with no extras.
     */
    public static void onRouteModified() {
        appCtx.sendBroadcast(new Intent(PrefKeys.IntentActions.changedRouteParamsAction));
    }

    public static void onShowInfoDlgAfterCalculate() {
        appCtx.sendBroadcast(new Intent(PrefKeys.IntentActions.finishedSelectingRouteParamsAction));
    }

    /** Route-calculation error dialogs are shown again after a while, not on every failure. */
    public static boolean isRoadErrorDialogShowTime() {
        // After resetRoadErrorDialogShowTime at 100,000 ms, this stays false until 130,000 ms. The
        // allow methods set the time to 0, so the next check passes at once.
        return System.currentTimeMillis() - roadErrorDialogShowTime >= ROAD_ERROR_DIALOG_INTERVAL;
    }

    public static void resetRoadErrorDialogShowTime() {
        roadErrorDialogShowTime = System.currentTimeMillis();
    }

    public static void allowToShowRouteCalculationErrorDialog() {
        roadErrorDialogShowTime = 0L;
    }

    public static void allowToShowRouteCalculationErrorDialogInNative() {
        // The Java timer is cleared first, then the engine is told the error was confirmed, so
        // both sides allow the next dialog.
        allowToShowRouteCalculationErrorDialog();
        AmRoute.setRouteCalculationErrorConfirmed();
    }

    public static boolean isNoMoreDisplayWarningAboutSettingRoadPointAtStreetWithDifferentName() {
        return PreferenceStore2.getPreferences().getBoolean(ROUTE_POINT_WARNING_KEY, false);
    }

    public static void setNoMoreDisplayWarningAboutSettingRoadPointAtStreetWithDifferentName(boolean noMore) {
        PreferenceStore2.putValue(ROUTE_POINT_WARNING_KEY, noMore);
    }

    public static void pointOutsideDetailedMapError(boolean startPoint) {
        // The start point gets its own message; any other route point shares one.
        showMessageDialog(startPoint ? R.string.s_start_point_outside_detailed_map : R.string.s_point_outside_detailed_map);
    }

    public static void disableTrackingOnRequestInLocationService() {
        // The flag stays set until resetLocationService clears it, and the engine is told at once.
        trackingDisabledOnRequest = true;
        Automapa.onTrackingDisabled();
    }

    public static boolean isTrackingDisabledOnRequest() {
        return trackingDisabledOnRequest;
    }

    public static NativeSearchTool getSearchTool(boolean poiSearch) {
        // Each kind of search gets its own native instance, so POI and address searches do not
        // share state.
        return poiSearch ? NativeSearchTool.getPoiInstance() : NativeSearchTool.getInstance();
    }

    public static AmAddressSearch getAmAddressSearch() {
        return AmAddressSearch.getInstance();
    }

    /**
     * A stored 75 becomes a height of 1.5; dividing by 50f keeps the fraction.
     */
    public static float getBuildingHeight() {
        // stored as the old float height times 50
        return PreferenceStore2.getPreferences().getInt(SettingsValues.MapSettings.threeDBuildingsHeightKey,
                SettingsValues.MapSettings.threeDBuildingsHeightDefault) / 50f;
    }

    public static void toggleEnableAndroidAutoLogLayer() {
        // The current value is read with the same default as in applyAndroidAutoLogLayer, inverted
        // and stored. Then it is applied, so the engine always follows the stored setting.
        boolean enabled = PreferenceStore2.getPreferences().getBoolean(SettingsValues.MapSettings.mapAndroidAutoLogLayerKey,
                SettingsValues.MapSettings.mapAndroidAutoLogLayerDefault);
        PreferenceStore2.putValue(SettingsValues.MapSettings.mapAndroidAutoLogLayerKey, !enabled);
        applyAndroidAutoLogLayer();
    }

    public static void applyAndroidAutoLogLayer() {
        Automapa.setLogLayerDraw(PreferenceStore2.getPreferences().getBoolean(SettingsValues.MapSettings.mapAndroidAutoLogLayerKey,
                SettingsValues.MapSettings.mapAndroidAutoLogLayerDefault));
    }

    public static void setTraceEnabled(boolean enabled) {
        // The flag is set before the recording starts or stops, so code called from there already
        // sees the new state.
        traceEnabled = enabled;
        // As the trace option does (GpsTracesSetting): a recording needs a file name.
        if (enabled) {
            TracesListActivity.saveTraceWithDefaultName();
        } else {
            TracesListActivity.broadcastStopRecording();
        }
    }

    public static boolean isTraceEnabled() {
        return traceEnabled;
    }

    // ---- sound and messages

    /** While silent (voice search, start-up), no voice command is played. */
    public static void enableSilentMode(boolean enable) {
        silentMode = enable;
    }

    public static void enableAASilentMode(boolean enable) {
        androidAutoSilentMode = enable;
    }

    public static boolean isSilentMode() {
        // Either source alone makes the app silent, and each must be turned off by its own setter.
        return silentMode || androidAutoSilentMode;
    }

    /** New phrases of the engine are dropped until this is set back to false. */
    public static void ignoreNewPhrase(boolean ignore) {
        ignoreNewPhrase = ignore;
    }

    public static boolean isIgnoreNewPhrase() {
        return ignoreNewPhrase;
    }

    public static void setCurrentArchivePath(String path) {
        currentArchivePath = path;
    }

    public static String getCurrentArchivePath() {
        return currentArchivePath;
    }

    /** On foot, a manoeuvre is also felt: one short vibration for each phrase said. */
    public static void walkingVibrate(NavigationInfo navigationInfo, int phraseCount) {
        // Nothing happens for zero or fewer phrases, off walking routes, or without a vibrator.
        if (phraseCount <= 0 || navigationInfo.getRouteType() != RouteType.WALK) {
            return;
        }
        Vibrator vibrator = (Vibrator) appCtx.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator == null || !vibrator.hasVibrator()) {
            return;
        }
        // The waveform alternates off and on times and starts with off: 3 phrases give {0, 150,
        // 200, 150, 200, 150}, which is three 150 ms buzzes 200 ms apart, the first one at once. A
        // repeat index of -1 plays it only once.
        long[] pattern = new long[phraseCount * 2];
        for (int i = 0; i < phraseCount; i++) {
            pattern[i * 2] = i == 0 ? 0 : 200;
            pattern[i * 2 + 1] = 150;
        }
        vibrator.vibrate(VibrationEffect.createWaveform(pattern, -1));
    }

    public static Bluetooth getBluetooth() {
        synchronized (AppBase.class) {
            // Created lazily under the class lock, and cleanSingletons clears it under the same
            // lock, so the next call builds a new instance. The two suppliers give the Bluetooth
            // object the setting key and its default parsed as a boolean.
            if (bluetooth == null) {
                bluetooth = new Bluetooth(appCtx, PreferenceStore2.getDefaultPrefs(),
                        () -> SettingsValues.SoundSettings.selectBluetoothUseKey(),
                        () -> Boolean.parseBoolean(SettingsValues.SoundSettings.selectBluetoothUseDefault()));
            }
            return bluetooth;
        }
    }

    public static void showLackOfAudioPermissionDialog() {
        showMessageDialog(R.string.s_lack_of_audio_permission);
    }

    /**
     * The int type and level are turned into their enum values before sending, and receivers must
     * read the same short extra keys used here.
     */
    public static void postShowPopupMessage(String message, int type, int level, int alphaInHundredths, boolean sound) {
        Intent intent = new Intent(PrefKeys.IntentActions.popupShowAction);
        intent.putExtra("MSG", message);
        intent.putExtra("MT", PopupType.fromValue(type));
        intent.putExtra("PD", PopupLevel.fromValue(level));
        intent.putExtra("AHT", alphaInHundredths);
        intent.putExtra("SL", sound);
        appCtx.sendBroadcast(intent);
    }

    /**
     * Carries no message text, only the type and level of the popup to hide.
     */
    public static void postHidePopupMessage(int type, int level) {
        Intent intent = new Intent(PrefKeys.IntentActions.popupHideAction);
        intent.putExtra("MT", PopupType.fromValue(type));
        intent.putExtra("PD", PopupLevel.fromValue(level));
        appCtx.sendBroadcast(intent);
    }

    public static void reminderLiveDriveWarning() {
        // Stores the time of the next reminder, now plus 604,800,000 ms (seven days), and not the
        // time of the last one.
        PreferenceStore2.putValue(LIVE_DRIVE_WARNING_KEY, System.currentTimeMillis() + LIVE_DRIVE_REMINDER_INTERVAL);
    }

    public static void noReminderLiveDriveWarning() {
        // Stores a time twenty years ahead in the same key, a reminder time that never comes.
        PreferenceStore2.putValue(LIVE_DRIVE_WARNING_KEY, System.currentTimeMillis() + TWENTY_YEARS);
    }

    /**
     * Both setters write the same key, which isDriverWarningShowed reads with false as its
     * default.
     */
    public static void setDriverWarningShowed() {
        PreferenceStore2.putValue(DRIVER_WARNING_KEY, true);
    }

    public static void setDriverWarningNotShowed() {
        PreferenceStore2.putValue(DRIVER_WARNING_KEY, false);
    }

    public static boolean isDriverWarningShowed() {
        return PreferenceStore2.getPreferences().getBoolean(DRIVER_WARNING_KEY, false);
    }

    public static void onMapUpdateRecommended() {
        showMessageDialog(R.string.s_map_update_recommended);
    }

    /** A country's download state changed: the screens showing it refresh (count: changed entries, 1). */
    public static void onDownloadUpdate(int countryId, int count) {
        // The receiver gets only the country id; count is not put into the intent.
        Intent intent = new Intent(PrefKeys.IntentActions.countryDownloadStatusAction);
        intent.putExtra(PrefKeys.IntentExtras.countryDownloadStatus, countryId);
        appCtx.sendBroadcast(intent);
    }

    // ---- permissions and GPS

    public static boolean isAskdForAccessBackgroundLocationAllowed() {
        // The stored flag is inverted: asking is allowed until
        // setAskedForAccessBackgroundLocation, and removing the key allows it again.
        return !PreferenceStore2.getPreferences().getBoolean(BACKGROUND_LOCATION_KEY, false);
    }

    public static void setAskedForAccessBackgroundLocation() {
        PreferenceStore2.putValue(BACKGROUND_LOCATION_KEY, true);
    }

    public static void clearAskedForAccessBackgroundLocation() {
        PreferenceStore2.removeValue(BACKGROUND_LOCATION_KEY);
    }

    public static void setGpsSystemSettingsShown(boolean shown) {
        gpsSystemSettingsShown = shown;
    }

    public static boolean isGpsSystemSettingsShown() {
        return gpsSystemSettingsShown;
    }

    public static void setGetGpsStateAndSendBroadcastExecuted() {
        // Kept in memory only, so every new process starts with the GPS state broadcast marked as
        // not sent.
        getGpsStateAndSendBroadcastExecuted = true;
    }

    public static void setGetGpsStateAndSendBroadcastNotExecuted() {
        getGpsStateAndSendBroadcastExecuted = false;
    }

    public static boolean isGetGpsStateAndSendBroadcastNotExecuted() {
        return !getGpsStateAndSendBroadcastExecuted;
    }

    // ---- broadcasts and notifications

    public static GlobalReceiver getGlobalReceiver() {
        // Created lazily under the class lock and never reset here, so every caller shares one
        // registry for the whole process.
        synchronized (AppBase.class) {
            if (globalReceiver == null) {
                globalReceiver = new GlobalReceiver(appCtx);
            }
            return globalReceiver;
        }
    }

    public static void sendLocalBroadcast(Intent intent) {
        // LocalBroadcastManager delivers only within this process, unlike the sendBroadcast calls
        // elsewhere in this class.
        LocalBroadcastManager.getInstance(appCtx).sendBroadcast(intent);
    }

    public static void sendLocalBroadcast(String action) {
        sendLocalBroadcast(new Intent(action));
    }

    public static void buildNotificationChannel() {
        buildNotificationChannel(appCtx);
    }

    public static void buildNotificationChannel(Context context) {
        createNotificationChannel(context, NOTIFICATION_CHANNEL_ID, NotificationManager.IMPORTANCE_LOW);
    }

    public static void buildNotificationChannelForAndroidAuto() {
        createNotificationChannel(appCtx, AA_NOTIFICATION_CHANNEL_ID, NotificationManager.IMPORTANCE_HIGH);
    }

    private static void createNotificationChannel(Context context, String id, int importance) {
        // Notification channels exist from API 26 on, so older versions skip this. Calling it
        // again with the same id leaves the channel's importance as it was.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel(id, context.getString(R.string.app_name), importance));
        }
    }

    // ---- services and the application life cycle

    public static boolean isServicesWereStarted() {
        return servicesWereStarted;
    }

    public static boolean wasAppStarted() {
        return appStarted;
    }

    /**
     * The flags are set before anything starts. The NMEA location service runs only in the edition
     * without streamed maps, while the sound sub-service and the online-status and
     * current-location services always start.
     */
    public void startServices() {
        appStarted = true;
        servicesWereStarted = true;
        if (!isOnlineVersion()) {
            startLocationService();
        }
        startSoundService();
        appCtx.startService(new Intent(appCtx, OnlineStatusService.class));
        appCtx.startService(new Intent(appCtx, CurrentLocationService.class));
        // Traffic is bound again only if an earlier stop dropped it and the map is loaded.
        // Otherwise trafficUnbound stays true, so a later start can still rebind it.
        if (trafficUnbound && mapLoadedAtomic.get()) {
            // bound again after stopAllServices, as the location-permission restarter stops then starts
            trafficUnbound = false;
            startTrafficService();
        }
    }

    public static void stopAllServices() {
        // Every service that startServices starts is stopped here, and the download service as
        // well. The traffic binding is dropped only if one exists, and that is remembered in
        // trafficUnbound for the next startServices.
        stopLocationService();
        stopDownloadService();
        stopOnlineStatusService();
        ApplicationServiceManager.INSTANCE.stopSubService(ArchiveReaderService.class);
        servicesWereStarted = false;
        appCtx.stopService(new Intent(appCtx, CurrentLocationService.class));
        if (trafficServiceBinder != null) {
            trafficServiceBinder.unbind();
            trafficServiceBinder = null;
            trafficUnbound = true;
        }
    }

    public static void startLocationService() {
        appCtx.startService(new Intent(appCtx, NmeaLocationService.class));
    }

    public static void stopLocationService() {
        appCtx.stopService(new Intent(appCtx, NmeaLocationService.class));
    }

    /**
     * The tracking flag is cleared between the stop and the start, so the restarted service begins
     * with tracking on.
     */
    public static void resetLocationService() {
        stopLocationService();
        trackingDisabledOnRequest = false;
        startLocationService();
    }

    public static void startDownloadService() {
        appCtx.startService(new Intent(appCtx, DownloadService.class));
    }

    public static void stopDownloadService() {
        appCtx.stopService(new Intent(appCtx, DownloadService.class));
    }

    public static void startSoundService() {
        // The voice archive sub-service, which the location services speak through (BaseLocationService.waypoint).
        ApplicationServiceManager.INSTANCE.startSubService(ArchiveReaderService.class, null, null);
    }

    public static void stopOnlineStatusService() {
        appCtx.stopService(new Intent(appCtx, OnlineStatusService.class));
    }

    public static void startTrafficService() {
        // Only binds when no binder is held, so repeated calls keep a single binding.
        if (trafficServiceBinder == null) {
            trafficServiceBinder = new TrafficServiceBinder(appCtx, TrafficService.class);
            trafficServiceBinder.bind();
        }
    }

    /** Leaving the closed state is allowed once the engine runs again. */
    public boolean canApplicationLeaveClosedState() {
        // Once the engine is usable the flag is cleared, so later calls return true without asking
        // the engine again.
        if (!applicationWasPutInClosedState) {
            return true;
        }
        if (isNativeLibUsable()) {
            applicationWasPutInClosedState = false;
            return true;
        }
        return false;
    }

    public void setApplicationWasPutInClosedState(boolean closed) {
        applicationWasPutInClosedState = closed;
    }

    /** Native objects are recreated on the next start after a shutdown. */
    public void onCreatePhase2() {
        // Marks the map as not loaded and leaves the closed state, so the next start rebuilds the
        // native objects.
        mapLoadedAtomic.set(false);
        applicationWasPutInClosedState = false;
    }

    /**
     * Closes the app: the shutdown task stops the engine, then onSecondAction ends the process. The
     * closing screen (the map) gets both callbacks too, its second one before the process ends.
     */
    public static void startClosingApplicationProcess() {
        // This application is the listener of the task, and the task travels on EventBus2 to
        // whoever handles it.
        EventBus2.getInstance().post(new ShutdownTask(appBase, true, false));
    }

    @Override
    public void onFirstAction() {
        // Services stop before the screen is told, so the screen's handler runs with location,
        // download and traffic already stopped.
        stopAllServices();
        final ActionListener screen = closingScreen.get();
        if (screen != null) screen.onFirstAction();
    }

    @Override
    public void onSecondAction() {
        // The screen is called first, because killProcess on this process's own pid ends it at
        // once and nothing after it would run.
        final ActionListener screen = closingScreen.get();
        if (screen != null) screen.onSecondAction();
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /** Starts the launcher activity in a new task and ends this process. */
    public static void restartApp() {
        // getLaunchIntentForPackage is null without a launcher activity, and then no activity
        // starts. makeRestartActivityTask clears the task, and exit(0) runs in either case.
        Intent launch = appCtx.getPackageManager().getLaunchIntentForPackage(appCtx.getPackageName());
        if (launch != null) {
            appCtx.startActivity(Intent.makeRestartActivityTask(launch.getComponent()));
        }
        Runtime.getRuntime().exit(0);
    }

    public static void cleanUp() {
        // Resets only these flags and the route to load; forceOnline, the silent modes and the
        // other statics keep their values.
        mapLoadedAtomic.set(false);
        servicesWereStarted = false;
        appStarted = false;
        initRouteToLoad = "";
        routeLoadExecutionInProgress = false;
    }

    public static void cleanSingletons() {
        // The same lock as getBluetooth, so a concurrent call either gets the old instance or
        // builds a new one. Because startTrafficService checks for null, it creates a new binder
        // next time.
        synchronized (AppBase.class) {
            bluetooth = null;
        }
        lastToast = null;
        trafficServiceBinder = null;
    }

    public SettingsSynchronizer getSyncSettings() {
        return syncSettings;
    }

    public void enableFlutterEngineAndChannels() {
        // initialize runs before initNavigatorChannel, which works on the engine that initialize
        // sets up.
        flutterEngineInitializer.initialize();
        flutterEngineInitializer.initNavigatorChannel();
    }

    /** The car screen's lane assistant size, for the engine controller's image generator. */
    public boolean setAprPropertiesInFlutterForAndroidAuto(Transformer4<? super Boolean, kotlin.Unit> resultFunction, Size size,
                                                           Rect margins, int borderWidth, double dpi, boolean darkMode, boolean heightFirst) {
        // Both forward to the engine controller unchanged and return its answer, with
        // resultFunction as its callback.
        return flutterEngineInitializer.setAprPropertiesInFlutterForAndroidAuto(resultFunction, size, margins, borderWidth, dpi, darkMode, heightFirst);
    }

    /** The car screen's road signs size, for the engine controller's image generator. */
    public boolean setRoadSignsPropertiesInFlutterForAndroidAuto(Transformer4<? super Boolean, kotlin.Unit> resultFunction, Size size,
                                                                 Rect margins, int borderWidth, double dpi, boolean darkMode, boolean heightFirst) {
        return flutterEngineInitializer.setRoadSignsProperties(resultFunction, size, margins, borderWidth, dpi, darkMode, heightFirst);
    }

    /**
     * The navigation info given by another app (SET_NAVIGATIONINFO_OVERRIDE) replaces the engine's;
     * without its config there is nothing to hand on.
     */
    public void setNavigationInfoOverride(String overrideData) {
        // A null override is ignored, and null is passed as the second argument of
        // navigationInfoOverride.
        if (overrideData != null) {
            getAppComponent().getFlutterNavigator().navigationInfoOverride(overrideData, null);
        }
    }

    /** What the navigation point shows (address or coordinates) and how coordinates are written. */
    public NavigationPointAddressHelper getNavigationPointAddressCoordinatesHelper() {
        return navigationPointAddressCoordinatesHelper;
    }

    /**
     * Null until the battery receiver first stores a strategy name; volatile because that receiver
     * and the readers can run on different threads.
     */
    public String getBatteryActionStrategy() {
        return batteryActionStrategy;
    }

    public void setBatteryActionStrategy(String batteryActionStrategy) {
        this.batteryActionStrategy = batteryActionStrategy;
    }

    /**
     * Held in trafficServiceBinder; startTrafficService creates and binds it, and stopAllServices
     * unbinds it and drops it.
     */
    public static class TrafficServiceBinder extends ServiceBinder<TrafficService> {

        public TrafficServiceBinder(Context context, Class cls) {
            super(context, cls);
        }

        @Override
        public void onBound(TrafficService service) {
            // A new listener is installed on every bind.
            service.setStatusReceiver(new TrafficServiceListener());
        }
    }
}
