/*
 * Shared delegate that host activities hold for behaviour common to all screens. Its constructor
 * sets up the window, and the host forwards lifecycle, key, touch and permission-result callbacks
 * to it. On resume it registers a fixed set of helpers and inner broadcast receivers with the
 * application-wide GlobalReceiver, and on pause it removes them. The inner receivers turn app
 * broadcasts into dialogs, activity or dialog launches, permission requests, SMS intents and
 * licence-driven restarts. State carried across calls includes the settings subscription, a
 * one-shot permission callback, and a reset-location flag kept through saved instance state.
 */
package pl.galnovex.common.util.activity;

import androidx.fragment.app.DialogFragment;
import android.preference.PreferenceManager;
import pl.galnovex.common.settings.SettingsKeys;

import java.util.Objects;
import pl.galnovex.common.settings.SettingsValues;
import pl.galnovex.common.util.PrefKeys;
import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import java.lang.ref.WeakReference;
import java.security.InvalidParameterException;

import pl.galnovex.automapa.R;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.address.activity.PageableSearchListActivity;
import pl.galnovex.common.component.GestureOverlayViewEx;
import pl.galnovex.common.configuration.hwidRequest.ui.HWIDRequestActivity;
import pl.galnovex.common.dialog.RateDialog;
import pl.galnovex.common.info.SplashScreenActivity;
import pl.galnovex.common.jni.CountryDownloadStatusReport;
import pl.galnovex.common.map.ui.MapActivity;
import pl.galnovex.common.map.ui.dialog.OnlyOneDialogFragmentWrapper;
import pl.galnovex.common.route.routesummary.RouteSummaryListActivityDialog;
import pl.galnovex.common.searchwindow.view.SearchActivity;
import pl.galnovex.common.settings.general.billing.launcher.GeneralBillingPreferenceLauncher;

import unnamed.PermissionChecker;
import androidx.lifecycle.LifecycleOwner;
import unnamed.DownloadSource;
import unnamed.PreferenceStore2;
import unnamed.AlertDialogs;
import unnamed.SmsSender;
import unnamed.OnLifecycleEvent;
import unnamed.DownloadStatusEvent;
import unnamed.FragmentManager;
import unnamed.LicenseManager.LicenseInfo;
import unnamed.AppConfig;
import unnamed.Subscription;
import unnamed.BillingStateChecker;
import unnamed.DialogNavigator;
import unnamed.Lifecycle;
import unnamed.GestureMoveListener;
import unnamed.SearchHelper;
import unnamed.ListFinishHelper;
import unnamed.ResultHandler;
import unnamed.KeyEventHandler;
import unnamed.ActivityInfo;
import unnamed.TimeHelper;
import unnamed.LocationHelper;
import unnamed.UiHelper;
import unnamed.PermissionHelper;
import unnamed.AutoMapaUtilsKt;
import unnamed.GlobalReceiver;
import unnamed.MapHelper;
import unnamed.MapOverlayHelper;
import unnamed.RouteHelper;
import unnamed.DialogHelper;
import unnamed.SettingsHelper;
import unnamed.GpsHelper;
import unnamed.ServiceHelper;
import unnamed.Receivers;
import unnamed.SettingsProvider;
import unnamed.ActionBarHolder;
import unnamed.MessageDisplayer;
import unnamed.LicenseManager;
import unnamed.AppResources;
import unnamed.ActivityLifecycleListener;
import unnamed.AppLogger2;
import unnamed.AppContext;
import unnamed.VoiceRecognitionActivity;
import unnamed.SettingsActivityResolver;
import unnamed.PermissionHandler;
import unnamed.StartupTracker;
import androidx.lifecycle.LifecycleObserver;
import unnamed.LicenceRedirector;
import unnamed.EventBus2;

/**
 * A must be both an Activity and an ActivityInfo, because getTitleKey and getTypeKey from
 * ActivityInfo are used in onPause and checkLocationPermission.
 */
public class BaseActivityObject<A extends Activity & ActivityInfo> implements ActivityLifecycleListener {
   public static final String TAG = AppLogger2.getTag(BaseActivityObject.class);
   public final A         activity;
   /**
    * Decides two things: whether setupWindow requests the custom-title feature, and whether
    * getWindowFeatureHelper returns a helper at all.
    */
   public boolean         windowFeatureEnabled;
   /**
    * Set only by inflateWithGestures or wrapWithGestures when a gesture listener exists, and
    * replaced on each such call; otherwise it stays null.
    */
   public GestureOverlayViewEx    gestureOverlay;
   /**
    * Restored from the saved-state bundle in the constructor and written back in
    * onSaveInstanceState. onResume consumes it and clears it, so a reset is attempted at most once
    * per restore.
    */
   public boolean resetLocationOnResume;
   public ActionBarHolder<A> windowFeatureHelper;
   public GestureMoveListener gestureMoveListener;

   /**
    * Value passed to Window.setFeatureInt for FEATURE_CUSTOM_TITLE the first time
    * getWindowFeatureHelper initializes the title.
    */
   public final int        featureId;
   public KeyEventHandler keyHandler;
   public AppConfig       config;
   /**
    * Subscription to the settings stream, created by initReceivers and disposed there before it is
    * replaced, and again in onDestroy. Disposing does not null the reference.
    */
   public Subscription    locationSubscription;

   /**
    * One-shot callback: onRequestPermissionsResult invokes it once and then clears it. It is
    * filled through setPermissionCallbackFor by LocationPermissionReceiver.
    */
   public PermissionHelper.PermissionCallback permissionCallback;
   public final SettingsProvider settingsProvider;

