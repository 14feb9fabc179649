/*
 * Groups one context's broadcast handlers and registers them with the app-wide global receiver,
 * keeping only one LocalReceivers instance registered at a time through the static
 * currentInstance. Calling register on a new instance unregisters the current one and pushes it
 * onto the new instance's stack. Calling release on the new instance pops that entry and registers
 * it again. The inner handlers deal with finished map downloads, message prompts, licence changes,
 * location permission flows, SMS sending, country download status, and starting activities or
 * dialogs named in intents. When the bound context is not an activity, some intents are marked as
 * replayed and sent again once MapActivity has started, through the serializable callback classes
 * at the end.
 */
package pl.galnovex.common.util.activity;

import unnamed.AppResources;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.security.InvalidParameterException;
import java.util.HashMap;
import java.util.Map;
import java.util.Stack;
import java.util.concurrent.atomic.AtomicReference;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.address.activity.PageableSearchListActivity;
import pl.galnovex.common.androidauto.services.AutoMapaCarAppService;
import pl.galnovex.common.androidauto.services.CarServices;
import pl.galnovex.common.configuration.hwidRequest.ui.HWIDRequestActivity;
import pl.galnovex.common.flutter.AMFlutterFragmentActivity;
import pl.galnovex.common.info.SplashScreenActivity;
import pl.galnovex.common.info.UpdateInfo;
import pl.galnovex.common.jni.CountryDownloadStatusReport;
import pl.galnovex.common.map.ui.MapActivity;
import pl.galnovex.common.map.ui.dialog.OnlyOneDialogFragmentWrapper;
import pl.galnovex.common.route.routesummary.RouteSummaryListActivityDialog;
import pl.galnovex.common.settings.general.billing.launcher.GeneralBillingPreferenceLauncher;
import pl.galnovex.common.util.lambda.SerializableFunction;

import unnamed.ActivityRouter;
import unnamed.AppContext;
import unnamed.AppLog;
import unnamed.AppState;
import unnamed.AutoMapaController;
import unnamed.PermissionHandler;
import unnamed.BillingState;
import unnamed.ConfigReceiver;
import unnamed.ContextReceiver;
import unnamed.CountryStatusTask;
import unnamed.DialogLauncher;
import unnamed.DialogReceiver;
import unnamed.DismissObserver;
import unnamed.DownloadReceiver;
import unnamed.DownloadState;
import unnamed.GlobalReceiver;
import unnamed.GpsReceiver;
import unnamed.GpsStatusListener;
import unnamed.BroadcastActions;
import unnamed.IntentActions.Actions;
import unnamed.IntentActions.Extras;
import unnamed.IntentMessageDialogs;
import unnamed.LicenseManager;
import unnamed.RegionChecker;
import unnamed.LocaleReceiver;
import unnamed.LocationPermissionDialog;
import unnamed.LocationPermissionHost;
import unnamed.MapLicenses;
import unnamed.MapPointTarget;
import unnamed.MapReceiver;
import unnamed.MapRegionInfo;
import unnamed.MessageDialogs;
import unnamed.PermissionConsentChecker;
import unnamed.PermissionHelper;
import unnamed.RouteReceiver;
import unnamed.Sessions;
import unnamed.ThreadGuard;
import unnamed.ThreadScheduler;
import unnamed.TimeReceiver;

public class LocalReceivers {

	/**
	 * Log tag used by RunActivityReceiver when a class name from an intent cannot be resolved.
	 */
	public static final String LOG_TAG = AppLog.tag(LocalReceivers.class);

	/**
	 * Holds the request object returned by the most recent location or background location
	 * permission request made by LocationReceiver; it is overwritten on each new request.
	 */
	public PermissionHelper.Request permissionRequest;

	public final TimeReceiver timeReceiver;
	public final DownloadState downloadState;
	public final DownloadReceiver downloadReceiver;
	public final ConfigReceiver configReceiver;
	public final AppState appState;
	public final RouteReceiver routeReceiver;
	public final DownloadCompletedReceiver downloadCompletedReceiver;
	public final CountryStatusReceiver countryStatusReceiver;
	public final LocaleReceiver localeReceiver;
	public final Sessions.SessionReceiver sessionReceiver;
	public final RunActivityReceiver runActivityReceiver;
	public final Context context;
	public final LicenseReceiver licenseReceiver;
	public final ActionReceiver actionReceiver;
	public final LocationReceiver locationReceiver;
	public final DialogReceiver dialogReceiver;
	public final GpsReceiver gpsReceiver;
	public final SmsReceiver smsReceiver;
	public final MapReceiver mapReceiver;
	public final ContextReceiver contextReceiver;
	/**
	 * Stays null when no DownloadState was given; registerReceiver and unregisterReceiver skip
	 * null handlers, so this field needs no separate check there.
	 */
	public AutoMapaController autoMapaController;

	//wskazuje ostatnio zarejestrowaną instancję LocalReceivers
	public static final AtomicReference<LocalReceivers> currentInstance = new AtomicReference<>(null);

	/**
	 * True between register and the matching unregister; unregister returns at once when this is
	 * false, so a second call does nothing.
	 */
	public boolean registered;
	/**
	 * Stack of instances that were registered when this one took over; register pushes onto it and
	 * unregister(false) pops from it.
	 */
	public Stack<WeakReference<LocalReceivers>> registeredStack;
	{
		registeredStack = new Stack<>();
	}

	/**
	 * Builds an instance with no DownloadState and no AppState, so no AutoMapaController is
	 * created and the handlers that use those two objects skip or limit their work.
	 */
	public LocalReceivers(Context context) {
		this(context, null, null);
	}

	/**
	 * Creates every handler against the same context, so all of them act on the activity or
	 * service this instance belongs to; downloadState and appState may be null.
	 */
	public LocalReceivers(Context context, DownloadState downloadState, AppState appState) {
		super();
		this.context = context;
		this.appState = appState;
		this.downloadState = downloadState;
		gpsReceiver = new GpsReceiver(context, new GpsStatusListener());
		mapReceiver = new MapReceiver(context);
		configReceiver = new ConfigReceiver(context);
		// The controller depends on download state, so it is created only when a DownloadState is
		// supplied.
		if (downloadState != null) {
			autoMapaController = new AutoMapaController(context, downloadState);
		}
		timeReceiver = new TimeReceiver(context);
		localeReceiver = new LocaleReceiver(context);
		routeReceiver = new RouteReceiver(context);
		sessionReceiver = new Sessions.SessionReceiver(context);
		downloadReceiver = new DownloadReceiver(context);
		dialogReceiver = new DialogReceiver(context);
		downloadCompletedReceiver = new DownloadCompletedReceiver();
		actionReceiver = new ActionReceiver();
		countryStatusReceiver = new CountryStatusReceiver();
		runActivityReceiver = new RunActivityReceiver();
		locationReceiver = new LocationReceiver();
		licenseReceiver = new LicenseReceiver();
		contextReceiver = new ContextReceiver(context);
		smsReceiver = new SmsReceiver();
	}

