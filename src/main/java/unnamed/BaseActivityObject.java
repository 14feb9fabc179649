/*
 * Shared helper that a host activity hands its lifecycle callbacks to. It sets up the window while
 * it is being built. In onResume it connects local receivers, analytics broadcasts and a
 * day-dialog subscription, and onPause takes them down again. Fullscreen and orientation choices
 * are made after onStart by posting to the decor view, and they depend on device type, orientation
 * and activity type. It can also wrap content views in a gesture overlay, pass redirect intents
 * and permission results to its LocalReceivers, and keep a reset-location flag across
 * instance-state saves.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AndroidRuntimeException;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.component.GestureOverlayViewEx;
import pl.galnovex.common.flutter.AMFlutterFragmentActivity;
import pl.galnovex.common.flutter.AMFlutterOnlyOneFragmentActivity;
import pl.galnovex.common.map.ui.MapActivity;
import pl.galnovex.common.service.ApplicationServiceManager;
import pl.galnovex.common.settings.SettingsValues;
import pl.galnovex.common.util.DisplayUtils;
import pl.galnovex.common.util.activity.BaseAppCompatActivity;
import pl.galnovex.common.util.PrefKeys;
import pl.galnovex.common.util.lambda.DConsumer;

public class BaseActivityObject<A extends Activity & LabeledText>  implements LifecycleCallbacks2 {
  public static final String TAG = LogUtils2.tagFor(BaseActivityObject.class);
  public final A activity;
  public final boolean customTitle;
  public final Navigable moveListener;
  /**
   * Passed to setFeatureInt as the custom title value the first time getFragmentHolder runs.
   */
  public final int progressValue;
  public final SearchNavigator dialogManager;
  public final DateSelectionListener dialogPresenter;
  public final ProviderRegistry eventSource;
  public final ActionBarHelper<A> dialogFragmentHolder;
  public final LocalReceivers permissionHandler;
  public GestureOverlayViewEx gestureOverlay;
  /**
   * Created in onResume and disposed in onPause, so the day-dialog stream is only observed while
   * the activity is resumed.
   */
  public io.reactivex.disposables.Disposable subscription = null;
  public boolean locationCheckEnabled = true;
  /**
   * Set through setResetLocationOnResume and saved in onSaveInstanceState. The constructor
   * restores it under the same bundle key, and the next onResume uses it and clears it.
   */
  public boolean resetLocationOnResume;

  public BaseActivityObject(
    A activity,
    boolean customTitle,
    Navigable moveListener,
    int progressValue,
    SearchNavigator dialogManager,
    DateSelectionListener dialogPresenter,
    ProviderRegistry applicationEventSource,
    Bundle savedInstanceState) {
    this.activity = activity;
    this.customTitle = customTitle;
    this.moveListener = moveListener;
    this.progressValue = progressValue;
    this.dialogManager = dialogManager;
    this.dialogFragmentHolder = new ActionBarHelper<>(activity);
    this.dialogPresenter = dialogPresenter;
    this.eventSource = applicationEventSource;
    this.permissionHandler = new LocalReceivers(activity, dialogManager, this);
    if (savedInstanceState != null) {
      resetLocationOnResume = savedInstanceState.getBoolean("BaseActivityObject_resetLocationServicesOnResume", false);
    }

    // Runs last because initWindow reads customTitle and activity. It must also run before the
    // activity sets its content, because window features cannot be requested after that.
    initWindow();
  }

  public static void setAskLocationPermissionIntentSentTimeout(long n) {
    PreferenceStore2.putValue("asklocationpermissionintentsenttimeout", n);
  }

  /**
   * Reads the default shared preferences and returns 0 when no value was ever stored.
   */
  public static long getAskLocationPermissionIntentSentTimeout() {
    return PreferenceManager
      .getDefaultSharedPreferences(AppBase.getAppCtx())
      .getLong("asklocationpermissionintentsenttimeout", 0L);
  }

  /**
   * Entities that are not showable are dropped. A showable one goes to the presenter and the
   * dialog manager right away if the manager is ready, and is otherwise logged and retried in
   * another way.
   */
  public final void showDialog(final DialogEntity bj) throws Exception {
    if (bj.isShowable()) {
      if (dialogManager.isReady()) {
        dialogPresenter.onDaySelected(bj);
        dialogManager.showDialog(bj);
      } else {
        FirebaseCrashlytics.getInstance().log("Delay dialog, fragment not ready:" + bj.describe());
        // After 500 ms the entity goes to showDelayedDialog, which passes it only to the presenter
        // callbacks and does not ask dialogManager to show it.
        LibCore.postMainDelayed(() -> showDelayedDialog(bj), 500L);
      }
    }
  }

  public boolean consumeTouchEvent(MotionEvent event) {
    return true;
  }

  /**
   * With an empty primary text only the secondary text is broadcast as a query. Otherwise the pair
   * is sent as secondary key and primary value.
   */
  public final void trackScreen() {
    if (StringUtils3.isNullOrEmpty(activity.getPrimaryText())) {
      EventBroadcaster.broadcastQuery(activity.getSecondaryText());
    } else {
      EventBroadcaster.broadcastKeyValue(
        activity.getSecondaryText(),
        activity.getPrimaryText());
    }
  }

  /**
   * A phone in landscape is never a map screen. In any other case, map and Flutter activities
   * count as map screens, and other activities use DisplayUtils.isNotLandscape.
   */
  public final boolean isMapScreen() {
    final boolean isTablet = DisplayUtils.isTablet();
    final boolean isLandscape = activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;

    // Example: a phone rotated to landscape showing MapActivity returns false here, before the
    // activity type is checked.
    if (!isTablet && isLandscape) {

      return false;
    } else {

      if (this.activity instanceof MapActivity) {
        return true;
      }

      if (this.activity instanceof  AMFlutterOnlyOneFragmentActivity) {
        return true;
      }

      if (this.activity instanceof  AMFlutterFragmentActivity) {
        return true;
      }

      return DisplayUtils.isNotLandscape(this.activity);
    }
  }

  public void openSplashScreen() {
    ActivityLauncher.launch(this.activity, ActivityRouter.classOf(ActivityRouter.Target.AppSplashScreenActivity), true, null);
  }

  public void redirectToStartScreen() {
    // Activities that report shouldSkipOrientation keep their fullscreen state.
    if (!(activity instanceof BaseAppCompatActivity) || !((BaseAppCompatActivity) activity).shouldSkipOrientation()) {
      boolean isTablet = DisplayUtils.isTablet();
      boolean isLandscape = activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
      // A phone in landscape with the back-press flag goes fullscreen even when location is off.
      if (!isTablet && isLandscape && isAppCompatFlagged()) {
        ForegroundChecker.enterFullscreen(activity, false);
        return;
      }
      // With location disabled, the fullscreen state is left as it is.
      if (AppBase.getAppComponent().locationState().isEnabled()) {
        if (isMapScreen()) {
          ForegroundChecker.exitFullscreen(activity);
        } else {
          ForegroundChecker.enterFullscreen(activity, false);
        }
      }
    }
  }

  /**
   * Starts the activity's own intent again with REORDER_TO_FRONT and SINGLE_TOP. The existing
   * instance is brought forward and gets the intent through onNewIntent instead of a new copy
   * being stacked. The flags stay on the activity's intent object.
   */
  public void restartWithNewTask() {
    final Intent intent = activity.getIntent();
    intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    activity.startActivity(intent);
  }

  // A stored "off" value is switched back on, so the screen always stays on.
  public final boolean isKeepScreenOnEnabled() {
    SharedPreferences prefs = PreferenceStore2.getPreferences();
    final String key = SettingsValues.GeneralSettings.generalAndroidScreenKeepOnKey;
    boolean value = prefs.getBoolean(key, SettingsValues.GeneralSettings.generalAndroidScreenKeepOnDefault);
    if (!value) {
      PreferenceStore2.putValue(key, Boolean.TRUE);
      value = true;
    }
    return value;
  }

  public void applyKeepScreenOn() {
    if (!(activity instanceof MapActivity)) {
      if (isKeepScreenOnEnabled()) {
        activity
          .getWindow()
          .addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
      } else {
        activity
          .getWindow()
          .clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
      }
    }
  }

  public void disableLocationCheck() {
    locationCheckEnabled = false;
  }

  public void logActivityPause() {
    ServiceNotifier.instance.resumeService();
  }

  public final void onDecorViewReady() {
    redirectToStartScreen();
  }

  /**
   * Only disposes the subscription and leaves the field set, so a later call disposes the same
   * object again.
   */
  public final void disposeSubscription() {
    if (null != subscription) {
      subscription.dispose();
    }
  }

  public void applyUiFlags() {
    DisplayUtils.refreshDisplay(activity);
  }

  /**
   * The lock-screen flag is applied only when the window settings report disabled, and then
   * keep-screen-on is applied. After that the title feature is requested: a custom title when
   * customTitle is set, or no title otherwise.
   */
  public final void initWindow() {

    if (!AppBase.getAppComponent().getWindowSettings().isEnabled()) {
      showOverLockScreen();
    }

    applyKeepScreenOn();
    try {
      final int size = customTitle
        ? Window.FEATURE_CUSTOM_TITLE
        : Window.FEATURE_NO_TITLE;
      // AppCompat activities have to go through supportRequestWindowFeature, because the AppCompat
      // delegate tracks the feature itself.
      if (activity instanceof AppCompatActivity) {
        ((AppCompatActivity) activity).supportRequestWindowFeature(size);
      } else {
        activity.requestWindowFeature(size);
      }
    } catch (AndroidRuntimeException | NullPointerException e) {
      FirebaseCrashlytics.getInstance().recordException(new Exception("BaseActivityObject.setWindowFlags failed", e));
    }
  }

  @Override public void onDestroy() {
  }

  /**
   * Stops everything onResume started: unregisters receivers, disposes the day subscription and
   * dismisses the shared dialog.
   */
  @Override public void onPause() {
    EventBroadcaster.broadcastNetwork(
      activity.getSecondaryText());
    permissionHandler.unregister();
    disposeSubscription();
    DialogManager.INSTANCE.dismiss();
  }

  @Override public void onResume() {
    // Application services start only when the app is allowed to leave its closed state. onStart
    // makes the same check.
    if (AppBase.getAppBase().canApplicationLeaveClosedState()) {
      ApplicationServiceManager.INSTANCE.start();
    }
    permissionHandler.register();
    trackScreen();


    DialogManager.INSTANCE.showIfAllowed();
    // The flag is cleared even when fine location permission is missing, so the reset is tried at
    // most once per flag set.
    if (this.resetLocationOnResume) {
      if (PermissionManager.getInstance().hasFineLocationPermission(activity)) {
        AppBase.resetLocationService();
      }
      this.resetLocationOnResume = false;
    }
    if (!(activity instanceof AMFlutterOnlyOneFragmentActivity)) {
      // Work runs on the secondary provider and results are delivered on the primary one. Each
      // emitted entity goes through showDialog. Flutter-only activities get no subscription.
      subscription = dialogPresenter.getDays()
        .subscribeOn(eventSource.getSecondaryProvider())
        .observeOn(eventSource.getPrimaryProvider())
        .subscribe(this::showDialog);
    }
  }

  @Override public void onSaveInstanceState(Bundle outState) {
    outState.putBoolean("BaseActivityObject_resetLocationServicesOnResume", resetLocationOnResume);
  }

  @Override public void onStart() {
    AppBase.getAppComponent().getActivityLauncher().onAppStart();
    if (AppBase.getAppBase().canApplicationLeaveClosedState()) {
      ApplicationServiceManager.INSTANCE.start();
    }
    // Posting to the decor view waits until the view hierarchy is attached, so the fullscreen
    // decision sees the current configuration.
    activity.getWindow().getDecorView().post(this::onDecorViewReady);
    // disableLocationCheck turns this orientation lock off for this activity.
    if (locationCheckEnabled) {
      DisplayUtils.lockOrientation(activity);
    }
  }

  /**
   * An empty extra does nothing, and a class name that cannot be loaded is only logged. A valid
   * class goes to the permission handler together with the intent.
   */
  public void handleRedirectIntent(Intent intent) {
    final String activityName = intent.getStringExtra(PrefKeys.IntentExtras.runActivityClassName);

    if (TextUtils.isEmpty(activityName)) return;

    final Class activityClass;

    try {
      activityClass = Class.forName(activityName);
    } catch (ClassNotFoundException e) {
      LogUtils2.logDebugMessage(TAG, "exception at determine class name: " + e);
      return;
    }

    permissionHandler.showDialog(intent, activityClass);
  }

  public void setKeepScreenOn(boolean val) {
    activity.getWindow().getDecorView().setKeepScreenOn(val);
  }

  /**
   * Returns null unless customTitle is set. The first call sets the title feature and the action
   * bar, and later calls return the same helper without setting them up again.
   */
  public ActionBarHelper<A> getFragmentHolder() {
    if (customTitle) {
      if (!dialogFragmentHolder.isInitialized()) {
        activity.getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, progressValue);
        dialogFragmentHolder.setupActionBar();
      }
      return dialogFragmentHolder;
    }
    return null;
  }

  public final boolean isAppCompatFlagged() {
    if (activity instanceof BaseAppCompatActivity) {
      return ((BaseAppCompatActivity) activity).shouldBlockBackPress();
    }
    return false;
  }

  public boolean hasMoveListener() { return moveListener != null; }

  /**
   * Runs the callback stored in permissionHandler once and then clears it, so a second result with
   * no new request does nothing. requestCode is not checked, and the method always returns true.
   */
  public boolean onPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    DConsumer onAnswer = permissionHandler.permissionRequestCode;
    if (null != onAnswer) {
      onAnswer.accept(permissions, grantResults);
      permissionHandler.permissionRequestCode = null;
    }
    return true;
  }

  /**
   * When a move listener exists, the inflated layout is put inside a new gesture overlay with
   * fading turned off. That overlay replaces any overlay stored earlier.
   */
  public View inflateWithGestures(int resId) {
    if (moveListener != null) {
      gestureOverlay = new GestureOverlayViewEx(activity);
      gestureOverlay.setMoveListener(moveListener);
      // Inflating with a null parent means the root's layout_ attributes in the XML are not
      // applied to the returned view.
      View view = activity.getLayoutInflater().inflate(resId, null);
      gestureOverlay.addView(view);
      gestureOverlay.setFadeOffset(0);
      gestureOverlay.setFadeEnabled(false);
      return gestureOverlay;
    } else {
      return activity.getLayoutInflater().inflate(resId, null);
    }
  }

  public void setResetLocationOnResume(boolean resetLocationOnResume) {
    this.resetLocationOnResume = resetLocationOnResume;
  }

  public void showOverLockScreen() {
    // API 27 and later use setShowWhenLocked. Older versions fall back to the window flag.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
      activity.setShowWhenLocked(true);
    } else {
      activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
    }
  }

  public void logActivityResume() {
    ServiceNotifier.instance.pauseService();
  }

  /**
   * Same wrapping as inflateWithGestures, but for a view that already exists. Without a move
   * listener the view is returned unchanged.
   */
  public View wrapWithGestureOverlay(View view) {
    if (moveListener != null) {
      gestureOverlay = new GestureOverlayViewEx(activity);
      gestureOverlay.setMoveListener(moveListener);
      gestureOverlay.addView(view);
      gestureOverlay.setFadeOffset(0);
      gestureOverlay.setFadeEnabled(false);
      return gestureOverlay;
    } else {
      return view;
    }
  }

  /**
   * Called from the delayed branch of showDialog, on the main thread.
   */
  public final void showDelayedDialog(final DialogEntity dialogEntity) {
    FirebaseCrashlytics.getInstance().log("Showing delayed dialog:" + dialogEntity.describe());
    dialogPresenter.onRangeChanged(dialogEntity);
    dialogPresenter.onDayUpdated(dialogEntity);
  }
}
