/*
 * Startup gate for the app: it waits for the native library and for any exit in progress, drives a
 * SplashScreenController through the Android lifecycle, and then starts MapActivity with extras
 * copied from the launching intent. onCreate can leave early in three ways. After a process kill
 * it just finishes. While an exit is in progress it re-posts a StartupRunnable every 500 ms. If
 * the native library is not loaded yet, it shows the layout and defers the rest to runStartup
 * through dispatchNativeLoaded. While deferredStart is true, onStart, onResume and onStop skip the
 * controller, and runStartup replays the calls the lifecycle has already passed. On an Android
 * Auto host outside configuration mode, both start paths go straight to the map view and finish.
 */
package pl.galnovex.common.info;
import pl.galnovex.common.settings.SettingsValues;

import io.reactivex.disposables.CompositeDisposable;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import androidx.lifecycle.Lifecycle;
import androidx.preference.PreferenceManager;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import pl.galnovex.automapa.R;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.androidauto.services.AndroidAutoService;
import pl.galnovex.common.info.error.RemoveDiskWithMainDirActivity;
import pl.galnovex.common.jni.DeviceType;
import pl.galnovex.common.info.util.SplashScreenDialogs;
import pl.galnovex.common.jni.LoadError;
import pl.galnovex.common.map.ui.MapActivity;
import pl.galnovex.common.mapcloud.LoginActivity;
import pl.galnovex.common.util.DisplayUtils;
import pl.galnovex.common.util.PrefKeys;
import pl.galnovex.common.util.activity.BaseAppCompatViewModelActivity;

import unnamed.ActivityLauncher;
import unnamed.AnalyticsWrapper;
import unnamed.AppResources;
import unnamed.AppSettings3;
import unnamed.BrandConfig;
import unnamed.CustomAlertDialogBuilder;
import unnamed.ExitHandler;
import unnamed.LicenseDialogBinding;
import unnamed.LicensedMapUpdater;
import unnamed.LogUtils2;
import unnamed.MapAboutViewModel;
import unnamed.MapUpdateTask;
import unnamed.SearchNavigator;
import unnamed.SplashScreenControllable;
import unnamed.PeriodicRefreshTask;
import unnamed.PreferenceStore2;
import unnamed.Presenter2;
import unnamed.ProviderRegistry;
import dagger.android.AndroidInjection;
import kotlin.Unit;
import unnamed.SplashHelper;
import unnamed.ToggleState;

/**
 * Splash screen shown while the application starts.
 */
