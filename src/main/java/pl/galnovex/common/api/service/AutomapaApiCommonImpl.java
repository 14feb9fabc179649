/*
 * Serves as the app-side implementation of an external navigation API: a client registers one
 * callback, then calls methods that either answer at once through that callback or post a task
 * object to EventBus2 for later native work. Most route methods share one pattern: with no
 * callback they return silently, when the map is not loaded they report a failed status "Should
 * init", and otherwise they post a task built with this instance. postCommand dispatches string
 * commands for launching allow-listed activities, reporting versions and license data, and writing
 * truck preferences. The callback field is the shared state, set by registerCallback and cleared
 * by unregisterCallback.
 */
package pl.galnovex.common.api.service;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.api.model.ApiVersionInfo;
import pl.galnovex.common.api.model.ResultStatus;
import pl.galnovex.common.api.model.RoadInfo;
import pl.galnovex.common.api.model.RoadParameters;
import pl.galnovex.common.api.model.RoadPoint;
import pl.galnovex.common.api.model.RoadSave;
import pl.galnovex.common.api.model.UserSelectedLocation;
import pl.galnovex.common.api.model.VersionInfo;
import pl.galnovex.common.api.task.CalculateRoadAPIDirtyNativeTask;
import pl.galnovex.common.api.task.DeleteRoadAPIDirtyNativeTask;
import pl.galnovex.common.api.task.DeleteRoadPointAPIDirtyNativeTask;
import pl.galnovex.common.api.task.GetLastUserSelectedLocationAPIDirtyNativeTask;
import pl.galnovex.common.api.task.GetRoadInfoAPINativeTask;
import pl.galnovex.common.api.task.GetRoadParametersAPINativeTask;
import pl.galnovex.common.api.task.GetRoadPointAPIDirtyNativeTask;
import pl.galnovex.common.api.task.SaveRoadAPINativeTask;
import pl.galnovex.common.api.task.SetRoadParametersAPINativeTask;
import pl.galnovex.common.api.task.SetRoadPointAPIDirtyNativeTask;
import pl.galnovex.common.api.task.SetRoadPointsAPIDirtyNativeTask;
import pl.galnovex.common.download.exception.DownloadException;
import pl.galnovex.common.info.ContentLauncherActivity;
import pl.galnovex.common.info.GeoUrlHandler;
import pl.galnovex.common.map.ui.MapActivity;
import pl.galnovex.common.placeselection.PlaceSelectionActivity;
import pl.galnovex.common.rpc.model.Version;
import pl.galnovex.common.util.InitStateUtilsSingleton;
import pl.galnovex.common.util.LicenseStatus;
import pl.galnovex.common.util.PrefKeys;
import pl.galnovex.core.splitscreen.SplitScreenRepository;

import unnamed.ActivityRouter;
import unnamed.BaseEntry;
import unnamed.BooleanPreference;
import unnamed.DecimalPreference;
import pl.galnovex.common.searchwindow.view.SearchActivity;
import unnamed.EntryPointResolver;
import unnamed.EventBus2;
import unnamed.IncludeVehicleDataInRoutesSetting;
import unnamed.LicenseManager;
import unnamed.LogUtils2;
import unnamed.PreferenceStore2;
import unnamed.TruckSettingPreference;

public class AutomapaApiCommonImpl implements AutomapaApiCallbackable {

    /**
     * Minimum gap between two license verifications started by setLicenseNumber; the last start
     * time is kept in preferences under "amApiLicenseCheckTimestamp".
     */
    public static final long PERIOD_BETWEEN_VERIFY_ATEMPTS_IN_MS = 60000; // minute
    /**
     * API level reported by getAmApiVersion.
     */
    private static final int CURRENT_API_VERSION = 9;
    protected static final String LOG_TAG = LogUtils2.tagFor(AutomapaApiCommonImpl.class);
    /**
     * The single registered client callback; null means no client, and most methods then return
     * without doing anything.
     */
    private AutomapaApiCallbackWrapper callback;

    /**
     * Length, in milliseconds, of the window measured from lastLastUserSelectedLocationCall in
     * which getLastUserSelectedLocation counts calls.
     */
    final int maxLastUserSelectedLocationCallCountTime = 15 * 1000;