   /**
    * config and settingsProvider are assigned before setupWindow runs, because setupWindow calls
    * initReceivers, which subscribes through settingsProvider. windowFeatureEnabled must also be
    * set by then, since it picks the requested window feature.
    */
   public BaseActivityObject(A activity,
                             boolean windowFeatureEnabled,
                             GestureMoveListener gestureMoveListener,
                             int featureId,
                             SettingsProvider settingsProvider,
                             AppConfig config, Bundle savedInstanceState) {
      this.activity = activity;
      this.windowFeatureEnabled = windowFeatureEnabled;
      this.gestureMoveListener = gestureMoveListener;
      this.featureId = featureId;
      this.config = config;
      keyHandler = new KeyEventHandler(activity);
      windowFeatureHelper = new ActionBarHolder<>(activity);
      this.settingsProvider = settingsProvider;
      // A null bundle means a fresh start, and the flag keeps its default of false.
      if(savedInstanceState!=null)this.resetLocationOnResume =savedInstanceState.getBoolean("BaseActivityObject_resetLocationServiecesOnResume",false);
      // Runs requestWindowFeature, which Android only accepts before the activity sets its content
      // view. The constructor must therefore run before setContentView.
      setupWindow();
      // Each helper and receiver is created once here and reused for every later resume/pause
      // registration cycle of this activity.
      permissionHelper = new PermissionChecker(activity,new ResultHandler());
      locationHelper = new LocationHelper(activity, config);
      serviceHelper = new ServiceHelper(activity);
      settingsHelper = new SettingsHelper(activity);
      gpsHelper = new GpsHelper(activity, config);
      mapHelper = new MapHelper(activity);
      searchHelper = new SearchHelper(activity);
      mapOverlayHelper = new MapOverlayHelper(activity);
      uiHelper = new UiHelper(activity);
      receiverRegistry = new Receivers.Registry(activity);
      routeHelper = new RouteHelper(activity);
      dialogHelper = new DialogHelper(activity);
      gpsStateReceiver=new GpsStateReceiver();
      extrasReceiver =new ExtrasActionReceiver();
      downloadReceiver=new DownloadStatusReceiver();
      runActivityReceiver=new RunActivityReceiver();
      permissionReceiver=new LocationPermissionReceiver();
      licenceReceiver=new LicenceReceiver();
      timeHelper=new TimeHelper(activity);
      smsReceiver=new SmsReceiver();
   }

   /**
    * Each field from here down to smsReceiver is registered with the global receiver in onResume
    * and unregistered in onPause.
    */
   public PermissionChecker permissionHelper;
   public LocationHelper locationHelper;
   public ServiceHelper serviceHelper;
   public SettingsHelper settingsHelper;
   public GpsHelper gpsHelper;
   public MapHelper mapHelper;
   public SearchHelper searchHelper;
   public MapOverlayHelper mapOverlayHelper;
   public UiHelper uiHelper;
   public Receivers.Registry receiverRegistry;
   public RouteHelper routeHelper;
   public DialogHelper dialogHelper;
   public GpsStateReceiver gpsStateReceiver;
   public ExtrasActionReceiver            extrasReceiver;
   public DownloadStatusReceiver            downloadReceiver;
   public RunActivityReceiver runActivityReceiver;
   public LocationPermissionReceiver permissionReceiver;
   public LicenceReceiver licenceReceiver;
   public TimeHelper           timeHelper;
   public SmsReceiver smsReceiver;


   /**
    * Reads the stored fullscreen preference from the default SharedPreferences and combines it
    * with the value emitted by the settings stream. Example: stored false, emitted true, and
    * supportsFullscreen true give a requested result, so FLAG_FULLSCREEN is cleared and
    * FLAG_FORCE_NOT_FULLSCREEN added. Any other combination with a stored false sets the opposite
    * pair.
    */
   private void applyFullscreenFlags(Boolean settingValue) throws Exception {
      boolean value = Boolean.valueOf(
            PreferenceManager.getDefaultSharedPreferences(AppBase.getAppCtx())
                  .getBoolean(SettingsKeys.SettingsKey.fullscreenKey,
                        SettingsKeys.SettingsKey.fullscreenDefault)
      );
      if (isFullscreenRequested(value, settingValue)) {
         activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
         activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
      } else {
         activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
         activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
      }
   }

   /**
    * A true settingValue decides the result whatever the activity is. Otherwise the result is true
    * only when requestValue is true and the activity supports fullscreen. requestValue is unboxed
    * only on that second path.
    */
   public final boolean isFullscreenRequested(boolean settingValue, Boolean requestValue) {
      if (settingValue) {
         return true;
      }
      if (requestValue && AutoMapaUtilsKt.supportsFullscreen(activity)) {
         return true;
      }
      return false;
   }

   /**
    * Disposes any earlier subscription first, so calls from the constructor and again from onStart
    * leave just one live subscription. Each emission reapplies the fullscreen window flags.
    */
   public void initReceivers() {
      disposeLocationSubscription();
      locationSubscription = settingsProvider.getSettings().subscribe(mapSettings -> {
         applyFullscreenFlags(mapSettings);
      });
   }

   public boolean hasGestureListener() {
      return gestureMoveListener != null;
   }

   /**
    * Only the key code reaches the handler; the KeyEvent itself is not passed on.
    */
   public boolean onKeyDown(int keyCode, KeyEvent event) {
      return keyHandler.onKey(keyCode);
   }
   /**
    * Reports every touch event as consumed.
    */
   public boolean onTouchEvent(MotionEvent event) {
      return true;
   }

   @Override public void onDestroy() {
      disposeLocationSubscription();
   }