	/**
	 * Delegates to RunActivityReceiver so callers outside the handler can show a DialogFragment
	 * class with the extras of an intent.
	 */
	public void runDialog(Intent intent, Class cls) {
		runActivityReceiver.runDialog(intent, cls);
	}

	/**
	 * Every register and unregister call here goes through this shared application-level receiver.
	 */
	public final GlobalReceiver getGlobalReceiver() {
		return AppBase.getGlobalReceiver();
	}

	/**
	 * Unregisters with unregisterReceivers false, so the instance that was active before this one
	 * is popped from the stack and registered again.
	 */
	public void release() {
		unregister(false);
	}

	/**
	 * Hands over from the current instance to this one: the previous instance is saved on this
	 * instance's stack, then unregistered with true so it does not restore anything from its own
	 * stack. Each handler is then registered in turn.
	 */
	public void register() {
		if (LocalReceivers.currentInstance.get() != null) {
			final LocalReceivers actual = LocalReceivers.currentInstance.get();
			if (actual != null) {
				// A weak reference lets the saved instance be collected if its owner is gone;
				// unregister then finds null and restores nothing.
				registeredStack.add(new WeakReference<>(actual));
				actual.unregister(true);
			}
		}
		// The flag and currentInstance are set before the handlers are registered, so a later
		// unregister on this instance passes its checks.
		registered = true;
		LocalReceivers.currentInstance.set(this);
		registerReceiver(mapReceiver);
		registerReceiver(configReceiver);
		registerReceiver(autoMapaController);
		registerReceiver(timeReceiver);
		registerReceiver(gpsReceiver);
		registerReceiver(localeReceiver);
		registerReceiver(routeReceiver);
		registerReceiver(sessionReceiver);
		registerReceiver(downloadReceiver);
		registerReceiver(dialogReceiver);
		registerReceiver(downloadCompletedReceiver);
		registerReceiver(actionReceiver);
		registerReceiver(countryStatusReceiver);
		registerReceiver(runActivityReceiver);
		registerReceiver(locationReceiver);
		registerReceiver(licenseReceiver);
		registerReceiver(contextReceiver);
		registerReceiver(smsReceiver);
	}

	/**
	 * Unregisters every handler of this instance and clears currentInstance. With
	 * unregisterReceivers false, it then restores the instance that was active before. For
	 * example, if A is active and B.register() runs, A is pushed onto B's stack;
	 * B.unregister(false) later pops A and calls A.register(). That call sees currentInstance as
	 * null, so nothing is pushed.
	 */
	public void unregister(boolean unregisterReceivers) {
		ThreadGuard.check();
		if (!registered) {
			return;
		}
		// Reaching this with registered true but no current instance means the static state no
		// longer matches this instance, and the call fails with an exception.
		if (LocalReceivers.currentInstance.get() == null) {
			throw new InvalidParameterException("Local receiver does not exist");
		}
		LocalReceivers.currentInstance.set(null);
		registered = false;
		unregisterReceiver(gpsReceiver);
		unregisterReceiver(mapReceiver);
		unregisterReceiver(configReceiver);
		unregisterReceiver(autoMapaController);
		unregisterReceiver(timeReceiver);
		unregisterReceiver(localeReceiver);
		unregisterReceiver(routeReceiver);
		unregisterReceiver(sessionReceiver);
		unregisterReceiver(downloadReceiver);
		unregisterReceiver(dialogReceiver);
		unregisterReceiver(downloadCompletedReceiver);
		unregisterReceiver(actionReceiver);
		unregisterReceiver(countryStatusReceiver);
		unregisterReceiver(runActivityReceiver);
		unregisterReceiver(locationReceiver);
		unregisterReceiver(licenseReceiver);
		unregisterReceiver(contextReceiver);
		unregisterReceiver(smsReceiver);

		// A value of true is used by register when another instance takes over, and in that case
		// nothing is restored.
		if (!unregisterReceivers) {
			if (!registeredStack.isEmpty()) {
				// The popped reference may have been cleared, in which case no instance is
				// registered again.
				final LocalReceivers toRegister = registeredStack.pop().get();
				if (toRegister != null) {
					toRegister.register();
				}
			}
		}
	}

	/**
	 * Null handlers, such as a missing AutoMapaController, are ignored.
	 */
	public final void unregisterReceiver(PermissionHandler receiver) {
		if (receiver != null) {
			getGlobalReceiver().unregister(receiver);
		}
	}

	/**
	 * Null handlers are ignored, which lets register pass the optional controller without a check.
	 */
	public final void registerReceiver(PermissionHandler receiver) {
		if (receiver != null) {
			getGlobalReceiver().register(receiver);
		}
	}

	/**
	 * Handles the download-completed broadcast by applying or announcing new map data, either
	 * through the active car app service or through the DownloadState of this instance.
	 */
	public class DownloadCompletedReceiver extends PermissionHandler {
		public DownloadCompletedReceiver() {
			super(Actions.AM_INTENT_ON_DOWNLOAD_COMPLETED, LocalReceivers.this.context);
		}

		public Stack<WeakReference<LocalReceivers>> receiverStack = new Stack<>();