    /**
     * Start of the counting window; getLastUserSelectedLocation sets it only while it is zero.
     */
    long lastLastUserSelectedLocationCall = 0;

    /**
     * Calls counted inside the window; from 5 up, getLastUserSelectedLocation refuses with "Should
     * init".
     */
    int lastLastUserSelectedLocationCallCount = 0;


    /**
     * Builds a VersionInfo from the app's canonical version string; if parsing throws, version
     * stays null and a failed status is returned together with the fixed numbers 1, 3, 0, 0
     * instead of the real ones.
     */
    private VersionInfo getAMTextVersion() {
        String versionFull = AppBase.getCanonicalAppVersion();

        Version version = null;
        try {
            version = Version.parseVersion(versionFull);
        } catch (DownloadException e) {
            logException(e);
        }

        VersionInfo versionInfo;

        if (version == null) {
            ResultStatus status = new ResultStatus(false, "", 0);
            versionInfo = new VersionInfo(status, 1, 3, 0, 0);

        } else {
            ResultStatus status = new ResultStatus(true, "", 0);
            versionInfo = new VersionInfo(
                    status, version.major, version.minor, version.build, version.revision);

        }
        return versionInfo;
    }

    /**
     * Looks up the split-screen repository through an entry point on the application context; used
     * by the floating-button colour command.
     */
    private SplitScreenRepository getSplitScreenRepository() {
        return EntryPointResolver.get(
                AppBase.getAppCtx(), SplitScreenRepositoryEntryPoint.class
        ).splitScreenRepository();
    }

    /**
     * Entry point interface that EntryPointResolver resolves to obtain the SplitScreenRepository.
     */
    public interface SplitScreenRepositoryEntryPoint {
        SplitScreenRepository splitScreenRepository();
    }

    @Override
    public AutomapaApiCallbackWrapper getAutomapaApiCallback() {
        return callback;
    }

    /**
     * Route calculation runs asynchronously: the posted task carries this instance, and no success
     * result is sent from here.
     */
    public void calculateRoad() throws RemoteException {
        if (callback == null) {
            return;
        }
        if (!isMapLoaded()) {
            ResultStatus status = new ResultStatus(false, "Should init", 0);
            callback.onCalculateRoad(status);
            return;
        }

        final CalculateRoadAPIDirtyNativeTask task = new CalculateRoadAPIDirtyNativeTask(this);
        EventBus2.getInstance().post(task);
    }

    /**
     * The native-library check comes first so getAutoMapa() is only consulted when the native
     * library is usable.
     */
    private boolean isMapLoaded() {
        return GpsStateAwareApplication.isNativeLibUsable()
                && GpsStateAwareApplication.getAutoMapa().isMapLoaded();
    }


    /**
     * Always answers through onCalculateRoad with a failed "Not implemented" status when a client
     * is registered.
     */
    public void close() throws RemoteException {
        if (callback != null) {
            ResultStatus status = new ResultStatus(false, "Not implemented", 0);
            callback.onCalculateRoad(status);
        }

    }

    public void deleteRoad() throws RemoteException {
        if (callback == null) {
            return;
        }

        if (!isMapLoaded()) {
            ResultStatus status = new ResultStatus(false, "Should init", 0);
            callback.onDeleteRoad(status);
            return;
        }

        final DeleteRoadAPIDirtyNativeTask task = new DeleteRoadAPIDirtyNativeTask(this);
        EventBus2.getInstance().post(task);
    }

    /**
     * number and mode are passed unchanged to the delete task; nothing here checks their range.
     */
    public void deleteRoadPoint(int number, int mode) throws RemoteException {
        if (callback == null) {
            return;
        }
        if (!isMapLoaded()) {
            ResultStatus status = new ResultStatus(false, "Should init", 0);
            callback.onDeleteRoadPoint(status);
            return;
        }
        final DeleteRoadPointAPIDirtyNativeTask task = new DeleteRoadPointAPIDirtyNativeTask(
                this, number, mode);
        EventBus2.getInstance().post(task);
    }