   /**
    * Clears the list-finish state for this screen's title key, then unregisters the same twenty
    * objects that onResume registers. The local variable shadows the field, so
    * this.receiverRegistry is the per-activity Receivers.Registry being removed from the global
    * one. AlertDialogs is paused afterwards.
    */
   @Override public void onPause() {
      ListFinishHelper.clear(activity.getTitleKey());
      GlobalReceiver receiverRegistry = getReceiverRegistry();
      receiverRegistry.unregister(permissionHelper);
      receiverRegistry.unregister(serviceHelper);
      receiverRegistry.unregister(settingsHelper);
      receiverRegistry.unregister(gpsHelper);
      receiverRegistry.unregister(mapHelper);
      receiverRegistry.unregister(locationHelper);
      receiverRegistry.unregister(searchHelper);
      receiverRegistry.unregister(mapOverlayHelper);
      receiverRegistry.unregister(uiHelper);
      receiverRegistry.unregister(this.receiverRegistry);
      receiverRegistry.unregister(routeHelper);
      receiverRegistry.unregister(dialogHelper);
      receiverRegistry.unregister(gpsStateReceiver);
      receiverRegistry.unregister(extrasReceiver);
      receiverRegistry.unregister(downloadReceiver);
      receiverRegistry.unregister(runActivityReceiver);
      receiverRegistry.unregister(permissionReceiver);
      receiverRegistry.unregister(licenceReceiver);
      receiverRegistry.unregister(timeHelper);
      receiverRegistry.unregister(smsReceiver);
      AlertDialogs.instance.pause();
   }

   /**
    * Registers the twenty helpers and receivers with the application-wide GlobalReceiver, then
    * runs the list-finish check and resumes AlertDialogs.
    */
   @Override public void onResume() {
      GlobalReceiver receiverRegistry = getReceiverRegistry();
      receiverRegistry.register(locationHelper);
      receiverRegistry.register(serviceHelper);
      receiverRegistry.register(settingsHelper);
      receiverRegistry.register(gpsHelper);
      receiverRegistry.register(mapHelper);
      receiverRegistry.register(permissionHelper);
      receiverRegistry.register(searchHelper);
      receiverRegistry.register(mapOverlayHelper);
      receiverRegistry.register(uiHelper);
      receiverRegistry.register(this.receiverRegistry);
      receiverRegistry.register(routeHelper);
      receiverRegistry.register(dialogHelper);
      receiverRegistry.register(gpsStateReceiver);
      receiverRegistry.register(extrasReceiver);
      receiverRegistry.register(downloadReceiver);
      receiverRegistry.register(runActivityReceiver);
      receiverRegistry.register(permissionReceiver);
      receiverRegistry.register(licenceReceiver);
      receiverRegistry.register(timeHelper);
      receiverRegistry.register(smsReceiver);
      checkLocationPermission();
      AlertDialogs.instance.resume();
      // The location service is reset only when location access is granted, but the flag is
      // cleared in both cases, so a denied permission does not cause retries on later resumes.
      if(resetLocationOnResume){
         if(PermissionHelper.getInstance().hasLocationAccess(activity)){
            AppBase.getAppBase().resetLocationService();
         }
         resetLocationOnResume=false;
      }
   }

   /**
    * Uses the same key that the constructor reads, so the pending-reset flag survives recreation.
    */
   @Override public void onSaveInstanceState(Bundle bundle) {
      bundle.putBoolean("BaseActivityObject_resetLocationServiecesOnResume", resetLocationOnResume);
   }

   /**
    * Notifies the activity launcher and StartupTracker, then re-subscribes to settings. That
    * replaces the subscription made in the constructor, and finally the utility start notification
    * is sent.
    */
   @Override public void onStart() {
      AppBase.getAppComponent().getActivityLauncher().onAppStart();
      StartupTracker.INSTANCE.onStart();
      initReceivers();
      AutoMapaUtilsKt.notifyStart(activity);
   }

   @Override public void onStop() {

   }

   /**
    * Safe to call repeatedly in the sense of null handling only; the field keeps the disposed
    * subscription until initReceivers replaces it.
    */
   public final void disposeLocationSubscription() {
      if (locationSubscription != null) {
         locationSubscription.dispose();
      }
   }

   @Override public void onRestart() {

   }

   /**
    * Static forwarder used by ExtrasActionReceiver to reach the outer instance.
    */
   public static void showGpsDialogFor(BaseActivityObject receiver, String msg) {
      receiver.showGpsDialog(msg);
   }

   public static void showSmsDialogFor(BaseActivityObject receiver, String msg, Intent intent) {
      receiver.showSmsDialog(msg, intent);
   }

   public static void showSettingsDialogFor(BaseActivityObject baseActivityObject, String message, Intent intent) {
      baseActivityObject.showSettingsDialog(message, intent);
   }

   /**
    * The positive button opens the GPS settings through MapActivity.openGpsSettings. No negative
    * button text is given, so only the positive action is offered.
    */
   public final void showGpsDialog(String msg) {
      final String openSettingsTxt = AppResources.getString(R.string.s_myposition_turn_on_gps);
      DialogInterface.OnClickListener onClickListener = (dialog, which) -> onGpsDialogOk(dialog, which);
      AlertDialogs.instance.show(activity, msg, onClickListener, null, openSettingsTxt);
   }