		/**
		 * Does nothing unless the native library is usable and a map is loaded. An update whose
		 * version extra is lower than UpdateInfo's version is dropped; a missing extra reads as 0.
		 * With the car service running, a pending download is applied at once, and otherwise a
		 * restart dialog is shown if the map is loaded. Without the car service, the download
		 * monitor and DownloadState are notified.
		 */
		@Override
		public void onReceive(Context context, Intent intent) {

			if (GpsStateAwareApplication.isNativeLibUsable() && GpsStateAwareApplication.getAutoMapa().isMapLoaded()) {
				long version = intent.getLongExtra(Extras.EXTRA_UPDATE_VERSION, 0);
				if (version < UpdateInfo.INSTANCE.getVersion()) {
					// nie nakładamy jeżeli wrócił stary update
					return;
				}
				FirebaseCrashlytics.getInstance().log("AM_INTENT_ON_DOWNLOAD_COMPLETED");
				// The service is held by reference and may already be gone, so both the reference
				// and its target are checked before use.
				if (AutoMapaCarAppService.SERVICE.isActive()) {
					Reference reference = AutoMapaCarAppService.SERVICE.getReference();
					if (reference != null) {
						AutoMapaCarAppService service = (AutoMapaCarAppService) reference.get();
						if (service != null) {
							FirebaseCrashlytics.getInstance().log("AM_INTENT_ON_DOWNLOAD_COMPLETED - AA mode");

							MapRegionInfo country = AppBase.getAppComponent().getMapRegionInfo();
							//zanim nakłada podczas zarządzania downloadem
							if (country.isDownloadPending()) {
								// The region reports a pending download, so the update is applied
								// straight away and no dialog is shown.
								AppBase.getAppComponent().getMapUpdater().applyUpdate();
							} else {
								if (AppBase.mapLoadedAtomic.get()) {
									// The positive button first activates the Poland or Europe
									// licence, but only when the licence country is compatible
									// with that region. It then closes the car session and
									// restarts the app. An exception during activation is recorded
									// and does not stop the restart.
									DialogInterface.OnClickListener positiveClickListener = (dialog, which) -> {
										try {
											if (country.getRegion() == MapLicenses.Region.POLAND) {
												if (RegionChecker.getInstance().isCompatible(AppBase.getLicenseManager().getCountry(), "PL")) {
													AppBase.getAppComponent().getLicenseActivator().activatePoland("");
												}
											} else if (country.getRegion() == MapLicenses.Region.EUROPE) {
												if (RegionChecker.getInstance().isCompatible(AppBase.getLicenseManager().getCountry(), "EU")) {
													AppBase.getAppComponent().getLicenseActivator().activateEurope("");
												}
											}
										} catch (Exception ex) {
											FirebaseCrashlytics.getInstance().recordException(ex);
										}
										earlyClosure(service);
									};
									// The negative button only closes the dialog.
									DialogInterface.OnClickListener negativeClickListener = LocalReceivers::ignoreDialogClick;
									service.showDialog(pl.galnovex.automapa.R.string.s_information, AppBase.getStringByResId(
											pl.galnovex.automapa.R.string.map_for_other_engine), negativeClickListener, positiveClickListener, false, 0,
											AppBase.getStringByResId(pl.galnovex.automapa.R.string.s_app_restart),
											AppBase.getStringByResId(pl.galnovex.automapa.R.string.s_ok));
								}
							}
						}
					}
				} else {
					// This branch runs only when the car service is not active; it uses the
					// DownloadState supplied to this instance.
					AppBase.getAppComponent().getDownloadMonitor().notifyCompleted();
					downloadState.onDownloadCompleted();
				}
			}
		}

		/**
		 * Stops the car session and its session manager, then restarts the app through MapActivity
		 * after 1000 ms on the main-loop handler.
		 */
		private void earlyClosure(AutoMapaCarAppService service) {
			service.stopSession();
			service.getSessionManager().finish();
			Handler handler = GpsStateAwareApplication.mainloopHandler;
			handler.postDelayed(this::openMap, 1000L);
		}

		private void openMap() {
			MapActivity.restartApp(AppBase.getAppCtx());
		}
	}

	/**
	 * Turns a show-message broadcast into one of several dialogs, chosen by boolean extras.
	 */
	public class ActionReceiver extends PermissionHandler {
		public ActionReceiver() {
			super(Actions.AM_INTENT_SHOW_MESSAGE, LocalReceivers.this.context);
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			final String message = intent.getStringExtra(Extras.EXTRA_MESSAGE);
			final boolean showDialog = intent.getBooleanExtra(Extras.EXTRA_SHOW_DIALOG, false);
			// The context passed to onReceive may be an activity that is finishing. Showing a
			// dialog there would go to a closing screen, so the same intent is broadcast again
			// after 1000 ms for whichever instance is registered by then.
			if (context instanceof Activity) {
				if (((Activity) context).isFinishing()) {
					AppContext.postDelayed(() -> {
						sendIntent(intent);
					}, 1000L);
					return;
				}
			}
			// The checks run in a fixed order: intent message, GPS prompt, SMS prompt, purchase
			// prompt, and finally a plain OK message. For example, an intent with both
			// EXTRA_SHOW_DIALOG and EXTRA_GPS_PROMPT set shows only the intent message.
			if (showDialog) {
				showIntentMessage(intent, message);
				return;
			}
			if (intent.getBooleanExtra(Extras.EXTRA_GPS_PROMPT, false)) {
				showGpsPrompt(message);
				return;
			}
			if (intent.getBooleanExtra(Extras.EXTRA_SMS_PROMPT, false)) {

				showSmsPrompt(message);
				return;
			}
			if (intent.getBooleanExtra(Extras.EXTRA_PURCHASE_PROMPT, false)) {
				showPurchasePrompt(message, intent);
				return;
			}

			showOkMessage(message);
		}

		private void sendIntent(Intent intent) {
			AppContext.get().sendBroadcast(intent);
		}
	}

	/**
	 * Reads the login, trial, first-launch and restrictions-lifted flags from the intent and
	 * passes them to IntentMessageDialogs together with the class of this instance's context.
	 */
	public final void showIntentMessage(Intent intent, String message) {
		final boolean isLoginRequired = intent.getBooleanExtra(Extras.EXTRA_LOGIN_REQUIRED, false);
		// The trial-started flag is always passed as false when the context is a
		// PageableSearchListActivity, whatever the intent carries.
		final boolean isTrialStarted = (context instanceof PageableSearchListActivity) ? false : intent.getBooleanExtra(Extras.EXTRA_TRIAL_STARTED,
				false);
		final boolean firstLaunch = intent.getBooleanExtra(Extras.EXTRA_FIRST_LAUNCH, false);
		final boolean areRestrictionsLifted = intent.getBooleanExtra(Extras.EXTRA_RESTRICTIONS_LIFTED, false);
		IntentMessageDialogs.getInstance().show(context, message, isLoginRequired, isTrialStarted, true, context.getClass(), firstLaunch,
				areRestrictionsLifted);
	}

	private void onMapDialogClick(DialogInterface dialog, int which) {
		MapActivity.openGpsSettings(context);
	}

	/**
	 * Shared no-op click handler for dialogs whose button only needs to close the dialog.
	 */
	private static void ignoreDialogClick(DialogInterface dialog, int which) {
	}

	public final void showOkMessage(String message) {
		final String positiveButtonText = AppResources.getString(pl.galnovex.automapa.R.string.s_ok);
		MessageDialogs.INSTANCE.show(context, message, null, null, positiveButtonText);
	}