    /**
     * Answers synchronously with CURRENT_API_VERSION, without needing a loaded map.
     */
    public void getAmApiVersion() throws RemoteException {
        if (callback != null) {
            ApiVersionInfo version = new ApiVersionInfo(CURRENT_API_VERSION);
            callback.onGetAmApiVersion(version);
        }
    }

    /**
     * Answers synchronously with the parsed app version; a parse failure still calls back, with a
     * failed status.
     */
    public void getAmVersion() throws RemoteException {
        if (callback != null) {
            VersionInfo version = getAMTextVersion();
            callback.onGetAmVersion(version);
        }
    }

    /**
     * Limits bursts of calls: the first call starts a 15 s window, every call inside it raises the
     * counter, and from the fifth call in the window an empty failed location is returned.
     * Example: calls at 0, 2, 4, 6 s give counts 1 to 4 and are served; a call at 8 s gives 5 and
     * is refused. Once more than 15 s have passed since the window start the counter is reset to 0
     * on each call, and the start time is not moved here.
     */
    public void getLastUserSelectedLocation() throws RemoteException {
        if (callback == null) {
            return;
        }

        if (lastLastUserSelectedLocationCall == 0) {
            lastLastUserSelectedLocationCall = System.currentTimeMillis();
        }
        if (System.currentTimeMillis() - lastLastUserSelectedLocationCall
                > maxLastUserSelectedLocationCallCountTime) {
            lastLastUserSelectedLocationCallCount = 0;
        } else {
            lastLastUserSelectedLocationCallCount++;
        }
        if (!isMapLoaded() || lastLastUserSelectedLocationCallCount >= 5) {
            ResultStatus status = new ResultStatus(false, "Should init", 0);
            // Refusal reply: zero coordinates and empty strings, so the client sees only the
            // failed status.
            UserSelectedLocation userSelectedLocation = new UserSelectedLocation(
                    status,
                    0.0,
                    0.0,
                    "",
                    "",
                    "",
                    "",
                    "",
                    "");
            callback.onGetLastUserSelectedLocation(userSelectedLocation);
            return;
        }

        final GetLastUserSelectedLocationAPIDirtyNativeTask task =
                new GetLastUserSelectedLocationAPIDirtyNativeTask(this);
        EventBus2.getInstance().post(task);
    }

    /**
     * The not-loaded reply is a default RoadInfo with only its status set.
     */
    public void getRoadInfo() throws RemoteException {
        if (callback == null) {
            return;
        }

        if (!isMapLoaded()) {
            RoadInfo roadInfo = new RoadInfo();
            roadInfo.setResultStatus(new ResultStatus(false, "Should init", 0));
            callback.onGetRoadInfo(roadInfo);
            return;
        }

        final GetRoadInfoAPINativeTask task = new GetRoadInfoAPINativeTask(this);
        EventBus2.getInstance().post(task);
    }

    public void getRoadParameters() throws RemoteException {
        if (callback == null) {
            return;
        }

        if (!isMapLoaded()) {
            RoadParameters roadParameters = new RoadParameters();
            roadParameters.setResultStatus(new ResultStatus(false, "Should init", 0));
            callback.onGetRoadParameters(roadParameters);
            return;
        }


        GetRoadParametersAPINativeTask task = new GetRoadParametersAPINativeTask(this);
        EventBus2.getInstance().post(task);
    }

    /**
     * The not-loaded reply is a RoadPoint with a null second field and zeroed numbers beside the
     * failed status.
     */
    public void getRoadPoint(int number, int mode) throws RemoteException {
        if (callback == null) {
            return;
        }
        if (!isMapLoaded()) {
            ResultStatus status = new ResultStatus(false, "Should init", 0);
            RoadPoint roadPoint = new RoadPoint(status, null, 0, 0, 0);
            callback.onGetRoadPoint(roadPoint);
            return;
        }

        final GetRoadPointAPIDirtyNativeTask task = new GetRoadPointAPIDirtyNativeTask(
                this, number, mode);
        EventBus2.getInstance().post(task);
    }