   /**
    * Order matters: the settings subscription and lock-screen and keep-screen flags are applied
    * first, and the window feature is requested last while still before any content is set.
    */
   public final void setupWindow() {
      initReceivers();
      showOverLockScreen();
      applyKeepScreenFlag();
      // With the platform values FEATURE_CUSTOM_TITLE = 7 and FEATURE_NO_TITLE = 1, the OR gives
      // 7, so the enabled case requests the custom-title feature.
      int feature = windowFeatureEnabled ? Window.FEATURE_CUSTOM_TITLE | Window.FEATURE_NO_TITLE : Window.FEATURE_NO_TITLE;
      activity.requestWindowFeature(feature);
   }

   /**
    * The boolean extra is read once, when the dialog is built. The positive button resets
    * LicenseInfo before calling SmsSender.sendManually with that flag. The "no" button has no
    * listener and just closes the dialog.
    */
   public final void showSmsDialog(String msg, Intent intent) {
      final boolean allowManualSms = intent.getBooleanExtra(PrefKeys.IntentExtras.disableMobileSubscriptionBroadcast, false);
      final String openSmsTxt = AppResources.getString(R.string.s_yes_send_sms_manually);
      final String noTxt = AppResources.getString(R.string.s_no);
      DialogInterface.OnClickListener listener = (dialog, which) -> {
         LicenseInfo.reset();
         SmsSender.sendManually(allowManualSms);
      };
      AlertDialogs.instance.show(activity, msg, listener, noTxt, openSmsTxt);
   }

   private void onGpsDialogOk(DialogInterface dialog, int which) {
      MapActivity.openGpsSettings(activity);
   }

   /**
    * When the host is the class resolved as the splash-screen activity, no dialog is shown. The
    * same intent is broadcast again after 1000 ms instead.
    */
   public final void showSettingsDialog(String msg, Intent intent) {
      if (SettingsActivityResolver.resolve(SettingsActivityResolver.names.AppSplashScreenActivity).isInstance(activity)) {

         AppContext.postDelayed(
               () -> AppContext
                     .getContext()
                     .sendBroadcast(intent),
               1000);
         return;
      }
      final String cancelTxt = AppResources.getString(R.string.s_cancel);
      final String purchaseTxt = AppResources.getString(R.string.s_purchase);
      DialogInterface.OnClickListener listener = (dialog, which) -> onSettingsDialogOk(dialog, which);
      AlertDialogs.instance.show(activity, msg, listener, cancelTxt, purchaseTxt);
   }

   /**
    * Counts the app as purchased if the download source is licensed or on trial, or if billing is
    * active, and passes the negation to the billing launcher. Example: a trial source makes
    * isCamapPurchased true, so launch receives false.
    */
   private void onSettingsDialogOk(DialogInterface dialog, int which) {
      DownloadSource source = AppBase.getAppComponent().getDownloadSource();
      boolean isCamapPurchased = source.isLicensed()
            || source.isTrial()
            || BillingStateChecker.isBillingActive();
      GeneralBillingPreferenceLauncher.launch(activity, !isCamapPurchased);
   }

   public AppConfig getConfig() {
      return config;
   }

   /**
    * Static accessors and forwarders that let inner classes and other callers reach fields or
    * methods of a given instance.
    */
   public static Activity getActivityOf(BaseActivityObject object) {
      return object.activity;
   }

   public static AppConfig getConfigOf(BaseActivityObject object) {
      return object.config;
   }

   public static void reportDownloadStatusFor(BaseActivityObject baseActivityObject, int status) {
      baseActivityObject.reportDownloadStatus(status);
   }

   /**
    * Stores the callback on the instance and returns the same object, so the result of a request
    * call can be stored and used in one expression.
    */
   public static PermissionHelper.PermissionCallback setPermissionCallbackFor(BaseActivityObject baseActivityObject, PermissionHelper.PermissionCallback permissionCallback) {
      baseActivityObject.permissionCallback = permissionCallback;
      return permissionCallback;
   }

   /**
    * Only the status varies. Every other field of the report is a fixed value, with the status in
    * the fourth constructor position, and the report is wrapped in a DownloadStatusEvent and
    * posted on EventBus2.
    */
   public final void reportDownloadStatus(int status) {
      CountryDownloadStatusReport report = new CountryDownloadStatusReport(0L, 0, 0, status, false, false, false, false,
            true, false, false, -1);
      DownloadStatusEvent event = new DownloadStatusEvent(report);
      EventBus2.getInstance().post(event);
   }

   /**
    * With no type key, every list-finish entry for this title key is finished; otherwise only the
    * entry for the title and type pair is.
    */
   public final void checkLocationPermission() {
      if (Objects.isNull(activity.getTypeKey())){
         ListFinishHelper.finishAll(activity.getTitleKey());
      }else{
         ListFinishHelper.finish(activity.getTitleKey(), activity.getTypeKey());
      }
   }
   /**
    * API 27 and later use Activity.setShowWhenLocked; older releases fall back to the window flag
    * FLAG_SHOW_WHEN_LOCKED.
    */
   public void showOverLockScreen() {
      if (Build.VERSION.SDK_INT >= 27) {
         activity.setShowWhenLocked(true);
      } else {
         activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
      }
   }

   /**
    * A null or empty class-name extra does nothing, and a class that cannot be loaded is only
    * logged. Otherwise the dialog is shown through RunActivityReceiver.runDialog.
    */
   public void runDialogFromIntent(Intent intent) {
      String className = intent.getStringExtra(PrefKeys.IntentExtras.runActivityClassName);
      if (TextUtils.isEmpty(className)) {
         return;
      }
      Class cls;
      try {
         cls = Class.forName(className);
      } catch (ClassNotFoundException e) {
         AppLogger2.log(TAG, "exception at determine class name: " + e);
         return;
      }
      RunActivityReceiver.runDialogFor(runActivityReceiver, intent, cls);
   }