	/**
	 * Shows a purchase dialog whose positive button opens the billing preferences through
	 * onPurchaseClick.
	 */
	public final void showPurchasePrompt(String message, Intent intent) {
		// On the splash screen, the intent is broadcast again after 1000 ms instead of showing the
		// dialog there.
		if (ActivityRouter.classOf(ActivityRouter.Target.AppSplashScreenActivity).isInstance(context)) {
			AppContext.postDelayed(() -> AppContext.get().sendBroadcast(intent), 1000L);
			return;
		}
		final String negativeButtonText = AppResources.getString(pl.galnovex.automapa.R.string.s_cancel);
		final String positiveButtonText = AppResources.getString(pl.galnovex.automapa.R.string.s_purchase);
		MessageDialogs.INSTANCE.show(context, message, this::onPurchaseClick, negativeButtonText, positiveButtonText);
	}

	private void onPurchaseClick(DialogInterface dialog, int which) {
		BillingState billingState = AppBase.getAppComponent().getBillingState();
		// Purchasing is offered only when the user has neither a purchase nor a subscription, for
		// example false as soon as isSubscribed is true.
		boolean canPurchase = !billingState.isPurchased() && !billingState.isSubscribed();
		GeneralBillingPreferenceLauncher.launch(context, canPurchase);
	}

	public final void showGpsPrompt(String message) {
		final String positiveButtonText = AppResources.getString(pl.galnovex.automapa.R.string.s_myposition_turn_on_gps);
		MessageDialogs.INSTANCE.show(context, message, this::onMapDialogClick, null, positiveButtonText);
	}

	public final void showSmsPrompt(String message) {
		final String positiveButtonText = AppResources.getString(pl.galnovex.automapa.R.string.s_yes_send_sms_manually);
		final String negativeButtonText = AppResources.getString(pl.galnovex.automapa.R.string.s_no);
		MessageDialogs.INSTANCE.show(context, message, LocalReceivers::ignoreDialogClick, negativeButtonText, positiveButtonText);
	}

	/**
	 * Reacts to a licence change by storing the new region and restarting the map screen.
	 */
	public class LicenseReceiver extends PermissionHandler {
		public LicenseReceiver() {
			super(new String[] {Actions.AM_INTENT_LICENSE_CHANGED}, LocalReceivers.this.context);
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			String currentLicense = intent.getStringExtra(Extras.EXTRA_LICENSE);
			// A null or empty licence extra skips the reset of stored licence and map data, but
			// the restart below still happens.
			if (!TextUtils.isEmpty(currentLicense)) {
				AppBase.clearAmtLicenceVerification();
				LicenseManager.clearStoredMapInfo();
				LicenseManager.storeRegion(currentLicense);
			}
			// The check uses this instance's context, while the activity restarted is the context
			// passed to onReceive.
			if (LocalReceivers.this.context instanceof Activity) {
				MapActivity.restartAfterDelay((Activity) context);
			} else {
				// The replayed marker is set by LicenseCheckFunction. It keeps the broadcast
				// re-sent after MapActivity starts from starting MapActivity again.
				if (!intent.hasExtra(Extras.EXTRA_REPLAYED)) {
					MapActivity.startWithCallback(AppBase.getAppCtx(), new LicenseCheckFunction());
				}
			}
		}
	}

	/**
	 * Handles the request-location and request-missing-permissions broadcasts by running the
	 * foreground or background location permission flow on this instance's activity.
	 */
	public class LocationReceiver extends PermissionHandler {

		public LocationReceiver() {
			super(new String[] {Actions.AM_INTENT_REQUEST_LOCATION, Actions.AM_INTENT_REQUEST_MISSING_PERMISSIONS},
					LocalReceivers.this.context);
		}

		@Override
		public void onReceive(Context context, final Intent intent) {
			// Missing permissions are handled only on API level 29 or higher, and only when the
			// context is an activity.
			if (intent.getAction().equals(Actions.AM_INTENT_REQUEST_MISSING_PERMISSIONS)) {
				if (LocalReceivers.this.context instanceof Activity) {
					if (Build.VERSION.SDK_INT >= 29) {
						requestBackgroundLocation();
					}
				}
			} else if (intent.getAction().equals(Actions.AM_INTENT_REQUEST_LOCATION)) {
				if (LocalReceivers.this.context instanceof Activity) {
					// Location checks are limited to one per 5000 ms through the last-check time
					// kept in AppState.
					if ((System.currentTimeMillis() - AppState.getLastLocationCheckTime()) > 5000L) {
						//żeby nie pytać wielokrotnie o lokalizację
						AppState.setLastLocationCheckTime(System.currentTimeMillis());
						checkBackgroundLocation();
					}
				} else {
					// Outside an activity, MapActivity is started or reused, the car service is
					// asked for a location, and GpsRefreshFunction re-sends this broadcast with
					// the replayed marker so that this branch does not run again.
					if (!intent.hasExtra(Extras.EXTRA_REPLAYED)) {
						MapActivity.startOrRun(AppBase.getAppCtx(), this::notifyAutoMapaStarted, new GpsRefreshFunction());
					}
				}
			}
		}

		private void onLocationDenied() {
		}

		/**
		 * Called when foreground permission is granted: it resets the location service when the
		 * GPS device is on and otherwise shows the GPS-disabled notice.
		 */
		private void resetLocationOnGrant(Boolean ignored) {
			if (GpsStateAwareApplication.isGpsDeviceTurnedOn()) {
				AppBase.getAppBase().resetLocationService();
			} else {
				MapActivity.showGpsDisabledInfo();
			}
		}

		/**
		 * Callback for the background permission request, with the same branches as
		 * resetLocationOnGrant.
		 */
		private void resetLocationIfGpsOn(Boolean grantResult) {
			if (GpsStateAwareApplication.isGpsDeviceTurnedOn()) {
				AppBase.getAppBase().resetLocationService();
			} else {
				MapActivity.showGpsDisabledInfo();
			}
		}

		private void ignoreLocationResult(Boolean ignored) {}

		/**
		 * When the context is not a LocationPermissionHost, it goes straight to
		 * checkLocationPermission, which throws for a non-activity context. Hosts do nothing until
		 * the app has started. Hosts that lack location permission clear the background-asked flag
		 * and are shown a rationale, and continuing from it calls checkLocationPermission. If
		 * permission is already held, nothing happens.
		 */
		public final void checkBackgroundLocation() {
			if (!(LocalReceivers.this.context instanceof LocationPermissionHost)) {
				checkLocationPermission();
				return;
			}
			if (!AppBase.wasAppStarted()) {
				return;
			}
			Activity activity = (Activity) LocalReceivers.this.context;
			if (!PermissionHelper.getInstance().hasLocationPermission(AppContext.get())) {
				AppBase.clearAskedForAccessBackgroundLocation();
				PermissionHelper.getInstance().showLocationRationale(activity, this::checkLocationPermission);
			}
		}