@SuppressWarnings({"UnusedReturnValue", "UnparametrizedMethodUsage"})
public class SplashScreenActivity extends BaseAppCompatViewModelActivity
        implements Handler.Callback, SplashScreenControllable
{
	public static final String TAG = LogUtils2.tagFor(SplashScreenActivity.class);
	// Both keys are read from the launching intent in startMapActivity and copied into the map's
	// extras, but only when that intent carries extras.
	public static final String contentLauncherRunningKey = BrandConfig.withPackageSegment("CONTENT_LAUNCHER_RUNNING");
	public static final String contentLauncherGpsFileKey = BrandConfig.withPackageSegment("CONTENT_LAUNCHER_GPS_FILE_TO_START");
	public ToggleState toggleState;
	// Created with this activity as its callback on each full start path, so its messages arrive
	// in handleMessage.
	public Handler handler;
	public SplashScreenController splashScreenController;
	public AndroidAutoService androidAutoService;
	public SplashScreenDialogs licenceDialogPolicy;
	public SplashHelper splashHelper;
	public LicenseDialogBinding dialogBinding;
	// True when there was no saved instance state; set again by runStartup on the deferred path.
	public boolean freshStart = true;
	// Set by finishAfterDelay; while true, onStart skips onStartProcessing and
	// dismissLicencePolicy leaves the dialogs alone.
	public boolean finishRequested;
	// Holds the SplashHelper state subscription and is disposed in onDestroy unless the lifecycle
	// is skipped.
	public final CompositeDisposable disposables = new CompositeDisposable();
	public Presenter2 presenter;
	public AppSettings3 appSettings;
	public MapAboutViewModel mapPresenter;
	public AnalyticsWrapper analyticsWrapper;
	// Counts how many times the main startup ran during the same process lifetime; starts at 1.
	public static int processRunCount = 1;
	// True from the deferred branch of onCreate until runStartup consumes it, or onDestroy clears
	// it; the lifecycle hooks return early while it is set.
	public boolean deferredStart = false;
	// Start of the native-library wait; runStartup ignores an exit in progress once more than 6000
	// ms have passed since it.
	public long nativeLibWaitStart = 0L;

	// Re-posts itself on the main loop handler until it can start the given intent, so a launch
	// that arrives during an exit is replayed later.
	public static class StartupRunnable implements Runnable
	{
		/**
		 * Static and reset by each onCreate, so the 6 s limit counts from the latest splash
		 * creation rather than from class load.
		 */
		public static long appStartTime = System.currentTimeMillis();
		public Context context;
		public Intent intent;

		public StartupRunnable(final Context context, final Intent intent)
		{
			this.context = context;
			this.intent = intent;
		}

		@Override
		public void run()
		{
			// Starts the intent either once more than 6000 ms have passed, even if an exit is
			// still running, or as soon as no exit is in progress and the native library is
			// loaded. Example: posted at t=0 while exiting, the exit ends at t=1200, so the
			// retries at 500 and 1000 repost and the one at 1500 starts the intent.
			if ((System.currentTimeMillis() - appStartTime) > 6000L || (!ExitHandler.isExiting() && GpsStateAwareApplication.isNativeLibLoaded()))
			{
				// A missing RUN_COUNT reads as -1 and is written as 0; otherwise each replay adds
				// one.
				int runCount = intent.getIntExtra("RUN_COUNT", -1);
				intent.putExtra("RUN_COUNT", runCount + 1);
				context.startActivity(intent);
			}
			else
			{
				// Each retry gets its own copy of the intent, so the RUN_COUNT written on success
				// goes into a fresh object.
				GpsStateAwareApplication.mainloopHandler.postDelayed(new StartupRunnable(context, new Intent(intent)), 500L);
			}
		}
	}

	/** The name other screens start the map (on a Flutter page, if given) by. */
	public static void start(Activity activity)
	{
		startMapActivity(activity, null);
	}

	public static void start(Activity activity, String page)
	{
		startMapActivity(activity, page);
	}

	// Shows the page on the map: the map itself opens it on its Flutter navigator as at its start
	// (openStartPage); any other activity starts the map on that page.
	public static void showPage(Activity activity, String page)
	{
		if (activity instanceof MapActivity)
		{
			activity.getIntent().putExtra("MAP_GO_TO_PAGE", page);
			((MapActivity) activity).openStartPage((MapActivity) activity);
			return;
		}
		startMapActivity(activity, page);
	}

	public static void startMapActivity(Activity activity, String page)
	{
		final Bundle extras = new Bundle();
		// MAP_STARTUP is always set; with a null activity or intent, only this and the page extras
		// are sent.
		extras.putBoolean("MAP_STARTUP", true);

		GeoUrlHandler.UrlAction urlAction = null;

		if (activity != null && activity.getIntent() != null)
		{
			if (activity.getIntent().getExtras() != null)
			{
				if (activity.getIntent().getExtras().containsKey(GeoUrlHandler.ACTION_KEY))
				{
					urlAction = (GeoUrlHandler.UrlAction) activity.getIntent().getExtras()
							.getSerializable(GeoUrlHandler.ACTION_KEY);
				}

				extras.putBoolean(contentLauncherRunningKey, activity.getIntent().getBooleanExtra(contentLauncherRunningKey, false));
				extras.putString(contentLauncherGpsFileKey, activity.getIntent().getStringExtra(contentLauncherGpsFileKey));
			}

			// Both coordinates are copied even when absent, which writes null values into the
			// bundle.
			extras.putString("NAVIGATE_TO_FAVOURITE_LATITUDE", activity.getIntent().getStringExtra("NAVIGATE_TO_FAVOURITE_LATITUDE"));
			extras.putString("NAVIGATE_TO_FAVOURITE_LONGTITUDE", activity.getIntent().getStringExtra("NAVIGATE_TO_FAVOURITE_LONGTITUDE"));

			// Unlike the coordinates, the point name and MAP_GO_TO_KEY are only added when
			// present.
			final String destinationName = activity.getIntent().getStringExtra("NAVIGATE_TO_POINT_NAME");
			if (destinationName != null)
			{
				extras.putString("NAVIGATE_TO_POINT_NAME", destinationName);
			}

			extras.putBoolean("NAVIGATE_TO", activity.getIntent().getBooleanExtra("NAVIGATE_TO", false));

			final String mapGoToKey = activity.getIntent().getStringExtra("MAP_GO_TO_KEY");

			if (mapGoToKey != null)
			{
				extras.putString("MAP_GO_TO_KEY", mapGoToKey);
			}
		}

		// The URL action is handed over through a static field instead of the intent extras.
		if (urlAction != null)
		{
			// With no URL action, whatever MapActivity.pendingNotification already held is left
			// unchanged.
			MapActivity.pendingNotification = urlAction;
		}

		if (page != null)
		{
			extras.putString("MAP_GO_TO_PAGE", page);
		}

		// Only the mapDownload page marks unlicensed users for a trial check.
		if ("mapDownload".equals(page))
		{
			if (!AppBase.getAppComponent().getLicenseManagerWrapper().isLicensed())
			{
				extras.putBoolean("MAP_INIT_TRIAL_CHECKING", true);
			}
		}

		// Once the map launch is requested, the periodic refresh is enabled and a background map
		// update is started.
		ActivityLauncher.launch(activity, MapActivity.class, true, extras, true);
		PeriodicRefreshTask.enable();
		MapUpdateTask.startInBackground(false);
	}

	private void subscribeHelperStatus()
	{
		// The state stream is subscribed on the secondary provider and observed on the primary
		// one, so onLoadStatus runs there; the disposable lives in disposables until onDestroy.
		this.disposables.add(this.splashHelper.getStateObservable().subscribeOn(ProviderRegistry.getInstance().getSecondaryProvider())
				.observeOn(ProviderRegistry.getInstance().getPrimaryProvider()).subscribe(status -> onLoadStatus(status)));
	}

	public boolean hasToolbar()
	{
		return false;
	}

	public boolean hasNavigationDrawer()
	{
		return false;
	}

	@Override
	public void showFirstScreen()
	{
		analyticsWrapper.onStartScreen();
		proceedToMapView("first_screen");
	}


	@Override
	public boolean isWindowEdgeToEdge()
	{
		return false;
	}

	@Override
	public void startActivityForClass(final Class<?> localClass, final boolean finish, final Bundle b)
	{
		ActivityLauncher.start(this, localClass, finish, b);
	}

	@Override
	public void onBackPressed()
	{
		//just do nothing on back button
	}

	@SuppressWarnings({"FinishCalledFromBackground", "CastToConcreteClass"})
	public final void finishAfterDelay()
	{
		// The flag goes up before finish() so the following onStop leaves the licence dialogs in
		// place.
		this.finishRequested = true;
		this.finish();
	}

	public void exitApplication()
	{
		// The exit is marked before services stop and the activity finishes, so a relaunch during
		// the teardown takes the StartupRunnable retry path in onCreate.
		ExitHandler.prepareExit();
		AppBase.stopAllServices();
		finish();
	}

	@Override
	public boolean hasNoClearTopFlag()
	{
		// CLEAR_TOP is not the sign bit, so the masked value is either 0 (flag absent, true) or
		// positive (flag present, false).
		final boolean isFreshLaunch = (this.getIntent().getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) <= 0;
		return isFreshLaunch;
	}


	@Override
	public void runDownloadActivityForFirstInstall()
	{
		proceedToMapView("mapDownload");
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		// Runs before any early exit, so the Flutter engine is enabled even when this activity
		// finishes at once.
		AppBase.getAppBase().enableFlutterEngineAndChannels();

		// Records the count before the full start paths increment it.
		FirebaseCrashlytics.getInstance().setCustomKey("processRunCount", processRunCount);
		FirebaseCrashlytics.getInstance().setCustomKey("didCrashOnPreviousExecution", FirebaseCrashlytics.getInstance().didCrashOnPreviousExecution());

		// Restarts the StartupRunnable 6 s window from this creation.
		StartupRunnable.appStartTime = System.currentTimeMillis();

		// Leaves before injection, so none of the injected fields are set on this path.
		if (GpsStateAwareApplication.isAplicationWasExitedByProcessKill())
		{
			this.markSkipCreate();
			super.onCreate(savedInstanceState);
			finish();
			return;
		}

		if (ExitHandler.isExiting())
		{
			this.markSkipCreate();
			// A copy of the intent is replayed by StartupRunnable while this instance finishes.
			GpsStateAwareApplication.mainloopHandler.postDelayed(new StartupRunnable(this, new Intent(this.getIntent())), 500L);
			super.onCreate(savedInstanceState);
			finish();
			return;
		}

		// Deferred path: injection and the splash layout happen now, so the screen is visible, but
		// the controller, dialogs and handler wait for runStartup.
		if (!GpsStateAwareApplication.isNativeLibLoaded())
		{
			this.deferredStart = true;
			this.nativeLibWaitStart = System.currentTimeMillis();

			AndroidInjection.inject(this);

			super.onCreate(savedInstanceState);

			mapPresenter = getViewModel(LicensedMapUpdater.class);
			dialogBinding = DataBindingUtil.setContentView(this, R.layout.activity_splash);
			dialogBinding.setLifecycleOwner(this);
			dialogBinding.setViewModel(mapPresenter);

			if (isMapStartupEnabled())
			{
				hideQuickStart();
			}

			// dispatchNativeLoaded drops the callback if the activity is already finishing or
			// destroyed, and otherwise hops to the UI thread.
			GpsStateAwareApplication.executeAfterNativeLibIsLoaded(() -> dispatchNativeLoaded(savedInstanceState));

			return;
		}

		this.freshStart = savedInstanceState == null;

		AndroidInjection.inject(this);

		this.toggleState.setEnabled(true);

		GpsStateAwareApplication.getMapCloudSyncLogic().syncAtStart();

		// On an Android Auto host the map view opens only when the connection is ENABLED; the
		// activity finishes either way and the controller is never created.
		if (AppBase.getAppBase().isApplicationStartedOnAndroidAutoHost() &&
				!AppBase.getAppBase().isAndroidAutoApplicationConfigurationMode())
		{
			super.onCreate(savedInstanceState);

			if (androidAutoService.getConnectionState() == AndroidAutoService.ConnectionState.ENABLED)
			{
				proceedToMapView("map_view");
			}

			this.finish();
			return;
		}

		// Only the full start paths increment the count; the early exits leave it unchanged.
		processRunCount++;

		// The controller is given the activity before super.onCreate runs.
		this.splashScreenController.onCreate(this);

		super.onCreate(savedInstanceState);

		this.licenceDialogPolicy = new SplashScreenDialogs(this);

		this.finishRequested = false;

		mapPresenter = getViewModel(LicensedMapUpdater.class);

		// Start map updating early when the map startup screen is not used.
		if (!isMapStartupEnabled())
		{
			mapPresenter.initialize();
		}

		dialogBinding = DataBindingUtil.setContentView(this, R.layout.activity_splash);
		dialogBinding.setLifecycleOwner(this);
		dialogBinding.setViewModel(mapPresenter);

		if (isMapStartupEnabled())
		{
			hideQuickStart();
		}

		this.handler = new Handler(this);
		ActivityLauncher.handleLaunchIntent(this.getIntent());

		// Devices that always show the notification bar get the toolbar setting switched on once.
		if (DeviceType.getInstance().alwaysShowNotifyBar())
		{
			SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(AppBase.getAppCtx());
			boolean statusBarAndNavigationBarEnabled =
					preferences.getBoolean(SettingsValues.GeneralSettings.generalToolbarKey, SettingsValues.GeneralSettings.generalToolbarDefault);
			if (!statusBarAndNavigationBarEnabled)
			{
				PreferenceStore2.putValue(SettingsValues.GeneralSettings.generalToolbarKey, Boolean.TRUE);
				DisplayUtils.refreshDisplay(this);
			}
		}

		// Subscribing last ensures onLoadStatus sees the fields set above.
		this.subscribeHelperStatus();
	}

	public final void onLoadStatus(final SplashHelper.State loadStatus) throws Exception
	{
		// Only a Finished state with the Android Auto connection ENABLED schedules the delayed
		// finish.
		if (loadStatus == SplashHelper.State.Finished)
		{
			if (androidAutoService.getConnectionState() == AndroidAutoService.ConnectionState.ENABLED)
			{
				onFinishCalled();
			}
		}
	}

	public final void hideQuickStart()
	{
		hideViewsWithTag(dialogBinding.getRoot(), "quickStartHidden");
	}

	// Depth-first: the view itself is checked before its children; equals on the string means a
	// non-string tag never matches.
	public void hideViewsWithTag(View root, final String tag)
	{
		if (root.getTag() != null && tag.equals(root.getTag()))
		{
			root.setVisibility(View.GONE);
		}

		if (root instanceof ViewGroup)
		{
			ViewGroup viewGroup = (ViewGroup) root;
			for (int i = 0; i < viewGroup.getChildCount(); i++)
			{
				hideViewsWithTag(viewGroup.getChildAt(i), tag);
			}
		}
	}

	public final boolean isMapStartupEnabled()
	{
		return true;
	}

	public final void dispatchNativeLoaded(Bundle savedInstanceState)
	{
		if (!isFinishing() && !isDestroyed())
		{
			runOnUiThread(() -> onNativeLibLoaded(savedInstanceState));
		}
	}

	public final void onNativeLibLoaded(Bundle savedInstanceState)
	{
		runStartup(savedInstanceState);
	}

	public final void retryStartupDelayed(Bundle savedInstanceState)
	{
		if (!isFinishing() && !isDestroyed())
		{
			runStartup(savedInstanceState);
		}
	}

	public final void runStartup(Bundle savedInstanceState)
	{
		// Makes the call one-shot: a second dispatch, or one after onDestroy cleared the flag,
		// does nothing.
		if (!this.deferredStart)
		{
			return;
		}

		this.deferredStart = false;

		// Example: if the library took 7000 ms to load, the wait is too long and startup continues
		// even during an exit; at 3000 ms with an exit running it retries in 500 ms.
		boolean nativeLibsLoadTooLong = (System.currentTimeMillis() - this.nativeLibWaitStart) > 6000L;
		if (ExitHandler.isExiting() && !nativeLibsLoadTooLong)
		{
			GpsStateAwareApplication.mainloopHandler.postDelayed(() -> retryStartupDelayed(savedInstanceState), 500L);
			// Restored so the lifecycle hooks keep skipping until the retry runs.
			this.deferredStart = true;
			return;
		}

		// Mirrors the full path of onCreate, minus super.onCreate and the content view, which the
		// deferred branch already did.
		this.freshStart = savedInstanceState == null;

		this.toggleState.setEnabled(true);

		GpsStateAwareApplication.getMapCloudSyncLogic().syncAtStart();

		if (AppBase.getAppBase().isApplicationStartedOnAndroidAutoHost() &&
				!AppBase.getAppBase().isAndroidAutoApplicationConfigurationMode())
		{
			if (androidAutoService.getConnectionState() == AndroidAutoService.ConnectionState.ENABLED)
			{
				proceedToMapView("map_view");
			}

			this.finish();
			return;
		}

		processRunCount++;

		this.splashScreenController.onCreate(this);
		this.licenceDialogPolicy = new SplashScreenDialogs(this);
		this.finishRequested = false;

		// mapPresenter is normally set in the deferred onCreate; if it is null it is fetched now
		// and bound to the existing layout.
		if (this.mapPresenter == null)
		{
			mapPresenter = getViewModel(LicensedMapUpdater.class);

			if (this.dialogBinding != null)
			{
				this.dialogBinding.setLifecycleOwner(this);
				this.dialogBinding.setViewModel(mapPresenter);
			}
		}

		if (!isMapStartupEnabled())
		{
			mapPresenter.initialize();
		}

		this.handler = new Handler(this);
		ActivityLauncher.handleLaunchIntent(this.getIntent());

		if (DeviceType.getInstance().alwaysShowNotifyBar())
		{
			SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(AppBase.getAppCtx());
			boolean statusBarAndNavigationBarEnabled =
					preferences.getBoolean(SettingsValues.GeneralSettings.generalToolbarKey, SettingsValues.GeneralSettings.generalToolbarDefault);
			if (!statusBarAndNavigationBarEnabled)
			{
				PreferenceStore2.putValue(SettingsValues.GeneralSettings.generalToolbarKey, Boolean.TRUE);
				DisplayUtils.refreshDisplay(this);
			}
		}

		this.subscribeHelperStatus();

		// Catch up with lifecycle callbacks that already happened while the native library was loading.
		if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED))
		{
			this.splashScreenController.onPreStartProcessing();
			if (!this.finishRequested)
			{
				this.splashScreenController.onStartProcessing(this.finishRequested);
			}
		}

		if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED))
		{
			this.splashScreenController.onResume();
		}
	}

	@Override
	public void onDestroy()
	{
		// Clearing the flag turns any pending runStartup into a no-op.
		if (this.deferredStart)
		{
			this.deferredStart = false;
		}

		if (this.shouldSkipLifecycle())
		{
			super.onDestroy();
		}
		else
		{
			// The controller is destroyed only when the app is neither on an Android Auto host nor
			// in its configuration mode.
			if (!(AppBase.getAppBase().isApplicationStartedOnAndroidAutoHost() || AppBase.getAppBase()
					.isAndroidAutoApplicationConfigurationMode()))
			{
				this.splashScreenController.onDestroy();
			}

			this.disposables.dispose();
			super.onDestroy();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Consumes the back key, matching the empty onBackPressed.
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onNewIntent(Intent intent)
	{
		super.onNewIntent(intent);
	}

	@Override
	public void onPointerCaptureChanged(boolean hasCapture)
	{
		super.onPointerCaptureChanged(hasCapture);
	}

	@Override
	public void onResume()
	{
		super.onResume();

		// While deferred, runStartup calls the controller's onResume itself once the state reaches
		// RESUMED.
		if (this.deferredStart)
		{
			return;
		}

		// An exit that started while this screen was in the background closes it instead of
		// resuming startup.
		if (ExitHandler.isExiting())
		{
			this.finish();
			return;
		}

		if (AppBase.getAppBase().isApplicationStartedOnAndroidAutoHost()
				&& !AppBase.getAppBase().isAndroidAutoApplicationConfigurationMode())
		{
			return;
		}

		this.splashScreenController.onResume();
	}

	@Override
	public void onStart()
	{
		super.onStart();

		if (this.deferredStart)
		{
			return;
		}

		if (ExitHandler.isExiting())
		{
			this.finish();
			return;
		}

		if (AppBase.getAppBase().isApplicationStartedOnAndroidAutoHost()
				&& !AppBase.getAppBase().isAndroidAutoApplicationConfigurationMode())
		{
			return;
		}

		// Pre-start processing always runs; the main processing is skipped once a finish has been
		// requested.
		this.splashScreenController.onPreStartProcessing();

		if (!this.finishRequested)
		{
			this.splashScreenController.onStartProcessing(this.finishRequested);
		}
	}

	@Override
	public void onStop()
	{
		super.onStop();

		if (this.deferredStart)
		{
			return;
		}

		if (this.shouldSkipLifecycle())
		{
			return;
		}

		// Runs once the native library is loaded.
		GpsStateAwareApplication.executeAfterNativeLibIsLoaded(() -> dismissLicencePolicy());
	}

	public final void dismissLicencePolicy()
	{
		// The dialogs are null on paths that never created them, such as the Android Auto path,
		// and are kept when the finish was requested.
		if (!this.finishRequested && this.licenceDialogPolicy != null)
		{
			this.licenceDialogPolicy.dismissAllDialogs();
		}
	}

	@Override
	public void onDelegateReady()
	{
		this.splashScreenController.playWelcomeSound();
	}

	@Override
	public void onActivityResult(final int requestCode, final int resultCode, final Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);

		this.splashScreenController.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public boolean handleMessage(Message msg)
	{
		switch (msg.what)
		{
			// Message 3 carries the map providers text under the aboutMapProvidersTag key of its
			// data bundle.
			case 3:
				if (this.mapPresenter != null && !isMapStartupEnabled())
				{
					final String data = msg.getData().getString(PrefKeys.IntentExtras.aboutMapProvidersTag);
					mapPresenter.setupMapTextInfo(data);
				}
				return true;
			default:
				return false;
		}
	}

	@Override
	public void finish()
	{
		super.finish();
	}

	@Override
	public void onFinishCalled()
	{
		// The actual finish happens 1000 ms later on the main loop handler, through
		// finishAfterDelay.
		GpsStateAwareApplication.mainloopHandler.postDelayed(() -> finishAfterDelay(), 1000L);
	}

	@Override
	public void showInstall()
	{

		// The page depends on the presenter's visibility: install_air when visible, install
		// otherwise.
		proceedToMapView( presenter.isVisible() 
			? "install_air" 
			: "install"
		);

	}

	public final void onReinstallAcknowledged(DialogInterface dialogInterface, int which)
	{
		finish();
	}

	@Override
	public void showChooseSubscription()
	{
		// The subscription is only checked while no animation problem is flagged; an unsubscribed
		// result opens the plan choice page.
		if (!this.presenter.hasAnimationProblem())
		{
			AppBase.getAppComponent().subscriptionChecker().checkAsync((subscribed) -> onSubscriptionChecked(subscribed));
		}
	}

	public final Unit onSubscriptionChecked(Boolean subscribed)
	{
		// The Boolean is unboxed here, so a null result would throw.
		if (!subscribed)
		{
			proceedToMapView("choose_subscription_plan");
		}

		// Returns null for Kotlin's Unit so the method fits the callback of checkAsync.
		return null;
	}

	@Override
	public String getSecondaryText()
	{
		return "Splash Screen";
	}

	@Override
	public void onSplashScreenFinished() {

	}

	@Override
	public String getPrimaryText()
	{
		return null;
	}

	@Override
	public void showWelcomeScreen(Intent intent) {
		((SearchNavigator) componentFactory).openWelcome(intent);
	}

	@Override
	public Context getContext() {
		return this;
	}

	@Override
	public void showLoadMapErrorAlertDialog(LoadError error) {
		licenceDialogPolicy.showLoadError(error);
	}

	@Override
	public void restartApplication() {
		MapActivity.restartAfterDelay(this);
	}

	@Override
	public void onNativeLibLoadError() {
		// Confirming the reinstall dialog closes the splash screen.
		DialogInterface.OnClickListener confirmClick = this::onReinstallAcknowledged;

		String msg = AppResources.getString(R.string.s_app_reinstall_required);
		new CustomAlertDialogBuilder(this, R.string.s_error, msg, confirmClick).show();
	}

	@Override
	public void showRemoveDiskWithMainDirScreen() {
		// Started for a result with request code 3; the controller receives it through
		// onActivityResult.
		ActivityLauncher.startForResult(this, RemoveDiskWithMainDirActivity.class, 3);
	}

	@Override
    public void showLoginToMapCloud() {
		Bundle extras = new Bundle();
		// Tells the login screen it was opened from the splash screen and should offer a skip
		// button.
		extras.putBoolean("intent_was_run_from_splashscreen", true);
		extras.putBoolean("intent_show_skip_button", true);
		ActivityLauncher.start(this, LoginActivity.class, false, extras);
	}

	@Override
    public void proceedToMapView(String action)
	{
		// Every route out of the splash screen goes through startMapActivity with the action as
		// its page.
		startMapActivity(this, action);
	}

    @Override
    public Activity getActivity() {
        return this;
    }

	@Override
	public Lifecycle.State getLifecycleState() {
		return getLifecycle().getCurrentState();
	}
}
