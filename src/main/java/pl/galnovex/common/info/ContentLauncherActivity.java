/*
 * Acts as an entry point that dispatches on the launching intent's action. The custom actions run
 * a route test, toggle night mode, reload map configuration, open the map or set a navigation-info
 * override. A VIEW or SEND intent has its MIME type and Uri checked, a file kind is guessed from
 * the path suffix, and the Uri goes to UriToFileTask on a background executor. onListenerAttached
 * takes a file path and kind and either handles it at once, when the native map, services and
 * license are ready, or leaves it for the splash screen to pick up during startup. onResume
 * finishes the activity.
 */
package pl.galnovex.common.info;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.map.ui.MapActivity;
import pl.galnovex.common.util.DebugProperties;
import pl.galnovex.common.util.PrefKeys;

import unnamed.AbstractNativeTask;
import unnamed.ActivityRouter;
import unnamed.AutoMapaStarter;
import unnamed.EventBus2;
import unnamed.FavoritesLoader;
import unnamed.LicenseCheckTask;
import unnamed.LicenseManager;
import unnamed.LogUtils2;
import unnamed.PreferenceStore2;
import unnamed.RouteCalculationTask2;
import unnamed.RouteCalculationTask3;
import unnamed.RouteGenerator;
import unnamed.RoutePointsLoadTask;
import unnamed.SettingsListener;
import unnamed.DialogLauncher;
import unnamed.ToastMessage2;
import unnamed.UriToFileTask;
import unnamed.UriToFileTask.FileType;

public class ContentLauncherActivity  extends AppCompatActivity implements SettingsListener {
    public String logTag = LogUtils2.tagFor(ContentLauncherActivity.class);
    /**
     * Compared against the intent action in onCreate, which then calls runTestFromIntent.
     */
    public static String testRunnerAction = "pl.galnovex.common.info.action.ROUTE_TEST_RUNNER";
    /**
     * Registered in onCreate with the GetContent contract and launched from onUriPicked; the
     * picked Uri is passed to openDocumentUri.
     */
    public ActivityResultLauncher<String> resultLauncher;
    /**
     * Set in onCreate from the path suffix and overwritten by onListenerAttached; openDocumentUri
     * passes its current value to UriToFileTask.
     */
    public FileType fileKind;
    /**
     * Replaced in onCreate by the intent's type, which may be null, and passed to UriToFileTask
     * together with fileKind.
     */
    public String mimeType = "";

    /**
     * Used only for the RELOAD_MAP_CONFIGURATION action, where it runs through
     * executeReconfigureMapTasks.
     */
    private void reloadMapConfiguration() {
        AppBase.getAppComponent().getPreferences().notifyModeChanged();
    }

    /**
     * Without extras nothing starts; a missing testFileName key passes null as the file name. The
     * generator gets this activity only through a WeakReference, so it does not keep the activity
     * from being collected.
     */
    public final void runTestFromIntent() {

        Bundle extras = getIntent().getExtras();
        if(extras!=null) {
            String testFileName = extras.getString("testFileName");

            RouteGenerator.companion.startRouteGenerator(new WeakReference<>(this), testFileName, null, false);
        }

    }

    public final void readIntentData(Intent intent) {
        Uri uri = intent.getData();

    }