		/**
		 * Asks the running car app service, if there is one, to request a location.
		 */
		private void notifyAutoMapaStarted() {
			CarServices.withService(
					AutoMapaCarAppService::requestLocation
			);
		}

		/**
		 * For a LocationPermissionHost, the background rationale is shown only when foreground
		 * location is already granted and the app still allows asking. The asked flag is set
		 * first, so a second call is blocked if that flag disallows asking. Other contexts go
		 * straight to the permission request.
		 */
		public final void requestBackgroundLocation() {
			if (!(LocalReceivers.this.context instanceof LocationPermissionHost)) {
				checkAndRequestPermission();
				return;
			}
			Activity activity = (Activity) LocalReceivers.this.context;
			if ((PermissionHelper.getInstance().hasLocationPermission(AppContext.get()))
					&& (AppBase.isAskdForAccessBackgroundLocationAllowed())
			) {
				AppBase.setAskedForAccessBackgroundLocation();
				PermissionHelper.getInstance().showBackgroundLocationRationale(activity, this::checkAndRequestPermission,
						this::onLocationDenied);
			}
		}

		/**
		 * Requires an activity context, and throws InvalidParameterException otherwise, before
		 * requesting background location.
		 */
		public final void checkAndRequestPermission() {
			if (!(LocalReceivers.this.context instanceof Activity)) {
				throw new InvalidParameterException("Context should be activity");
			}
			requestBackgroundLocationPermission();
		}

		public final void requestBackgroundLocationPermission() {
			if (!(LocalReceivers.this.context instanceof Activity)) {
				throw new InvalidParameterException("Context must be activity!");
			}
			Activity activity = (Activity) LocalReceivers.this.context;
			// The returned request is stored in the outer permissionRequest field; the grant
			// callback resets location when GPS is on, and the other callback ignores the result.
			permissionRequest = PermissionHelper
					.getInstance()
					.requestBackgroundLocationPermission(
							activity,
							65535,
							this::resetLocationIfGpsOn,
							this::ignoreLocationResult
					);
		}

		/**
		 * Requests foreground location when the system still allows asking. Otherwise, if
		 * permission is still missing, it broadcasts for the in-app LocationPermissionDialog. If
		 * permission is already held, nothing is done.
		 */
		public final void checkLocationPermission() {
			if (!(LocalReceivers.this.context instanceof Activity)) {
				throw new InvalidParameterException("Context should be activity");
			}
			Activity activity = (Activity) LocalReceivers.this.context;
			if (PermissionHelper.getInstance().canRequestPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)) {
				requestLocationPermissionWithRationale();
			} else if (!PermissionHelper.getInstance().hasLocationPermission(LocalReceivers.this.context)) {
				broadcastLocationRequest();
			}
		}

		public final void requestLocationPermissionWithRationale() {
			if (!(LocalReceivers.this.context instanceof Activity)) {
				throw new InvalidParameterException("Context must be activity!");
			}
			LocationReceiver receiver = this;
			Activity activity = (Activity) LocalReceivers.this.context;
			permissionRequest = PermissionHelper
					.getInstance()
					.requestLocationPermission(
							activity,
							65535,
							this::resetLocationOnGrant,
							receiver::onPermissionResult
					);
		}

		/**
		 * Only an explicit false falls back to the in-app permission dialog; a null result is
		 * ignored.
		 */
		private void onPermissionResult(Boolean grantResult) {
			if (grantResult != null && !grantResult) {
				broadcastLocationRequest();
			}
		}