   /**
    * Inflates the layout with no parent. When a gesture listener exists, the view is placed inside
    * a new GestureOverlayViewEx with gesture fading turned off, and the overlay is returned in
    * place of the inflated view.
    */
   public View inflateWithGestures(int contentView) {
      View view;
      if (gestureMoveListener != null) {
         gestureOverlay = new GestureOverlayViewEx(activity);
         gestureOverlay.setMoveListener(gestureMoveListener);
         view = activity.getLayoutInflater().inflate(contentView, null);
         gestureOverlay.addView(view);
         gestureOverlay.setFadeOffset(0);
         gestureOverlay.setFadeEnabled(false);
         view = gestureOverlay;
      } else {
         view = activity.getLayoutInflater().inflate(contentView, null);
      }
      return view;
   }

   /**
    * MapActivity hosts are skipped, so their keep-screen-on flag is left untouched here.
    */
   public void applyKeepScreenFlag() {
      if (!(activity instanceof MapActivity)) {

         if (isKeepScreenOn()) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
         } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
         }

      }
   }

   /**
    * A stored false is overwritten with true before returning. Both branches return true, and the
    * preference reads true afterwards.
    */
   public final boolean isKeepScreenOn() {
      String keepScreenOnKey = SettingsValues.GeneralSettings.generalAndroidScreenKeepOnKey;
      boolean value = PreferenceStore2.getPreferences().getBoolean(keepScreenOnKey, SettingsValues.GeneralSettings.generalAndroidScreenKeepOnDefault);
      if (value) {
         return true;
      }else{
         PreferenceStore2.putValue(keepScreenOnKey, Boolean.TRUE);
         return true;
      }
   }

   /**
    * Sets keepScreenOn on the decor view, which is separate from the window flag handled in
    * applyKeepScreenFlag.
    */
   public void setKeepScreenOn2(boolean b) {
      activity.getWindow().getDecorView().setKeepScreenOn(b);
   }

   /**
    * Same wrapping as inflateWithGestures, but for a view that already exists. Without a listener
    * the view is returned unchanged.
    */
   public View wrapWithGestures(View contentView) {
      if (gestureMoveListener != null) {
         gestureOverlay = new GestureOverlayViewEx(activity);
         gestureOverlay.setMoveListener(gestureMoveListener);
         gestureOverlay.addView(contentView);
         gestureOverlay.setFadeOffset(0);
         gestureOverlay.setFadeEnabled(false);
         return gestureOverlay;
      }
      return contentView;
   }

   /**
    * Returns the application-wide GlobalReceiver, not the per-activity receiverRegistry field.
    */
   public final GlobalReceiver getReceiverRegistry() {
      return AppBase.getGlobalReceiver();
   }

   /**
    * requestCode is ignored. Any pending callback gets the permissions and results once and is
    * then cleared, so a later result without a new request reaches nobody. The method always
    * returns true.
    */
   public boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
      if (permissionCallback != null) {
          permissionCallback.accept(permissions, grantResults);
          permissionCallback = null;
      }
      return true;
   }
   /**
    * Listens for downloadCompletedAction. It acts only once the map is loaded and only for
    * broadcasts stamped no earlier than the last splash-screen start. A missing stamp defaults to
    * 0, so it is ignored whenever the last start time is positive.
    */
   public class GpsStateReceiver extends PermissionHandler {
      public GpsStateReceiver() {
         super(PrefKeys.IntentActions.downloadCompletedAction, activity);
      }

      @Override
      public void onReceive(Context context, Intent intent) {
         if (!GpsStateAwareApplication.getAutoMapa().isMapLoaded()) {
            return;
         }
         long stamp = intent.getLongExtra(PrefKeys.IntentExtras.downloadCompletedTimestamp, 0);
         if (stamp < SplashScreenActivity.getLastStartTime()) {
            return;
         }
         getConfig().onGpsStateChanged();
      }
   }

   /**
    * The first true boolean extra wins, in this order: toast, enable GPS, disable subscription,
    * route outside licence. With none of them set, a plain OK dialog is shown. Example: when both
    * the toast and the GPS extras are true, only the grouped message appears.
    */
   public class ExtrasActionReceiver     extends PermissionHandler {


      public ExtrasActionReceiver() {
         super(PrefKeys.IntentActions.showMessageDialogAction, activity);
      }

      @Override
      public void onReceive(Context context, Intent intent) {
         String message = intent.getStringExtra(PrefKeys.IntentExtras.showMessageDescription);
         if (intent.getBooleanExtra(PrefKeys.IntentExtras.showMessageDescriptionToast, false)) {
            handleRunIntentFor(BaseActivityObject.this, intent, message);
         } else if (intent.getBooleanExtra(PrefKeys.IntentExtras.showMessageEnableGps, false)) {
            showGpsDialogFor(BaseActivityObject.this, message);
         } else if (intent.getBooleanExtra(PrefKeys.IntentExtras.disableMobileSubscription, false)) {
            showSmsDialogFor(BaseActivityObject.this, message, intent);
         } else if (intent.getBooleanExtra(PrefKeys.IntentExtras.routeOutsideLicense, false)) {
            showSettingsDialogFor(BaseActivityObject.this, message, intent);
         } else {
            showOkDialogFor(BaseActivityObject.this, message);
         }

      }
   }

   /**
    * The country-id extra defaults to -1, which is treated as absent; any other value is reported
    * as the download status.
    */
   public class DownloadStatusReceiver extends PermissionHandler {

      public DownloadStatusReceiver() {
         super(PrefKeys.IntentActions.stopOfflineDownloadAction, activity);
      }

      @Override
      public void onReceive(Context context, Intent intent) {
         int downloadStatus = intent.getIntExtra(PrefKeys.IntentExtras.stopOfflineDownloadCountryId, -1);
         if (downloadStatus != -1) {
            reportDownloadStatusFor(BaseActivityObject.this, downloadStatus);
         }
      }
   }

   /**
    * Registered for five actions. onReceive picks the branch by comparing the intent action, after
    * loading the class named in the class-name extra.
    */
   public class RunActivityReceiver extends PermissionHandler {


      public RunActivityReceiver() {
         super(new String[]{
                     PrefKeys.IntentActions.runActivityAction,
                     PrefKeys.IntentActions.runDialogAction,
                     PrefKeys.IntentActions.runDialogFragmentAction,
                     PrefKeys.IntentActions.runOnlyOneActivityAction,
                     PrefKeys.IntentActions.showLicenseExpiredDialogAction},
               activity);
      }

      /**
       * Static entry used by runDialogFromIntent in the outer class.
       */
      public static void runDialogFor(BaseActivityObject.RunActivityReceiver receiver, Intent intent, Class cls) {
         receiver.runDialog(intent, cls);
      }

      @Override
      public void onReceive(final Context context, final Intent intent) {
         // For the SMS action, the incoming intent itself is started after prepareLaunch.
         // Processing then continues to the class-name dispatch below.
         if(PrefKeys.IntentActions.runSmsIntentAction.equals(intent.getAction())){
            intent.getStringExtra(PrefKeys.IntentExtras.runActivityClassName);
            AppBase.getAppComponent().getActivityLauncher().prepareLaunch();
            activity.startActivity(intent);
         }
         // Each branch below needs a loadable class: a missing name returns silently, and a failed
         // lookup is logged and returns.
         String className = intent.getStringExtra(PrefKeys.IntentExtras.runActivityClassName);
         if (TextUtils.isEmpty(className)) {
            return;
         }
         Class cls;
         try {
            cls = Class.forName(className);
         } catch (ClassNotFoundException e) {
            AppLogger2.log(TAG, "exception at determine class name: " + e);
            return;
         }
         // The route-summary dialog is launched only on MapActivity. A HWID request goes to the
         // config on MapActivity, and elsewhere it is re-broadcast after 1000 ms. A search is
         // handled in place when possible, and anything else starts as a new activity with copied
         // extras.
         if (PrefKeys.IntentActions.runActivityAction.equals(intent.getAction())) {
            boolean b = RouteSummaryListActivityDialog.class.equals(cls) && !(activity instanceof MapActivity);
            if (b) {
               return;
            } else if(HWIDRequestActivity.class.equals(cls)) {
               if(activity instanceof MapActivity) {
                  getConfig().requestHwid(intent.getExtras());
               } else{
                  AppContext.getHandlerProvider().getHandler().postDelayed(
                        () -> AppContext
                              .getContext()
                              .sendBroadcast(intent),
                        1000);
               }
            } else if (!handleSearchIntent(className, intent)) {
               startActivityFor(cls, intent);
            }
         } else if (PrefKeys.IntentActions.runDialogFragmentAction.equals(intent.getAction())) {
            runDialog(intent, cls);
         } else if (intent.getAction().equals(PrefKeys.IntentActions.runDialogAction)) {
            // Only DialogFragment subclasses are accepted; anything else throws
            // InvalidParameterException. The original extras are nested under ARGS_KEY and shown
            // through DialogNavigator with OnlyOneDialogFragmentWrapper.
            if (!DialogFragment.class.isAssignableFrom(cls))
               throw new InvalidParameterException("AM_INTENT_RUN_DIALOG requires a DialogFragment derived class - which " + cls.getName() + " is not.");

            final Bundle bundle = new Bundle();

            bundle.putBundle(OnlyOneDialogFragmentWrapper.ARGS_KEY, intent.getExtras());
            DialogNavigator.getInstance().show(AppBase.getAppCtx(), OnlyOneDialogFragmentWrapper.class, bundle);
         }
         else if (intent.getAction().equals(PrefKeys.IntentActions.runOnlyOneActivityAction)) {
            // RateDialog is refused outside MapActivity and is tagged with its source. Every class
            // on this action must carry the run-only-one extra set to true, or an
            // InvalidParameterException is thrown. On the splash screen the broadcast is repeated
            // after 2000 ms instead of starting the activity.
            if (cls.equals(RateDialog.class)){
               if (!(activity instanceof MapActivity)){
                  AppLogger2.log(TAG, "RateDialog can be run only on MapActivity");
                  return;
               }

               intent.putExtra("RATE_DIALOG_SOURCE", "NAVIGATION_FINISHED");
            }

            if(!intent.getBooleanExtra(PrefKeys.IntentExtras.runOnlyOneDialogExtra, false))
               throw new InvalidParameterException("AM_INTENT_RUN_ONLY_ONE_ACTIVITY should be run only from OnlyOneDialogSingleton. " + cls.getName() + " is not.");

            if (activity instanceof SplashScreenActivity)
               AppContext
                  .getHandlerProvider()
                  .getHandler()
                  .postDelayed(() -> AppContext.getContext().sendBroadcast(intent), 2000);
            else
               startOnlyOneActivity(cls, intent);
         }
         else if (intent.getAction().equals(PrefKeys.IntentActions.showLicenseExpiredDialogAction)) {
             // Redirects from the current licence info, which is loaded if needed, using the
             // forced flag read from the intent.
             LicenceRedirector.redirect(LicenseManager.getOrCreateInstance().getLicenseInfoOrLoad(), activity,
                   intent.getBooleanExtra(PrefKeys.IntentActions.showLicenseExpiredForcedAction, false));
         }

      }

      /**
       * Returns true only when the target is SearchActivity, a config exists and the host is
       * MapActivity. The config then shows search with the query and the two option flags. A false
       * result tells the caller to start the activity normally.
       */
      public final boolean handleSearchIntent(String className, Intent intent) {
         if(!className.equals(SearchActivity.class.getName())){
            return false;
         }
         if(getConfig()==null){
            return false;
         }
         if(activity instanceof MapActivity) {
            SearchActivity.Companion companion = SearchActivity.Companion;
            String stringExtra = intent.getStringExtra(companion.getSearchQueryExtra());
            boolean booleanExtra = intent.getBooleanExtra(companion.getShowPointOptionsExtra(), false);
            boolean booleanExtra1 = intent.getBooleanExtra(companion.getNavigateToPointExtra(), false);
            getConfig().showSearch(null,stringExtra,booleanExtra,booleanExtra1);
            return true;
         }
         return false;
      }

      /**
       * Builds an explicit intent for cls with the source extras, calls prepareLaunch, and then
       * starts it; startOnlyOneActivity follows the same steps.
       */
      public final void startActivityFor(Class cls, Intent intent) {
         Intent launchIntent = createIntentFor(cls, intent);
         AppBase.getAppComponent().getActivityLauncher().prepareLaunch();
         activity.startActivity(launchIntent);
      }

      public final void startOnlyOneActivity(Class cls, Intent intent) {
         Intent launchIntent = createIntentFor(cls, intent);
         AppBase.getAppComponent().getActivityLauncher().prepareLaunch();
         activity.startActivity(launchIntent);
      }

      /**
       * Only the extras are copied; the action and data of the incoming intent are not carried
       * over.
       */
      public final Intent createIntentFor(Class cls, Intent intent) {
         Intent launchIntent = new Intent(activity, cls);
         launchIntent.putExtras(intent.getExtras());
         return launchIntent;
      }

      /**
       * Only AppCompatActivity hosts can show the fragment; other hosts re-broadcast the intent
       * after 2000 ms. A class that cannot be instantiated as a DialogFragment is dropped, and the
       * class name serves as the fragment tag.
       */
      public final void runDialog(Intent intent, Class cls) {
         if (activity instanceof AppCompatActivity) {
            DialogFragment dialog = newDialogInstance(cls);
            if (dialog == null) {
               return;
            }
            FragmentManager manager = ((AppCompatActivity) activity).getSupportFragmentManager();
            dialog.setArguments(intent.getExtras());
            dialog.show(manager, cls.getName());
            // For hosts that implement OnDismissListener, a lifecycle observer forwards
            // dismissals. ON_START installs a dismiss listener that calls the fragment's onDismiss
            // and then the host, and ON_STOP removes it and notifies the host directly. ON_DESTROY
            // detaches the observer.
            if (activity instanceof DialogInterface.OnDismissListener) {
               dialog.getLifecycle().addObserver(new LifecycleObserver() {

                  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                  public void onDestroy() {
                     dialog.getLifecycle().removeObserver(this);
                  }

                  @OnLifecycleEvent(Lifecycle.Event.ON_START)
                  public void onStart() {
                     dialog.getDialog().setOnDismissListener(dialog1->dismissAndNotify(dialog,dialog1));
                  }

                  @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
                  public void onStop() {
                     dialog.getDialog().setOnDismissListener(null);
                     notifyDismiss(dialog.getDialog());
                  }

                  private void dismissAndNotify(DialogFragment dialog, DialogInterface dialog1) {
                     dialog.onDismiss(dialog1);
                     notifyDismiss(dialog1);
                  }

                  public final void notifyDismiss(DialogInterface dialog1) {
                     // The referent is also held strongly by the outer activity field, so get
                     // returns the host during this call.
                     WeakReference<DialogInterface.OnDismissListener> listener = new WeakReference<>((DialogInterface.OnDismissListener) activity);
                     DialogInterface.OnDismissListener dismissListener = listener.get();
                     if (dismissListener != null) {
                        dismissListener.onDismiss(dialog1);
                     }
                  }
               });
            }
         } else {
            AppContext
                  .getHandlerProvider()
                  .getHandler()
                  .postDelayed(() -> AppContext.getContext().sendBroadcast(intent),
                        2000);
         }

      }

      /**
       * Uses the public no-argument constructor through reflection. Any failure, including a class
       * that is not a DialogFragment, yields null.
       */
      public final DialogFragment newDialogInstance(Class cls) {
         try {
            return (DialogFragment) cls.newInstance();
         } catch (Exception ex) {
            return null;
         }
      }
   }

   /**
    * Flow: the ask-permission broadcast leads to checkLifecycleAndRequest. For LifecycleOwner
    * hosts a rationale step runs first, and then checkPermissionGranted runs. If fine location is
    * already granted, requestLocationPermissionState issues a request and stores the returned
    * callback for onRequestPermissionsResult.
    */
   public class LocationPermissionReceiver extends PermissionHandler{

      public LocationPermissionReceiver() {
         super(new String[]{
               PrefKeys.IntentActions.askLocationPermissionsAction
         }, activity);
      }

      @Override
      public void onReceive(Context context, Intent intent) {
         if(intent.getAction().equals(PrefKeys.IntentActions.askLocationPermissionsAction)){
            checkLifecycleAndRequest();
         }
      }

      public final void checkLifecycleAndRequest() {
         if(activity instanceof LifecycleOwner)
            PermissionHelper.getInstance().requestWithRationale(activity,(LifecycleOwner) activity, () -> LocationPermissionReceiver.this.checkPermissionGranted());
         else
            checkPermissionGranted();
      }

      /**
       * Only an explicit false triggers the follow-up request; null and true do nothing.
       */
      private void onPermissionResult(Boolean hasAlwaysPermission) {
         if (hasAlwaysPermission != null && !hasAlwaysPermission) {
            requestLocationPermission();
         }
      }

      public final void checkPermissionGranted() {
         if(PermissionHelper.getInstance().hasPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)) {
            requestLocationPermissionState();
         }
      }

      /**
       * Broadcasts the run-dialog-fragment action naming VoiceRecognitionActivity and the
       * fine-location permission. RunActivityReceiver routes that action to runDialog.
       */
      public final void requestLocationPermission() {
         Intent intent = new Intent(PrefKeys.IntentActions.runDialogFragmentAction);
         intent.putExtra(PrefKeys.IntentExtras.runActivityClassName,VoiceRecognitionActivity.class.getName());
         intent.putExtra("EXTRA_REQUIRED_PERMISSION", Manifest.permission.ACCESS_FINE_LOCATION);
         AppContext.getContext().sendBroadcast(intent);
      }

      /**
       * Uses 65535 as the request code. The success callback resets the location service, and
       * onPermissionResult receives the boolean result.
       */
      public final void requestLocationPermissionState() {
         setPermissionCallbackFor(BaseActivityObject.this,
               PermissionHelper.getInstance().requestPermissions(activity, 65535,result -> {
                  AppBase.getAppBase().resetLocationService();
               }, this::onPermissionResult));
      }

   }

   /**
    * Returns null when the feature is disabled. The first call sets the custom title from
    * featureId and initializes the helper, and later calls return it as is.
    */
   public ActionBarHolder<A> getWindowFeatureHelper() {
      if (!windowFeatureEnabled) {
         return null;
      }
      if (!windowFeatureHelper.isInitialized()) {
         activity.getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, featureId);
         windowFeatureHelper.initialize();
      }
      return windowFeatureHelper;
   }

   public void hideSystemUi() {
      AutoMapaUtilsKt.hideSystemUi(activity);
   }

   /**
    * Shows a single OK button with no listener, so pressing it only closes the dialog.
    */
   public final void showOkDialog(String msg) {
      final String okTxt = AppResources.getString(R.string.s_ok);
      AlertDialogs.instance.show(activity, msg, null, null, okTxt);
   }

   /**
    * Maps four boolean extras onto MessageDisplayer.showGrouped and passes the host class. The
    * single-toast flag is forced to false on PageableSearchListActivity.
    */
   public final void startGroupedActivity(Intent intent, String msg) {
      boolean isError = intent.getBooleanExtra(PrefKeys.IntentExtras.showMessageShortToast, false);
      boolean isWarning = !(activity instanceof PageableSearchListActivity) && intent.getBooleanExtra(PrefKeys.IntentExtras.showMessageSingleToast, false);
      boolean isUnmarkedError = intent.getBooleanExtra(PrefKeys.IntentExtras.showMessageForceSave, false);
      boolean isElement = intent.getBooleanExtra(PrefKeys.IntentExtras.showMessageImmediately, false);
      MessageDisplayer.getInstance().showGrouped(activity, msg, isError, isWarning, true, activity.getClass(), isUnmarkedError, isElement);
   }

   /**
    * A non-empty map-type extra clears the stored licence verification and map info and stores the
    * new region. The delayed restart is scheduled whether or not the extra is present.
    */
   public class LicenceReceiver extends PermissionHandler {
      public LicenceReceiver() {
         super(new String[]{PrefKeys.IntentActions.restartAppAction}, activity);
      }

      @Override
      public void onReceive(Context context, Intent intent) {
         String licence = intent.getStringExtra(PrefKeys.IntentExtras.restartMapType);

         if(!TextUtils.isEmpty(licence)) {
            AppBase.clearAmtLicenceVerification();
            LicenseManager.clearStoredMapInfo();
            LicenseManager.storeRegion(licence);
         }
         MapActivity.restartAfterDelay(activity);
      }
   }

   /**
    * Builds an SENDTO intent from the phone-number and body extras. It is started only when some
    * installed activity resolves it, so no ActivityNotFoundException is raised.
    */
   public class SmsReceiver extends PermissionHandler{

      public SmsReceiver() {
         super(PrefKeys.IntentActions.runSmsIntentAction, activity);
      }

      @Override
      public void onReceive(Context context, Intent intent) {
         final Intent smsIntent = new Intent(Intent.ACTION_SENDTO);
         smsIntent.setData(Uri.parse("smsto:" + intent.getStringExtra(PrefKeys.IntentExtras.smsPhoneNumber)));
         smsIntent.putExtra("sms_body", intent.getStringExtra(PrefKeys.IntentExtras.smsBody));
         if (smsIntent.resolveActivity(activity.getPackageManager()) != null) {
            AppBase.getAppComponent().getActivityLauncher().prepareLaunch();
            activity.startActivity(smsIntent);
         }
      }
   }



   /**
    * Static forwarders used by ExtrasActionReceiver for the grouped-message and OK-dialog cases.
    */
   public static void handleRunIntentFor(BaseActivityObject baseActivityObject, Intent intent, String msg) {
      baseActivityObject.startGroupedActivity(intent, msg);
   }
   public static void showOkDialogFor(BaseActivityObject baseActivityObject, String message) {
      baseActivityObject.showOkDialog(message);
   }


}