    /**
     * GetContent delivers a null Uri when the picker is cancelled, and that case is skipped here.
     */
    public final void openDocumentUri(Uri uri) {
        if (uri != null) new UriToFileTask(ContentLauncherActivity.this, fileKind, mimeType).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Uri[]{uri});
    }

    /**
     * Opens the content picker for any MIME type; neither argument is used, and the chosen
     * document comes back through resultLauncher.
     */
    @Override
    public void onUriPicked(Uri fileUri, String filePath) {
        String nimeTypes[] = {"*/*"};
        resultLauncher.launch(nimeTypes[0]);
    }

    /**
     * A single failed readiness check in the try block sends the file down the splash-screen path.
     * Any exception is swallowed, and only a non-null newIntent is started at the end. This method
     * reads extras from getIntent(), which onNewIntent keeps current.
     */
    @Override
    public void onListenerAttached(String filePath, FileType fileKind) {
        boolean isFinishingOnCreate = false;
        this.fileKind = fileKind;

        Intent newIntent = null;
        try {
            if ((GpsStateAwareApplication.isNativeLibUsable() && GpsStateAwareApplication.getAutoMapa().isMapLoaded()) == false) {
                isFinishingOnCreate = true;
            }
            if (AppBase.isServicesWereStarted() == false) {
                isFinishingOnCreate = true;
            }
            if (LicenseManager.isInstanceActive() == false) {
                isFinishingOnCreate = true;
            }

            if (isFinishingOnCreate == false) {
                newIntent = new Intent(this, MapActivity.class);
                newIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                newIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                if (fileKind == FileType.Atm) {
                    // startRouteCalculation opens the map itself
                    newIntent = null;
                    // The license check runs on the thread pool and gets startRouteCalculation as
                    // its callback.
                    new LicenseCheckTask(this, () -> startRouteCalculation(filePath)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
                }
                else if (fileKind == FileType.Fav) {
                    // Fav: the path is stored under amFavoritesFilePath and a FavoritesLoader is
                    // posted on the event bus; newIntent stays set, so MapActivity opens
                    // afterwards.
                    PreferenceStore2.putValue("amFavoritesFilePath", filePath);
                    FavoritesLoader favLoader = new FavoritesLoader(filePath, true, false);
                    EventBus2.getInstance().post(favLoader);
                }
                else {
                    // Debug path, taken only when the string extra "mock" equals "true" and the
                    // file is a GPS trace; only the file name, not the full path, becomes the mock
                    // NMEA source.
                    if ("true".equals(getIntent().getStringExtra("mock")) && (fileKind == FileType.Gps || fileKind == FileType.GpsRaw)) {
                        String shortName = new File(filePath).getName();
                        DebugProperties.getInstance().setMockNmeaFile(shortName);

                        getIntent().getExtras();
                        Bundle extras = getIntent().getExtras();
                        if (extras != null) {
                            Set<String> keys = extras.keySet();
                            for (String key : keys) {
                                Object value = extras.get(key);
                                LogUtils2.logDebugMessage("Extras Debug", key + ": " + value);
                            }
                        }
                        // The config extra is JSON. "stop" equal to "true" clears the mock file.
                        // Otherwise "loopable" is applied only for "true" or "false", and "start"
                        // and "end" only when non-empty. For example, {"loopable":"false"} turns
                        // looping off and leaves start and end unchanged. A malformed config is
                        // caught, so only the file name is set.
                        String configString = getIntent().getStringExtra("config");
                        try {
                            JSONObject config = new JSONObject(configString);
                            if ("true".equals(config.optString("stop", ""))) {
                                DebugProperties.getInstance().setMockNmeaFile("");
                            } else {
                                String loopable = config.optString("loopable","");
                                if(loopable.equals("true")){
                                    DebugProperties.getInstance().setMockNmeaLoopable(true);
                                }else if(loopable.equals("false")){
                                    DebugProperties.getInstance().setMockNmeaLoopable(false);
                                }
                                String start = config.optString("start","");
                                if(!start.isEmpty()){
                                    DebugProperties.getInstance().setMockNmeaFileStart(start);
                                }
                                String end = config.optString("end","");
                                if(!end.isEmpty()){
                                    DebugProperties.getInstance().setMockNmeaFileEnd(end);
                                }

                            }
                        } catch (JSONException e) {

                        }
                        // Returning here skips the trace handling below and the final
                        // startActivity, so this branch opens neither the traces list nor
                        // MapActivity.
                        DebugProperties.restartLocationServiceDelayed(this, true, 100);
                        return;


                    }

                    // Gps and GpsRaw are handled the same way: the path is broadcast as
                    // TRACE_FILE_NAME and the map is launched. newIntent still holds the
                    // MapActivity intent and is also started at the end. An Unknown kind reaches
                    // only that final start.
                    if(fileKind == FileType.Gps) {
                        DialogLauncher.INSTANCE.openTracesList();
                        Intent getTracesIntent = new Intent(PrefKeys.IntentActions.traceLocationStartRequested);
                        getTracesIntent.putExtra("TRACE_FILE_NAME", filePath);
                        sendBroadcast(getTracesIntent);

                        MapActivity.launchMap(this);
                    }
                    else if(fileKind == FileType.GpsRaw) {

                        DialogLauncher.INSTANCE.openTracesList();
                        Intent getTracesIntent = new Intent(PrefKeys.IntentActions.traceLocationStartRequested);
                        getTracesIntent.putExtra("TRACE_FILE_NAME", filePath);
                        sendBroadcast(getTracesIntent);

                        MapActivity.launchMap(this);
                    }
                }
            }
            else {
                // App not ready: the file is recorded for startup, with Atm as the initial route,
                // Fav under the same preference key as above, and Gps or GpsRaw as a splash extra.
                // Every kind sets the running flag on the splash intent.
                AppBase.getAppComponent().getSessionStore().clear();

                if(fileKind == FileType.Atm) {
                    AppBase.setInitRouteToLoad(filePath);

                }

                if(fileKind == FileType.Fav) {
                    PreferenceStore2.putValue("amFavoritesFilePath", filePath);
                }

                newIntent = new Intent(this, ActivityRouter.classOf(ActivityRouter.Target.AppSplashScreenActivity));

                if (fileKind == FileType.Gps) {
                    newIntent.putExtra(SplashScreenActivity.contentLauncherGpsFileKey, filePath);
                }
                if (fileKind == FileType.GpsRaw) {
                    newIntent.putExtra(SplashScreenActivity.contentLauncherGpsFileKey, filePath);
                }

                newIntent.putExtra(SplashScreenActivity.contentLauncherRunningKey, true);
            }
        } catch (Exception ex) {
        }

        // newIntent is null after the Atm branch, or when an exception was thrown before any
        // intent was built.
        if (newIntent != null) {
            startActivity(newIntent);
        }
    }

    /**
     * Chains map startup, loading route points from the file with all four flags false, and the
     * route task. Only mapStartupTask is posted on the event bus; the other two are reached
     * through the chain built on it. The map is then opened and this activity finishes.
     */
    public final void startRouteCalculation(String filePath) {
        Intent newIntent = new Intent(this, MapActivity.class);
        newIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        newIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        AbstractNativeTask mapStartupTask = new AutoMapaStarter();
        RoutePointsLoadTask loadAtmRouteTask = new RoutePointsLoadTask(filePath, false, false, false, false);
        RouteCalculationTask3 showAtmRouteTask = new RouteCalculationTask3();

        RouteCalculationTask2 onCalculatedTask = new RouteCalculationTask2(false);

        mapStartupTask.chainExecute(loadAtmRouteTask).chainExecute(showAtmRouteTask);
        // This task is registered before mapStartupTask is posted, so it is in place before any
        // calculation that the chain triggers.
        AppBase.scheduleTaskInOnRouteCalculatedBroadcastReceiver(onCalculatedTask);
        EventBus2.getInstance().post(mapStartupTask);
        startActivity(newIntent);
        finish();
    }

    /**
     * A null action returns false instead of throwing; only VIEW and SEND are accepted.
     */
    public final boolean isViewOrSendIntent(Intent intent) {
        String action = intent.getAction();
        return action != null
                && ((action.equals(Intent.ACTION_VIEW)) || (action.equals(Intent.ACTION_SEND)));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();

        readIntentData(intent);

        // This is registered before any early return. The Activity Result API requires
        // registration before the activity is started, so moving it later would throw.
        resultLauncher =
                registerForActivityResult(new ActivityResultContracts.GetContent(), uri -> {
                    // Handle the returned Uri
                    openDocumentUri(uri);

                });


        // The activity does nothing in any process other than the main one.
        if (GpsStateAwareApplication.isMainProcess() == false) {
            finish();
            return;
        }
        // The action checks run in order, and each handled action returns, so the first match
        // wins.
        if (getIntent().getAction().equals(testRunnerAction)) {
            runTestFromIntent();
            return;
        }

        if (getIntent().getAction().equals("pl.galnovex.common.info.action.SWITCH_NIGHT_MODE")) {
            // The toggle is handed to executeReconfigureMapTasks, and the activity finishes right
            // after scheduling it.
            GpsStateAwareApplication.executeReconfigureMapTasks(() -> {
                toggleNightMode();
            });
            finish();
            return;
        }

        if (getIntent().getAction().equals("pl.galnovex.common.info.action.RELOAD_MAP_CONFIGURATION")) {
            GpsStateAwareApplication.executeReconfigureMapTasks(() -> {
                reloadMapConfiguration();
            });
            finish();
            return;
        }

        // This path does not call finish; onResume finishes the activity anyway.
        if (getIntent().getAction().equals("pl.galnovex.common.info.action.GO_TO_MAP")) {
            MapActivity.launchMap(this);

            return;
        }
        //adb shell am start -a pl.galnovex.common.info.action.SET_NAVIGATIONINFO_OVERRIDE -e config '{"enabled": true,"androidAutoVisible": true}'
        if (getIntent().getAction().equals("pl.galnovex.common.info.action.SET_NAVIGATIONINFO_OVERRIDE")) {
            // The raw config string is passed on without parsing; NavigationInfoOverrideReceiver
            // derives its flag from the same extra.
            String overrideData = getIntent().getStringExtra("config");
            AppBase.getAppBase().setNavigationInfoOverride(overrideData);
            finish();
            return;
        }

            // View content on intent
        if (isViewOrSendIntent(getIntent()) == false) {
            LogUtils2.logErrorMessage(logTag, String.format("ContentLauncherActivity.onCreate : unknown action"));
            finish();
            return;
        }


        intent = getIntent();
        mimeType = intent.getType();
        // Accepted types fall through the empty if body; TextUtils.isEmpty also accepts a null
        // type. Any other type is logged and the activity closes.
        if ("application/*".equals(mimeType) || "application/txt".equals(mimeType) || "text/plain".equals(mimeType) ||
                "image/x-raw".equals(mimeType) || "application/octet-stream".equals(mimeType) || "application/x-atm".equals(mimeType) ||
                "application/x-fav".equals(mimeType) || TextUtils.isEmpty(mimeType)) {
        }
        else {
            LogUtils2.logErrorMessage(logTag, String.format("ContentLauncherActivity.onCreate : unknown mime: '%s'", mimeType));
            finish();
            return;
        }

        // The intent data is used first, with the "uri" parcelable extra as a fallback; if neither
        // is present, the activity closes.
        Uri uri = intent.getData();
        if (uri == null) {
            uri = intent.getParcelableExtra("uri");

            if (uri == null) {
                LogUtils2.logErrorMessage(logTag, String.format("ContentLauncherActivity.onCreate : uri is null"));
                finish();
                return;
            }
        }

        // The kind defaults to Unknown when no suffix matches. "track.gps.raw" does not end with
        // ".gps", so it falls through to GpsRaw, while "track.gps" gives Gps.
        fileKind = FileType.Unknown;
        final String filePath = uri.getPath();
        if (filePath.endsWith(".fav")) {
            fileKind = FileType.Fav;
        }
        else if (filePath.endsWith(".gps")) {
            fileKind = FileType.Gps;
        }
        else if (filePath.endsWith(".gps.raw")) {
            fileKind = FileType.GpsRaw;
        }
        else if (filePath.endsWith(".atm")) {
            fileKind = FileType.Atm;
        }

        new UriToFileTask(ContentLauncherActivity.this, fileKind, mimeType).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Uri[]{uri});

    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent() calls, such as the mock and config reads in
        // onListenerAttached, see this new intent.
        setIntent(intent);
        readIntentData(intent);

    }

    @Override
    public void onResume() {
        super.onResume();

        // Every launch that reaches onResume finishes here, including GO_TO_MAP, which does not
        // finish in onCreate.
        finish();
    }

    @Override
    public void onIntValueChanged(String message, int value) {
        // The message is shown as a long toast at the bottom; the int value is not used.
        ToastMessage2.ofText(this, message).positionAtBottom().showLong();
    }

    public final void toggleNightMode() {
        // Reads the current night mode and writes its inverse, so each call flips it once.
        AppBase.getAppComponent().getPreferences().setNightMode(!AppBase.getAppComponent().getPreferences().isNightMode());
    }

}