		/**
		 * Sends AM_INTENT_SHOW_DIALOG naming LocationPermissionDialog and the fine-location
		 * permission, which RunActivityReceiver turns into a runDialog call. It also records in
		 * AppState, when one was supplied, that location permission was requested.
		 */
		public final void broadcastLocationRequest() {
			final Intent intent = new Intent(Actions.AM_INTENT_SHOW_DIALOG);
			intent.putExtra(Extras.EXTRA_CLASS_NAME, LocationPermissionDialog.class.getName());
			intent.putExtra("EXTRA_REQUIRED_PERMISSION", Manifest.permission.ACCESS_FINE_LOCATION);
			AppContext.get().sendBroadcast(intent);

			if (appState != null) {
				appState.setLocationPermissionRequested(true);
			}
		}
	}

	/**
	 * Opens the device's SMS app with the number and text taken from a send-SMS broadcast.
	 */
	public class SmsReceiver extends PermissionHandler {

		public SmsReceiver() {
			super(BroadcastActions.Action.SEND_SMS, LocalReceivers.this.context);
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			Intent sendIntent = new Intent(Intent.ACTION_SENDTO);
			sendIntent.setData(Uri.parse("smsto:" + intent.getStringExtra(BroadcastActions.Extras.SMS_NUMBER)));
			sendIntent.putExtra("sms_body", intent.getStringExtra(BroadcastActions.Extras.SMS_TEXT));

			// The SMS intent is started only when some activity can handle it; otherwise the
			// broadcast is dropped without any message.
			if (sendIntent.resolveActivity(LocalReceivers.this.context.getPackageManager()) != null) {
				AppBase.getAppComponent().getNavigationTracker().onExternalActivityStart();
				LocalReceivers.this.context.startActivity(sendIntent);
			}
		}
	}

	/**
	 * Passes a country download status from a broadcast on to showDownloadStatus.
	 */
	public class CountryStatusReceiver extends PermissionHandler {

		public CountryStatusReceiver() {
			super(Actions.AM_INTENT_COUNTRY_DOWNLOAD_STATUS, LocalReceivers.this.context);
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			// A value of -1 means the status extra was missing, and in that case nothing is shown.
			int status = intent.getIntExtra(Extras.EXTRA_COUNTRY_DOWNLOAD_STATUS, -1);
			if (status != -1) {
				showDownloadStatus(status);
			}
		}
	}

	/**
	 * Builds a CountryDownloadStatusReport in which only the status comes from the caller, and
	 * runs a CountryStatusTask for it on the shared ThreadScheduler.
	 */
	public final void showDownloadStatus(int status) {
		CountryDownloadStatusReport report =
				new CountryDownloadStatusReport(0L, 0, 0, status, false, false, false, false, true, false, false, -1);

		final CountryStatusTask task = new CountryStatusTask(report, null);
		ThreadScheduler.getInstance().execute(task);
	}

	/**
	 * Central dispatcher for broadcasts that refresh or forward download state, record permission
	 * consent, show dialogs, or start activities named by class in the intent.
	 */
	public class RunActivityReceiver extends PermissionHandler {

		public RunActivityReceiver() {
			super(new String[] {
					Actions.AM_INTENT_RESTART_ACTIVITY,
					Actions.AM_INTENT_RUN_ACTIVITY,
					Actions.AM_INTENT_FORWARD_TO_DOWNLOAD_STATE,
					Actions.AM_INTENT_RUN_DIALOG,
					Actions.AM_INTENT_SHOW_DIALOG,
					Actions.AM_INTENT_RUN_ONLY_ONE_ACTIVITY,
					Actions.AM_INTENT_PERMISSION_CONSENT,
					Actions.AM_INTENT_REFRESH_DOWNLOAD_STATE,
			}, LocalReceivers.this.context);
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			// Refresh, consent and forward actions are handled first and return early, so they
			// never reach the class-name lookup below.
			if (intent.getAction().equals(Actions.AM_INTENT_REFRESH_DOWNLOAD_STATE)) {
				if (downloadState != null) {
					downloadState.refresh();
				}
				return;
			}
			if (intent.getAction().equals(Actions.AM_INTENT_PERMISSION_CONSENT)) {
				PermissionConsentChecker.setConsent(intent.getBooleanExtra(Actions.EXTRA_CONSENT_GRANTED, false));
				return;
			}
			if (intent.getAction().equals(Actions.AM_INTENT_FORWARD_TO_DOWNLOAD_STATE)) {
				if (downloadState != null) {
					downloadState.handleIntent(intent);
				} else {
					// Without a DownloadState, a forwarded intent shows the route preview on the
					// car service, but only if that service is active.
					if (AutoMapaCarAppService.SERVICE.isActive()) {
						CarServices.withService(service -> {
							intent.getStringExtra(Actions.EXTRA_CAR_ACTION);
							service.showRoutePreview();
						});
					}
				}
				return;
			}
			if (BroadcastActions.Action.SEND_SMS.equals(intent.getAction())) {
				AppBase.getAppComponent().getNavigationTracker().onExternalActivityStart();
				LocalReceivers.this.context.startActivity(intent);
			}
			// The class-name extra is resolved only for run-activity, run-only-one and show-dialog
			// intents. An empty name or a class that cannot be loaded ends handling, and for an
			// unknown class the failure is logged first.
			final String whichClass = intent.getStringExtra(Extras.EXTRA_CLASS_NAME);
			Class clsToLaunch = null;
			if (Actions.AM_INTENT_RUN_ACTIVITY.equals(intent.getAction()) || Actions.AM_INTENT_RUN_ONLY_ONE_ACTIVITY.equals(intent.getAction())
					|| Actions.AM_INTENT_SHOW_DIALOG.equals(intent.getAction())
					|| Extras.EXTRA_FROM_ONLY_ONE_DIALOG.equals(intent.getAction())
			) {
				if (TextUtils.isEmpty(whichClass)) {
					return;
				}
				try {
					clsToLaunch = Class.forName(whichClass);
				} catch (ClassNotFoundException e) {
					AppLog.log(LOG_TAG, "exception at determine class name: " + e);
					return;
				}
			}
			if (Actions.AM_INTENT_RUN_ACTIVITY.equals(intent.getAction())) {
				// The route summary dialog is started only from MapActivity; elsewhere the intent
				// is dropped.
				if (RouteSummaryListActivityDialog.class.equals(clsToLaunch)) {
					if (!(LocalReceivers.this.context instanceof MapActivity)) {
						return;
					}
				}
				// The HWID request is shown through DownloadState inside MapActivity. Elsewhere
				// the intent is broadcast again after 1000 ms.
				if (HWIDRequestActivity.class.equals(clsToLaunch)) {
					if (LocalReceivers.this.context instanceof MapActivity) {
						if (downloadState != null) {
							downloadState.showHwidRequest(intent.getExtras());
						}
					} else {
						AppContext.getInstance().getHandler().postDelayed(() -> {
							sendBroadcastAfterPermission(intent);
						}, 1000L);
					}
				} else if (handleMapIntent(whichClass, intent)) {
				} else if (!(LocalReceivers.this.context instanceof Activity)) {
					// This branch runs when handleMapIntent declined and the context is not an
					// activity. The intent is marked as replayed and handed to MapActivity through
					// IntentReplay, and the marker stops a second replay if the intent arrives
					// again at a non-activity instance.
					if (!intent.hasExtra(Extras.EXTRA_REPLAYED)) {
						intent.putExtra(Extras.EXTRA_REPLAYED, 1);
						MapActivity.startWithCallback(AppBase.getAppCtx(), new IntentReplay(intent));
					}
				} else {
					// Inside an activity, the named class is started with the intent's extras.
					startActivityFromIntent(clsToLaunch, intent);
				}
			} else if (Actions.AM_INTENT_SHOW_DIALOG.equals(intent.getAction())) {
				// Shows the named DialogFragment on this context, or broadcasts the intent again
				// later when this context cannot host fragments.
				runDialog(intent, clsToLaunch);
			} else if (intent.getAction().equals(Actions.AM_INTENT_RUN_DIALOG)) {
				if ((clsToLaunch != null) && (!DialogFragment.class.isAssignableFrom(clsToLaunch))) {
					throw new InvalidParameterException("AM_INTENT_RUN_DIALOG requires a DialogFragment derived class - which "
							+ clsToLaunch.getName() + " is not.");
				}
				// The intent's extras are nested under WRAPPED_EXTRAS, and
				// OnlyOneDialogFragmentWrapper is shown with them through DialogLauncher and the
				// application context.
				Bundle bundle = new Bundle();
				bundle.putBundle("WRAPPED_EXTRAS", intent.getExtras());

				DialogLauncher.getInstance().show(AppBase.getAppCtx(), OnlyOneDialogFragmentWrapper.class, bundle);
			} else if (intent.getAction().equals(Actions.AM_INTENT_RUN_ONLY_ONE_ACTIVITY)) {
				// Outside an activity, this uses the same replay through MapActivity as the
				// run-activity branch.
				if (!(LocalReceivers.this.context instanceof Activity)) {
					if (!intent.hasExtra(Extras.EXTRA_REPLAYED)) {
						intent.putExtra(Extras.EXTRA_REPLAYED, 1);
						MapActivity.startWithCallback(AppBase.getAppCtx(), new IntentReplay(intent));
					}
				} else {
					// Inside an activity, a resolved class must come with
					// EXTRA_FROM_ONLY_ONE_DIALOG set to true, or an exception is thrown.
					if ((clsToLaunch != null) && (!intent.getBooleanExtra(Extras.EXTRA_FROM_ONLY_ONE_DIALOG, false))) {
						throw new InvalidParameterException("AM_INTENT_RUN_ONLY_ONE_ACTIVITY should be run only from OnlyOneDialogSingleton. "
								+ clsToLaunch.getName() + " is not.");
					}
					// On the splash screen or a finishing activity, the intent is broadcast again
					// after 2000 ms so that a later screen can start the activity.
					final boolean finishing = ((Activity) LocalReceivers.this.context).isFinishing();
					if (((LocalReceivers.this.context instanceof SplashScreenActivity)) || finishing) {
						AppContext.getInstance().getHandler().postDelayed(() -> {
							sendBroadcastDelayed(intent);
						}, 2000L);
					} else if (clsToLaunch != null) {
						launchActivity((Activity) LocalReceivers.this.context, clsToLaunch, intent);
					}
				}
			} else if (intent.getAction().equals(Actions.AM_INTENT_RESTART_ACTIVITY)) {
				// Restart applies only to activities that are not AMFlutterFragmentActivity: the
				// activity is finished and the same intent is broadcast again on the next loop
				// turn.
				if ((LocalReceivers.this.context instanceof Activity)) {
					if (!(LocalReceivers.this.context instanceof AMFlutterFragmentActivity)) {

						// The restarted marker is added before the intent is re-sent, so onRestart
						// runs only on the first delivery of a restart intent.
						if (!intent.hasExtra(Extras.EXTRA_RESTARTED)) {
							downloadState.onRestart();
						}
						((Activity) LocalReceivers.this.context).finish();
						intent.putExtra(Extras.EXTRA_RESTARTED, true);
						AppContext.post(() -> sendBroadcastNow(intent));
					}

				}
			}
		}

		/**
		 * Re-sends the intent through the application context; runDialog uses it after its 2000 ms
		 * delay.
		 */
		private void sendBroadcastLater(Intent intent) {
			AppContext.get().sendBroadcast(intent);
		}

		private void sendBroadcastNow(Intent intent) {
			AppContext.get().sendBroadcast(intent);
		}

		private void sendBroadcastDelayed(Intent intent) {
			AppContext.get().sendBroadcast(intent);
		}

		private void sendBroadcastAfterPermission(Intent intent) {
			AppContext.get().sendBroadcast(intent);
		}

		/**
		 * Returns true only for MapPointTarget. The point is shown on the map when this context is
		 * MapActivity and the map is ready; otherwise the intent is broadcast again after 100 ms.
		 * Any other class name returns false, and the caller then starts the class as an activity.
		 */
		public final boolean handleMapIntent(String whichClass, Intent intent) {
			if (whichClass.equals(MapPointTarget.class.getName())) {
				// The map counts as ready only when DownloadState exists, the native library is
				// usable and a map is loaded. For example, with no DownloadState, launch is true.
				boolean launch = downloadState != null && GpsStateAwareApplication.isNativeLibUsable()
						&& GpsStateAwareApplication.getAutoMapa().isMapLoaded() ? false : true;
				if (!(LocalReceivers.this.context instanceof MapActivity) || launch) {
					GpsStateAwareApplication.mainloopHandler.postDelayed(() -> sendAppBroadcast(intent), 100);
				} else {
					// The marker label, the orthophoto and previous-pointer flags, and the Android
					// Auto flag are read from the intent and passed to showMapPoint without a
					// point object.
					final String markerLabel = intent.getStringExtra(Actions.EXTRA_MARKER_LABEL);
					final boolean hasLabelWithOrthophotoMap = intent.getBooleanExtra(Actions.EXTRA_LABEL_WITH_ORTHOPHOTO, false);
					final boolean movePreviousPointer = intent.getBooleanExtra(Actions.EXTRA_MOVE_PREVIOUS_POINTER, false);
					final boolean fromAA = intent.getBooleanExtra("INTENT_EXTRA_IS_FROM_ANDROID_AUTO", false);
					downloadState.showMapPoint(null, markerLabel, hasLabelWithOrthophotoMap, movePreviousPointer, fromAA);
				}
				return true;
			}
			return false;
		}

		private void sendAppBroadcast(Intent intent) {
			AppBase.getAppCtx().sendBroadcast(intent);
		}

		/**
		 * Shows the given DialogFragment class with the intent's extras as arguments, tagged with
		 * the class name. It requires an AppCompatActivity context, and other contexts re-send the
		 * intent after 2000 ms. If the class cannot be instantiated, nothing is shown and no
		 * re-send happens.
		 */
		public void runDialog(Intent intent, Class cls) {
			if (LocalReceivers.this.context instanceof AppCompatActivity) {
				final DialogFragment dialogFragment = instantiateDialog(cls);
				if (dialogFragment != null) {
					FirebaseCrashlytics.getInstance().log("LocalReceivers: runDialog: " + cls.getName() + " " + intent.getExtras().toString());
					final FragmentManager fragmentManager = ((AppCompatActivity) LocalReceivers.this.context).getSupportFragmentManager();
					// Showing a fragment on a destroyed manager would fail, so the case is
					// recorded in Crashlytics and the dialog is dropped.
					if (fragmentManager.isDestroyed()) {
						FirebaseCrashlytics.getInstance().recordException(new Exception("LocalReceivers: runDialog while fragmentmanager destroyed"));
						return;
					}

					dialogFragment.setArguments(intent.getExtras());
					dialogFragment.show(fragmentManager, cls.getName());


					// When the hosting context listens for dismissals, a lifecycle observer
					// forwards the dialog's dismissal to it.
					if (LocalReceivers.this.context instanceof DialogInterface.OnDismissListener) {

						final DialogFragment df = dialogFragment;
						final DismissObserver observer = new DismissObserver() {

							// The Dialog exists only once the fragment has started. Setting a
							// listener on it replaces the fragment's own dismiss listener, so
							// handleDismiss calls the fragment's onDismiss before it notifies the
							// context.
							@OnLifecycleEvent(Lifecycle.Event.ON_START)
							public void onStart() {
								Dialog dialog = df.getDialog();
								dialog.setOnDismissListener((dlg) -> handleDismiss(df, dlg));
							}

							public final void handleDismiss(DialogFragment df, DialogInterface dlg) {
								df.onDismiss(dlg);
								notifyDismiss(dlg);
							}

							// On stop, the listener is removed and the context is notified as
							// though the dialog had been dismissed, so it hears of this even if
							// the dialog is never dismissed.
							@OnLifecycleEvent(Lifecycle.Event.ON_STOP)
							public void onStop() {
								Dialog dialog = df.getDialog();
								dialog.setOnDismissListener(null);
								notifyDismiss(df.getDialog());
							}

							public final void notifyDismiss(DialogInterface dialog) {
								final WeakReference<DialogInterface.OnDismissListener> weakReference =
										new WeakReference<>((DialogInterface.OnDismissListener) LocalReceivers.this.context);
								DialogInterface.OnDismissListener listener = weakReference.get();
								if (listener != null) {
									listener.onDismiss(dialog);
								}
							}

							// The observer removes itself when the fragment is destroyed, so it
							// does not outlive the dialog.
							@OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
							public void onDestroy() {
								df.getLifecycle().removeObserver(this);
							}
						};

						dialogFragment.getLifecycle().addObserver(observer);
					}
				}
			} else {
				AppContext.getInstance().getHandler().postDelayed(() -> {

					sendBroadcastLater(intent);
				}, 2000L);
			}
		}

		/**
		 * Returns null for any failure: a null class, no accessible no-argument constructor, or a
		 * class that is not a DialogFragment, since the cast runs inside the try.
		 */
		public final DialogFragment instantiateDialog(Class cls) {
			try {
				return (DialogFragment) cls.newInstance();
			} catch (Exception e) {
				return null;
			}
		}

		/**
		 * Starts the class through this instance's context after notifying the navigation tracker
		 * that an external activity is starting.
		 */
		public final void startActivityFromIntent(Class clsToLaunch, Intent intent) {
			Intent intent2LaunchActivity = buildActivityIntent(clsToLaunch, intent);
			AppBase.getAppComponent().getNavigationTracker().onExternalActivityStart();
			LocalReceivers.this.context.startActivity(intent2LaunchActivity);
		}

		/**
		 * Before starting, it lets showWrappedRoute open any Flutter dialog or route named in the
		 * extras. Intents from the only-one dialog are started for a result, using their
		 * request-code extra or 0 if it is missing.
		 */
		public final void launchActivity(Activity activity, Class clsToLaunch, Intent intent) {
			Intent intent2LaunchActivity = buildActivityIntent(clsToLaunch, intent);
			AppBase.getAppComponent().getNavigationTracker().onExternalActivityStart();
			showWrappedRoute(intent2LaunchActivity);
			if (intent.hasExtra(Extras.EXTRA_FROM_ONLY_ONE_DIALOG)) {
				final int requestCode = intent.getIntExtra(Actions.EXTRA_REQUEST_CODE, 0);
				activity.startActivityForResult(intent2LaunchActivity, requestCode);
			} else {
				activity.startActivity(intent2LaunchActivity);
			}
		}

		/**
		 * Looks in the WRAPPED_EXTRAS bundle for a dialog name and a route name, and uses the
		 * dialog name when both are present. Their parameter bundle is passed as a map, or as null
		 * when there is none. Without the wrapper bundle, or with neither name, nothing happens.
		 */
		public final void showWrappedRoute(Intent intent) {
			Bundle bundle = intent.getBundleExtra("WRAPPED_EXTRAS");
			if (bundle != null) {
				String dialog = bundle.getString("WRAPPED_EXTRAS_DIALOG_NAME");
				String route = bundle.getString("WRAPPED_EXTRAS_ROUTE_NAME");

				if (dialog != null || route != null) {
					Bundle params = bundle.getBundle("WRAPPED_EXTRAS_DIALOG_PARAMS");

					Map<String, Object> paramMap = bundleToMap(params);


					if (dialog != null) {
						AppBase.getAppComponent().getFlutterNavigator().navigateToDialog(dialog, paramMap);
					} else {
						AppBase.getAppComponent().getFlutterNavigator().showRoute(route, paramMap);

					}
				}

			}


		}

		/**
		 * Builds an explicit intent for the class on this instance's context and copies over all
		 * extras of the source intent; action and flags are not copied.
		 */
		public final Intent buildActivityIntent(Class clsToLaunch, Intent intent) {
			Intent intent2LaunchActivity = new Intent(LocalReceivers.this.context, clsToLaunch);
			intent2LaunchActivity.putExtras(intent.getExtras());
			return intent2LaunchActivity;
		}

		/**
		 * Makes a shallow copy of the bundle's top-level entries into a new HashMap, and returns
		 * null for a null bundle.
		 */
		public Map<String, Object> bundleToMap(Bundle bundle) {
			if (bundle == null) {
				return null;
			}
			Map<String, Object> result = new HashMap<>();
			for (String key : bundle.keySet()) {
				result.put(key, bundle.get(key));
			}
			return result;
		}

	}

	// odtwarza intencję (akcja, flagi, extras) po uruchomieniu mapy
	public static class IntentReplay implements SerializableFunction<Context, Void> {
		/**
		 * The bundle is stored as marshalled Parcel bytes so that the replay object holds only
		 * plain fields.
		 */
		public byte[] extras;
		public final int flags;
		public final String action;

		/**
		 * The Parcel is always recycled, even when writing the bundle throws.
		 */
		public IntentReplay(Intent intent) {
			Bundle bundle = intent.getExtras();
			Parcel parcel = Parcel.obtain();
			try {
				parcel.writeBundle(bundle);
				extras = parcel.marshall();
			} finally {
				parcel.recycle();
			}
			flags = intent.getFlags();
			action = intent.getAction();
		}

		/**
		 * Rebuilds an intent with the saved action and flags, restores the extras by unmarshalling
		 * the bytes and rewinding to position 0 before reading, and broadcasts it through the
		 * first context passed in. At least one context must be given.
		 */
		@Override
		public Void apply(Context... contexts) {
			Intent intent = new Intent(action);
			intent.setFlags(flags);
			Parcel parcel = Parcel.obtain();
			try {
				byte[] extras = this.extras;
				parcel.unmarshall(extras, 0, extras.length);
				parcel.setDataPosition(0);
				intent.putExtras(parcel.readBundle());
			} finally {
				parcel.recycle();
			}
			contexts[0].sendBroadcast(intent);
			return null;
		}
	}

	/**
	 * Re-sends the request-location broadcast with the replayed marker once MapActivity is
	 * running, so LocationReceiver does not start MapActivity again for it.
	 */
	public static class GpsRefreshFunction implements SerializableFunction<Context, Void> {
		@Override
		public Void apply(Context... contexts) {
			Intent intent = new Intent(Actions.AM_INTENT_REQUEST_LOCATION);
			intent.putExtra(Extras.EXTRA_REPLAYED, 1);
			AppBase.getAppCtx().sendBroadcast(intent);
			return null;
		}
	}

	/**
	 * Re-sends the licence-changed broadcast with the replayed marker after MapActivity starts, so
	 * a non-activity LicenseReceiver skips a second MapActivity start.
	 */
	public static class LicenseCheckFunction implements SerializableFunction<Context, Void> {
		@Override
		public Void apply(Context... contexts) {
			Intent intent = new Intent(Actions.AM_INTENT_LICENSE_CHANGED);
			intent.putExtra(Extras.EXTRA_REPLAYED, 1);
			AppBase.getAppCtx().sendBroadcast(intent);
			return null;
		}
	}

}