    /**
     * Three outcomes: map already loaded gives success "Already running"; not loaded with start
     * true stops all services and starts the splash screen as a new, top-cleared task with
     * INIT_FROM_API, sending no onInit from here; not loaded with start false reports failure,
     * whose message then always reads "Is running: false Start if not running: false".
     */
    public void init(boolean start) throws RemoteException {
        if (callback == null) {
            return;
        }

        boolean isRunning = isMapLoaded();

        if (isRunning) {
            ResultStatus status = new ResultStatus();
            status.setSuccess(true);
            status.setMsg("Already running");
            callback.onInit(status);
            return;
        } else if (start) {
            AppBase.stopAllServices();
            Context ctx = AppBase.getAppCtx();
            Intent intent = new Intent(ctx, ActivityRouter.classOf(
                    ActivityRouter.Target.AppSplashScreenActivity));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("INIT_FROM_API", true);
            ctx.startActivity(intent);
            return;
        } else {
            ResultStatus status = new ResultStatus();
            status.setSuccess(false);
            status.setMsg("Is running: " + isRunning + " Start if not running: " + start);
            callback.onInit(status);
        }
    }

    /**
     * Hands the URI to ContentLauncherActivity as an ACTION_SEND intent, also putting it under the
     * "uri" extra; on this path no onLoadRoad result is sent from here.
     */
    public void loadRoad(Uri uri) throws RemoteException {
        if (callback == null) {
            return;
        }
        if (!isMapLoaded()) {
            ResultStatus status = new ResultStatus(false, "Should init", 0);
            callback.onLoadRoad(status);
            return;
        }
        Context ctx = AppBase.getAppCtx();
        Intent intent =
                new Intent(Intent.ACTION_SEND, uri, ctx, ContentLauncherActivity.class);
        intent.putExtra("uri", uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setType("text/plain");
        ctx.startActivity(intent);
    }

    /**
     * Reports through onInit whether the map is now loaded, adding "Map not loaded" as the message
     * only on failure.
     */
    public void passInitResult() throws RemoteException {
        if (callback != null) {
            ResultStatus status = new ResultStatus();
            boolean isRunning = isMapLoaded();
            status.setSuccess(isRunning);
            if (!isRunning) {
                status.setMsg("Map not loaded");
            }
            callback.onInit(status);
        }
    }

    /**
     * Dispatches on the command string. "openActivity" and "showMap" are matched case-sensitively;
     * the commands from "getLicenseServerStatus" on are matched ignoring case. Status codes used:
     * 0 for normal results, 1 for a missing activity name, 2 for an unknown or not allowed class,
     * 11 for an unknown command.
     */
    public void postCommand(String command, Bundle bundle) throws RemoteException {
        if (callback == null) {
            return;
        }


        boolean isOpenActivity = command.equals("openActivity");
        boolean isShowMap = command.equals("showMap");
        // Both commands need an activityName in the bundle that resolves to a class listed in
        // ACTIVITES_EXUCTES_FROM_API; "showMap" checks this too even though it only sends a
        // broadcast.
        if (isOpenActivity || isShowMap) {
            ResultStatus status;
            String activityName = bundle.getString("activityName");
            if (activityName == null) {
                status = new ResultStatus(false, "Error, lack of activity", 1);
                callback.onPostCommand(status);
                return;
            }

            Class<?> clazz;
            try {
                clazz = Class.forName(activityName);
            } catch (ClassNotFoundException e) {
                status = new ResultStatus(false, "Error, not found activity", 2);
                callback.onPostCommand(status);
                return;
            }
            boolean activityExecutedFromApiFound = false;
            // The allow-list is compared by Class equality, so a class name that loads but is not
            // in the list is refused with code 2.
            for (Class<?> activity : AutoMapaApiInternalConst.ACTIVITES_EXUCTES_FROM_API) {
                if (clazz.equals(activity)) {
                    activityExecutedFromApiFound = true;
                    break;
                }
            }
            if (activityExecutedFromApiFound) {
                Context ctx = AppBase.getAppCtx();
                if (isOpenActivity) {
                    // showActivity sends the "Done" status itself after starting the activity.
                    showActivity(bundle, clazz, ctx, false);
                } else if (isShowMap) {
                    AppBase.sendLocalBroadcast(new Intent(PrefKeys.IntentActions.showMapAction));
                    status = new ResultStatus(true, "Done", 0);
                    callback.onPostCommand(status);
                }
            } else {
                status = new ResultStatus(false, "Error, not supported activity", 2);
                callback.onPostCommand(status);
            }

        } else if (command.equals("getAppVersion")) {
            VersionInfo info = getAMTextVersion();
            // The version text is carried in the status message field.
            ResultStatus status = new ResultStatus(true, info.getVersion(), 0);
            callback.onPostCommand(status);
        } else if (command.equals("getMapVersion")) {
            String mapVersion = LicenseManager.getStoredMapType();
            // TextUtils.isEmpty is true for both null and "", so a missing stored map type yields
            // success false.
            boolean isMapType = !TextUtils.isEmpty(mapVersion);
            ResultStatus status = new ResultStatus(isMapType, mapVersion, 0);
            callback.onPostCommand(status);
        } else if (command.equals("getGUID")) {
            String guid = AppBase.getAutomapaDeviceId();
            ResultStatus status = new ResultStatus(true, guid, 0);
            callback.onPostCommand(status);
        } else if (command.equals("getLicenseNumber")) {
            String license = LicenseManager.getOrCreateInstance().getLicenseInfoOrLoad().getNumber();
            ResultStatus status = new ResultStatus(true, license, 0);
            callback.onPostCommand(status);
        } else if (command.equals("getLicenseExpiredData")) {
            Date expiredDate = LicenseManager.getOrCreateInstance().getLicenseInfoOrLoad().getExpiryDate();
            // The expiry date is formatted as yyyy-MM-dd using the device's default locale.
            String dateStr = new SimpleDateFormat("yyyy-MM-dd").format(expiredDate);
            ResultStatus status = new ResultStatus(true, dateStr, 0);
            callback.onPostCommand(status);
        } else if (command.equals("setLicenseNumber")) {
            String licenseKey = null;
            if (bundle != null) {
                licenseKey = bundle.getString("licenseNumber", null);
            }

            // The key is checked before upper-casing, so isValidNumber sees the text as sent; a
            // missing bundle leaves licenseKey null and it is passed on as null.
            if (!LicenseManager.isValidNumber(licenseKey)) {
                String msg = "License number " + licenseKey + " is incorrect";
                ResultStatus status = new ResultStatus(false, msg, 0);
                callback.onPostCommand(status);
                return;
            }

            licenseKey = licenseKey.toUpperCase();

            final LicenseManager licenseManager = LicenseManager.getOrCreateInstance();
            // The listener reports through getCallback(this), so it reaches whatever callback is
            // registered when the result arrives, not necessarily the one registered now.
            final LicenseManager.StatusListener statusListener = new LicenseManager.StatusListener() {

                @Override
                public void status(Bundle resultBundle) {
                    // Defaults apply when the result bundle lacks a key: message "empty" and not
                    // registered.
                    String msg = resultBundle.getString(LicenseManager.StatusListener.STATUS_MSG_KEY, "empty");
                    boolean isRegistered =
                            resultBundle.getBoolean(LicenseManager.StatusListener.STATUS_RESULT_KEY, false);
                    ResultStatus status = new ResultStatus(isRegistered, msg, 0);
                    try {
                        getCallback(AutomapaApiCommonImpl.this).onPostCommand(status);
                    } catch (RemoteException e) {
                        return;
                    }
                }

                @Override
                public void onIOException(Exception e) {
                    // The exception's string form is embedded in the message sent to the client.
                    String msg = "IO exception at check licence, error is: " + e;
                    ResultStatus status = new ResultStatus(false, msg, 0);
                    try {
                        getCallback(AutomapaApiCommonImpl.this).onPostCommand(status);
                    } catch (RemoteException e2) {
                        return;
                    }
                }

            };

            long timestampPrevious = PreferenceStore2.getDefaultPrefs()
                    .getLong("amApiLicenseCheckTimestamp", 0);

            ResultStatus status;
            // Example: a previous check at time T and a new request at T + 30000 gives T + 60000 >
            // T + 30000, so it is refused; at T + 60001 it goes ahead.
            if (timestampPrevious + PERIOD_BETWEEN_VERIFY_ATEMPTS_IN_MS > System.currentTimeMillis()) {
                String msg = "Verify license " + licenseKey + " is not allow";
                status = new ResultStatus(false, msg, 0);
                callback.onPostCommand(status);
                return;
            }

            // The timestamp is stored before registration starts, so a failing or slow
            // registration still blocks further attempts for the next minute.
            PreferenceStore2.putValue("amApiLicenseCheckTimestamp",
                    System.currentTimeMillis());
            licenseManager.registerLicenseWithCallback(
                    licenseKey,
                    statusListener,
                    null,
                    null, false, false);
            String msg = "Verify license " + licenseKey + " started";
            status = new ResultStatus(true, msg, 0);
            callback.onPostCommand(status);
        } else if (command.equalsIgnoreCase("getLicenseServerStatus")) {
            String licenseServerStatus = LicenseStatus.getInstance().getVerifyState();
            ResultStatus status = new ResultStatus(true, licenseServerStatus, 0);
            callback.onPostCommand(status);
        } else if (command.equalsIgnoreCase("getAppInitState")) {
            String appInitState = InitStateUtilsSingleton.Companion.getInstance().getInitState();
            ResultStatus status = new ResultStatus(true, appInitState, 0);
            callback.onPostCommand(status);
        } else if (command.equalsIgnoreCase("updateFloatingButtonAlertColor")) {
            // A missing bundle or key gives colour 0.
            int alertColor = 0;
            if (bundle != null) {
                alertColor = bundle.getInt("alertColor", 0);
            }
            getSplitScreenRepository().setColor(alertColor);
            ResultStatus status = new ResultStatus(true, "Done", 0);
            callback.onPostCommand(status);
        } else if (command.equalsIgnoreCase("setupTruckLength")) {
            // Each numeric truck command stores a float "value" into its own decimal preference
            // via setupTruckParam; the boolean commands below use setupTruckBooleanParam the same
            // way.
            ResultStatus status = setupTruckParam(AppBase.getAppComponent().truckLengthPreference(), bundle);
            callback.onPostCommand(status);
        } else if (command.equalsIgnoreCase("setupTruckWidth")) {
            ResultStatus status = setupTruckParam(AppBase.getAppComponent().truckWidthPreference(), bundle);
            callback.onPostCommand(status);
        } else if (command.equalsIgnoreCase("setupTruckHeight")) {
            ResultStatus status = setupTruckParam(AppBase.getAppComponent().truckHeightPreference(), bundle);
            callback.onPostCommand(status);
        } else if (command.equalsIgnoreCase("setupTruckWeight")) {
            ResultStatus status = setupTruckParam(AppBase.getAppComponent().truckWeightPreference(), bundle);
            callback.onPostCommand(status);
        } else if (command.equalsIgnoreCase("setupTruckAxleLoad")) {
            ResultStatus status = setupTruckParam(AppBase.getAppComponent().truckAxleLoadPreference(), bundle);
            callback.onPostCommand(status);
        } else if (command.equalsIgnoreCase("setupTruckIsPrivileged")) {
            ResultStatus status = setupTruckBooleanParam(AppBase.getAppComponent().truckIsPrivilegedPreference(), bundle);
            callback.onPostCommand(status);
        } else if (command.equalsIgnoreCase("setupNonNormativeHeights")) {
            ResultStatus status = setupTruckBooleanParam(AppBase.getAppComponent().nonNormativeHeightsPreference(), bundle);
            callback.onPostCommand(status);
        } else if (command.equalsIgnoreCase("setupTruckBreakB1Sign")) {
            ResultStatus status = setupTruckBooleanParam(AppBase.getAppComponent().truckBreakB1SignPreference(), bundle);
            callback.onPostCommand(status);
        } else if (command.equalsIgnoreCase("setupPhysicalObstacles")) {
            ResultStatus status = setupTruckBooleanParam(AppBase.getAppComponent().physicalObstaclesPreference(), bundle);
            callback.onPostCommand(status);
        } else {
            ResultStatus status = new ResultStatus(false, "Error, not supported", 11);
            callback.onPostCommand(status);
        }
    }

    /**
     * Reads the float "value" (0 when absent), keeps one decimal place by truncation, enables
     * truck routing through setupAsTruck, then stores the value as a new entry. Any exception
     * along the way is turned into a failed status with code 11 instead of propagating.
     */
    private ResultStatus setupTruckParam(DecimalPreference param, Bundle bundle) throws RemoteException {
        try {
            float value = 0;
            if (bundle != null) {
                value = bundle.getFloat("value", (float) 0);
            }

            // keep one decimal place
            value = ((int) (value * 10)) / 10f;
            setupAsTruck();

            String key = param.getKey2();
            DecimalPreference pref = param;
            // The value is written as its Float.toString text, e.g. 4.2f is stored as "4.2".
            BaseEntry bEntry = new BaseEntry(Float.toString(value), key, false);
            pref.addItem(bEntry);
        } catch (Exception e) {
            ResultStatus status = new ResultStatus(false, "Error, wrong param value", 11);
            return status;
        }
        ResultStatus status = new ResultStatus(true, "Done", 0);
        return status;
    }


    /**
     * Boolean variant of setupTruckParam: reads "value" (false when absent), switches on truck
     * mode, stores the flag, and maps any exception to a failed status with code 11.
     */
    private ResultStatus setupTruckBooleanParam(BooleanPreference param, Bundle bundle) throws RemoteException {
        try {
            boolean value = false;
            if (bundle != null) {
                value = bundle.getBoolean("value", false);
            }

            setupAsTruck();

            String key = param.getKey2();
            BooleanPreference pref = param;
            // Boolean.toString gives "true" or "false" for the stored entry.
            BaseEntry bEntry = new BaseEntry(key, Boolean.toString(value), false);
            pref.addItem(bEntry);
        } catch (Exception e) {
            ResultStatus status = new ResultStatus(false, "Error, wrong param value", 11);
            return status;
        }
        ResultStatus status = new ResultStatus(true, "Done", 0);
        return status;
    }

    /**
     * Turns on both the include-vehicle-data-in-routes setting and the truck setting by adding
     * "true" entries, so every truck parameter write also switches the app to truck routing.
     */
    private void setupAsTruck() {
        IncludeVehicleDataInRoutesSetting includeVehicleDataInRoutes =
                AppBase.getAppComponent().includeVehicleDataInRoutesSetting();
        String key = includeVehicleDataInRoutes.getKey2();
        IncludeVehicleDataInRoutesSetting pref = includeVehicleDataInRoutes;
        BaseEntry bEntry = new BaseEntry(key, "true", false);
        pref.addItem(bEntry);

        TruckSettingPreference moduleOptions = AppBase.getAppComponent().truckSettingPreference();
        key = moduleOptions.getKey2();
        TruckSettingPreference pref2 = moduleOptions;
        BaseEntry bEntry2 = new BaseEntry(key, "true", false);
        pref2.addItem(bEntry2);
    }

    /**
     * Only one client may be registered: a second call returns false and leaves the first callback
     * in place until unregisterCallback clears it.
     */
    public boolean registerCallback(IInterface callback) {
        if (this.callback != null) {
            // disallow double registration
            return false;
        } else {
            this.callback = new AutomapaApiCallbackWrapper(callback);
            return true;
        }
    }

    public void saveRoad(Uri url, boolean isFound, boolean isGPX)
            throws RemoteException {
        if (callback == null) {
            return;
        }
        // The not-loaded reply is a default RoadSave with only its status set; url, isFound and
        // isGPX go unchanged to the save task.
        if (!isMapLoaded()) {
            RoadSave roadSave = new RoadSave();
            roadSave.setResultStatus(new ResultStatus(false, "Should init", 0));
            callback.onSaveRoad(roadSave);
            return;
        }

        final SaveRoadAPINativeTask task =
                new SaveRoadAPINativeTask(this, url, isFound, isGPX);
        EventBus2.getInstance().post(task);
    }

    public void setRoadParameters(RoadParameters roadParameters) throws RemoteException {
        if (callback == null) {
            return;
        }

        if (!isMapLoaded()) {
            callback.onSetRoadParameters(new ResultStatus(false, "Should init", 0));
            return;
        }

        final SetRoadParametersAPINativeTask task =
                new SetRoadParametersAPINativeTask(this, roadParameters);
        EventBus2.getInstance().post(task);
    }

    public void setRoadPoint(RoadPoint roadPoint) throws RemoteException {
        if (callback == null) {
            return;
        }

        if (!isMapLoaded()) {
            callback.onSetRoadPoint(new ResultStatus(false, "Should init", 0));
            return;
        }

        final SetRoadPointAPIDirtyNativeTask task =
                new SetRoadPointAPIDirtyNativeTask(this, roadPoint);
        EventBus2.getInstance().post(task);
    }

    /**
     * When the map is not loaded, one failed status is returned per input point, so the reply list
     * has the same size as the request; e.g. three points give three "Should init" statuses.
     */
    public void setRoadPoints(List<RoadPoint> roadPoints) throws RemoteException {
        if (callback == null) {
            return;
        }

        if (!isMapLoaded()) {
            List<ResultStatus> statusList = new ArrayList<ResultStatus>(roadPoints.size());
            for (int i = 0; i < roadPoints.size(); i++) {
                statusList.add(new ResultStatus(false, "Should init", 0));
            }
            callback.onSetRoadPoints(statusList);
            return;
        }

        final SetRoadPointsAPIDirtyNativeTask task =
                new SetRoadPointsAPIDirtyNativeTask(this, roadPoints);
        EventBus2.getInstance().post(task);
    }

    /**
     * Clears the callback unconditionally and always reports true, after which registerCallback
     * accepts a new client.
     */
    public boolean unregisterCallback() {
        callback = null;
        return true;
    }

    /**
     * Static accessor for an instance's current callback, used by the license listener to read the
     * callback at the moment its result arrives.
     */
    public static AutomapaApiCallbackWrapper getCallback(AutomapaApiCommonImpl automapaApiCommonImpl) {
        return automapaApiCommonImpl.callback;
    }

    private static void logException(Throwable t) {
        Log.e(LOG_TAG, "", t);
    }

    /**
     * Starts the requested activity as a new, top-cleared task, marking the caller's bundle with
     * executeFromApi and copying it into the intent; then always reports "Done". SearchActivity is
     * not started directly but sent through showSearchActivity, and PlaceSelectionActivity gets
     * the place-selection-from-map action.
     */
    private void showActivity(Bundle bundle, Class<?> clazz, Context ctx, boolean isMapIconClicked)
            throws RemoteException {

        // SearchActivity is routed to the search flow with an empty query instead of being
        // started directly.
        if (clazz.getName().equals(SearchActivity.class.getName())) {
            showSearchActivity(bundle, ctx, "", isMapIconClicked);
        } else {

            final Intent intent = new Intent(ctx, clazz);
            if (clazz.getName().equals(PlaceSelectionActivity.class.getName())) {
                intent.setAction(PrefKeys.IntentActions.placeSelectionFromMapAction);
            }
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // The flag is written into the caller's bundle itself before its extras are copied
            // into the intent.
            bundle.putBoolean(PrefKeys.IntentExtras.executeFromApi, true);

            intent.putExtras(bundle);

            ctx.startActivity(intent);
        }
        ResultStatus status = new ResultStatus(true, "Done", 0);
        callback.onPostCommand(status);
    }

    /**
     * Builds a search action for the given query. If the app was already started, the action is
     * opened directly and MapActivity is brought forward as a single-top, top-cleared task;
     * otherwise the splash screen is started with the action stored under
     * GeoUrlHandler.ACTION_KEY. In both cases the bundle is marked executeFromApi and copied into
     * the intent before it is started.
     */
    private void showSearchActivity(Bundle bundle, Context ctx, String data, boolean isMapIconClicked) {
        final GeoUrlHandler.UrlAction act = GeoUrlHandler.UrlAction.forQuery(data, false, isMapIconClicked);

        Intent intent;
        if (AppBase.wasAppStarted()) {
            intent = new Intent(ctx, MapActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // The action is opened before MapActivity is started with the bundle extras.
            act.open(ctx);
        } else {
            intent = new Intent(ctx, ActivityRouter.classOf(
                    ActivityRouter.Target.AppSplashScreenActivity));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(GeoUrlHandler.ACTION_KEY, act);
        }
        bundle.putBoolean(PrefKeys.IntentExtras.executeFromApi, true);
        intent.putExtras(bundle);
        ctx.startActivity(intent);
    }
}
