/*
 * Base for AppCompat screens. It hands lifecycle, touch, permission and content-view calls to a
 * BaseActivityObject delegate that setupActivity builds before super.onCreate. Resumed screens are
 * tracked in a static stack plus a weak current reference: onResume pushes, onPause pops, and
 * getCurrentActivity reads the reference. shouldSkipLifecycle, true while the app is exiting or
 * after markSkipCreate, leaves the delegate unbuilt and has onResume finish the screen. The rest
 * keeps window insets, fullscreen in landscape and requested orientation in line with the app's
 * display settings.
 */
package pl.galnovex.common.util.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;
import java.util.Stack;

import pl.galnovex.automapa.R;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.util.DebugProperties;
import pl.galnovex.common.util.DisplayUtils;

import unnamed.ActionBarHelper;
import unnamed.BaseActivityObject;
import unnamed.EventBroadcaster;
import unnamed.ForegroundChecker;
import unnamed.Gate;
import unnamed.LabeledText;
import unnamed.LogUtils2;
import unnamed.SearchNavigator;
import unnamed.ExitHandler;
import unnamed.FlutterBridgePlugin;
import unnamed.Navigable;
import unnamed.NavigateIntentHandler;
import unnamed.NavigationComponentFactory;
import unnamed.WindowCutoutHelper;
import unnamed.WindowUtils;

public abstract class BaseAppCompatActivity extends AppCompatActivity implements LabeledText, Navigable, DialogInterface.OnDismissListener, Gate {

    public static final String TAG = LogUtils2.tagFor(BaseAppCompatActivity.class);

    /**
     * Guards currentActivityRef and activityStack together, so the two always change as one step.
     */
    public static final Object LOCK = new Object();

    /**
     * A weak reference, so this static field alone does not keep a destroyed activity from being
     * collected; get() may return null.
     */
    public static volatile WeakReference<BaseAppCompatActivity> currentActivityRef;
    public static final Stack<BaseAppCompatActivity> activityStack = new Stack<>();

    public BaseActivityObject<BaseAppCompatActivity> delegate;

    public NavigateIntentHandler helper;

    public SearchNavigator componentFactory;

    /**
     * Null means never set, which shouldSkipLifecycle treats as false.
     */
    public Boolean skipCreate;

    /**
     * Enabled from the start and registered in setupActivity, so every back event from the
     * dispatcher ends in onBackPressed.
     */
    public final OnBackPressedCallback backPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            BaseAppCompatActivity.this.onBackPressed();
        }
    };



    //region UI helpers ...
    private void registerCurrentActivity() {
        synchronized (LOCK) {
            currentActivityRef = new WeakReference<>(this);
            activityStack.push(this);
        }
    }

    /**
     * Pops the top entry, whichever activity it is, then points the weak reference at the new top,
     * or at null once the stack is empty.
     */
    private void unregisterCurrentActivity() {
        synchronized (LOCK) {

            if (!activityStack.isEmpty()) {
                activityStack.pop();

                if (!activityStack.isEmpty()) {
                    final BaseAppCompatActivity last = activityStack.peek();
                    currentActivityRef = new WeakReference<>(last);
                    LogUtils2.logDebugMessage(TAG, "retrievedCurrentActivity: " + last.getClass().getName());
                } else {
                    currentActivityRef = null;
                }
            } else {
                currentActivityRef = null;
            }
        }
    }

    /**
     * Returns null when nothing is registered, or when the referenced activity has already been
     * collected.
     */
    public static BaseAppCompatActivity getCurrentActivity() {
        synchronized (LOCK) {

            if (currentActivityRef != null) {
                return currentActivityRef.get();
            }
        }

        return null;
    }

    /**
     * True only on a phone in landscape whose isWindowEdgeToEdge is false; setupActivity then
     * leaves decor fitting on.
     */
    private boolean shouldUseLegacyInsets() {
        final boolean isTablet = DisplayUtils.isTablet();
        boolean isLandscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        return !isTablet && isLandscape && !isWindowEdgeToEdge();
    }

    /**
     * Only a fragment under that tag that is also the app's Flutter fragment is told. This runs before
     * super.onStart.
     */
    private void notifyFragmentResume() {
        final Fragment fragment = getSupportFragmentManager().findFragmentByTag("flutter_fragment");
        if (fragment == null) {
            return;
        }

        if (fragment instanceof FlutterBridgePlugin) {
            ((FlutterBridgePlugin) fragment).onPostResume();
        }
    }

    /**
     * When the map is loaded, or shouldCheckMap returns false, only the "loaded" message is logged
     * and the screen stays.
     */
    public void checkMapLoaded() {
        if (!AppBase.mapLoadedAtomic.get()) {
            if (shouldCheckMap()) {
                LogUtils2.logDebugMessage(TAG, "checkMapLoaded: not loaded!");
                delegate.openSplashScreen();
                return;
            }
        }

        LogUtils2.logDebugMessage(TAG, "checkMapLoaded: loaded!");
    }

    /**
     * Fullscreen applies only in landscape and only when the display settings ask for it; in every
     * other case fullscreen is left. Runs after onPostCreate, on each configuration change and on
     * each resume.
     */
    private void updateOrientationMode() {
        if (shouldSkipOrientation()) {
            return;
        }
        DisplayUtils.isTablet();
        boolean isLandscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        boolean shouldBeFullscreen = isLandscape && AppBase.getAppComponent().displaySettings().isFullscreenInLandscape();
        applyFullscreen(shouldBeFullscreen);
    }

    public static void unbindDrawables(final View view) {
        if (view != null) {
            try {
                if (view.getBackground() != null) {
                    view.getBackground().setCallback(null);
                }

                if (view instanceof ViewGroup) {
                    for (int index = 0; index < ((ViewGroup) view).getChildCount(); index++) {
                        unbindDrawables(((ViewGroup) view).getChildAt(index));
                    }
                    ((ViewGroup) view).removeAllViews();
                }
            } catch (Exception e) {
            }
        }
    }

    public View getRootView() {
        return null;
    }

    public boolean isEdgeToEdge() {
        return true;
    }

    public void clearDelegateState() {
        delegate.restartWithNewTask();
    }

    public void onDelegateReady() {

    }

    public boolean shouldCheckMap() {
        return true;
    }

    public void markSkipCreate() {
        skipCreate = true;
    }

    public boolean shouldSkipFinish() {
        return false;
    }

    public void setDelegateState(boolean value) {
        delegate.setKeepScreenOn(value);
    }

    public boolean shouldBlockBackPress() {
        return false;
    }

    public boolean shouldSkipOrientation() {
        return false;
    }

    public boolean shouldSkipLifecycle() {
        if (ExitHandler.isExiting()) {
            return true;
        }
        if (skipCreate == null) {
            return false;
        }
        return skipCreate;
    }

    /**
     * When entering fullscreen, the debug property decides whether the navigation bar is hidden
     * too.
     */
    @SuppressLint("NewApi")
    public final void applyFullscreen(boolean value) {
        if (value) {
            ForegroundChecker.enterFullscreen(this, DebugProperties.getInstance().isHideNavigationBarInLandscape());
        } else {
            ForegroundChecker.exitFullscreen(this);
        }
    }

    /**
     * The delegate is created before super.onCreate, with componentFactory already set, since
     * createDelegate passes it in. The window flags and cutout mode are also set before the
     * window's content is created. The lazy initializer runs at most once, and only for subclasses
     * whose requiresLegacyFlag is true. onDelegateReady, checkMapLoaded and the intent helper come
     * only after super.onCreate.
     */
    public void setupActivity(Bundle bundle, final boolean keepState, final boolean isMain, final int contentView) {
        componentFactory = new NavigationComponentFactory().create(this);
        getOnBackPressedDispatcher().addCallback(this, backPressedCallback);

        AppBase.getAppComponent().restartApplicationWrapper().setListener(this, this);
        delegate = createDelegate(keepState, isMain, contentView, bundle);

        final boolean useFallbackInsetPadding = shouldUseLegacyInsets();
        // isWindowEdgeToEdge gates the cutout mode, while isEdgeToEdge gates the window flags
        // below; subclasses may turn each off on its own.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && isWindowEdgeToEdge()) {
            WindowCutoutHelper.setDisplayCutoutMode(getWindow().getAttributes(), 1);
        }

        if (isEdgeToEdge()) {
            // Not touch-modal, and notified of touches outside the window
            getWindow().setFlags(
                    0x00000020,
                    0x00000020
            );
            getWindow().setFlags(
                    0x00040000,
                    0x00040000
            );
        }

        if (requiresLegacyFlag()) {
            if (!AppBase.getAppComponent().lazyInitializer().isInitialized()) {
                AppBase.getAppComponent().lazyInitializer().initialize();
            }
        }
        super.onCreate(bundle);

        // From API 35, content is drawn behind the system bars unless the legacy inset path
        // applies.
        if (android.os.Build.VERSION.SDK_INT >= 35 && !useFallbackInsetPadding) {
            WindowUtils.setDecorFitsSystemWindows(getWindow(), false);
        }

        // Hook for subclasses, run once super.onCreate has finished and the delegate exists.
        onDelegateReady();

        checkMapLoaded();

        helper = new NavigateIntentHandler(this);
    }

    public void setupActivityDefault(Bundle bundle, final boolean keepState, final boolean isMain) {
        setupActivity(bundle, keepState, isMain, R.layout.action_bar_with_logo);
    }

    public ActionBarHelper getDisplayState() {
        return delegate.getFragmentHolder();
    }

    @Override
    public boolean dispatchTouchEvent(final MotionEvent motionEvent) {
        delegate.consumeTouchEvent(motionEvent);
        return super.dispatchTouchEvent(motionEvent);
    }

    public NavigateIntentHandler getHelper() {
        return helper;
    }

    public BaseActivityObject<BaseAppCompatActivity> getActivityObject() {
        return delegate;
    }

    /**
     * Below API 35, or when a subclass opts out, nothing changes. A view from getRootView takes
     * precedence over the content view; the default getRootView returns null, so the content view
     * gets the padding.
     */
    public void applyEdgeToEdge() {
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            return;
        }
        if (!isWindowEdgeToEdge()) {
            return;
        }

        WindowUtils.setDecorFitsSystemWindows(getWindow(), false);
        View target = getRootView();
        if (target != null) {
            applyInsetsListener(target);
            return;
        }

        target = findViewById(android.R.id.content);
        if (target != null) {
            applyInsetsListener(target);
        }
    }

    @Override
    public boolean isOpen() {
        return true;
    }

    public boolean isWindowEdgeToEdge() {
        return true;
    }

    public boolean requiresLegacyFlag() {
        return false;
    }

    /**
     * Overridable; keepState is passed straight to the delegate, and isMain only decides whether
     * this activity or null is its third argument.
     */
    public BaseActivityObject<BaseAppCompatActivity> createDelegate(final boolean keepState, final boolean isMain, final int contentView, Bundle bundle) {
        return new BaseActivityObject<>(this, keepState, isMain ? this : null, contentView, componentFactory, AppBase.getAppComponent().dialogsRepository(), AppBase.getAppComponent().getSchedulers(), bundle);
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public void onBackPressed() {
        // The secondary text is broadcast even when shouldSkipFinish keeps the screen open.
        EventBroadcaster.broadcastSessionId(getSecondaryText());
        if (shouldSkipFinish()) {
            return;
        }
        // finish is called instead of super.onBackPressed; in AppCompat that super call hands the
        // event back to the dispatcher and so to backPressedCallback again.
        finish();
    }
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        updateOrientationMode();
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public void onCreate(final Bundle icicle) {
        // On the skip path the activity is created without a delegate, helper or component
        // factory, so later calls that use them must check for null or for shouldSkipLifecycle.
        if (shouldSkipLifecycle()) {
            super.onCreate(icicle);
            return;
        }

        setupActivityDefault(icicle, false, false);
    }

    @Override
    public void onDestroy() {
        // Cleared before destruction so onNewIntent sees a null helper and ignores late intents.
        helper = null;
        final View target = findViewById(android.R.id.background);
        unbindDrawables(target);
        System.gc();

        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        final NavigateIntentHandler intentHandler = getHelper();
        // helper is null before setupActivity, on the skip path and after onDestroy; the intent is
        // then dropped.
        if (intentHandler != null) {
            intentHandler.handleIntent(intent);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        unregisterCurrentActivity();
        super.onPause();

        // The delegate is null when onCreate took the skip path.
        if (delegate != null) {
            delegate.onPause();
        }
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        applyEdgeToEdge();
        updateOrientationMode();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        delegate.onPermissionsResult(requestCode, permissions, grantResults);

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        // A screen created or resumed while skipping is closed at once and never registered as
        // current.
        if (shouldSkipLifecycle()) {
            super.onResume();
            finish();
            return;
        }
        registerCurrentActivity();

        super.onResume();

        delegate.onResume();
        updateOrientationMode();
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        // The framework state is still saved; only the delegate's part is left out.
        if (shouldSkipLifecycle()) {
            return;
        }

        delegate.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        // The Flutter fragment is notified before super.onStart, as its Javadoc notes.
        notifyFragmentResume();

        super.onStart();
        if (shouldSkipLifecycle()) {
            return;
        }

        delegate.onStart();
        // Checked again on every start, so coming back to the screen reopens the splash screen if
        // the map is still not loaded.
        checkMapLoaded();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without the window flags from setupActivity, outside touches never arrive, so the check
        // is skipped.
        if (! isEdgeToEdge()) {
            return super.onTouchEvent(event);
        }

        if (MotionEvent.ACTION_OUTSIDE == event.getAction()) {
            EventBroadcaster.broadcastRegion(getSecondaryText());
        }

        return super.onTouchEvent(event);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {

    }

    public void setupActivityWithFlag(Bundle icicle, boolean keepState) {
        setupActivityDefault(icicle, keepState, false);
    }

    /**
     * Padding is captured once, when the listener is attached; each inset pass sets the padding to
     * that value plus the insets, so repeated passes never add up. Null targets are ignored.
     */
    public void applyInsetsListener(final View target) {
        if (target == null) {
            return;
        }
        int left = target.getPaddingLeft();
        int top = target.getPaddingTop();
        int right = target.getPaddingRight();
        int bottom = target.getPaddingBottom();

        ViewCompat.setOnApplyWindowInsetsListener(target, (view, insets) ->
                applyPaddingInsets(left, top, right, bottom, view, insets));
        ViewCompat.requestApplyInsets(target);
    }
    //endregion

    //region LabeledText ...
    @Override
    public abstract String getSecondaryText();
    //endregion

    //region Navigable ...
    @Override
    public void moveToNext() {

    }

    @Override
    public void moveToPrevious() {

    }
    //endregion

    @Override
    public void setContentView(int layoutResId) {
        // On the skip path the delegate is null, so the layout is set directly.
        if (!shouldSkipLifecycle() && delegate.hasMoveListener()) {
            super.setContentView(delegate.inflateWithGestures(layoutResId));
        } else {
            super.setContentView(layoutResId);
        }
    }

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // While a forced orientation is set, only requests matching it go through. For example,
        // with landscape forced, a request for portrait is dropped and a request for landscape is
        // applied; with no forced orientation, every request passes.
        final int currentForcedOrientation = AppBase.getAppComponent().displaySettings().getForcedOrientation();
        if (currentForcedOrientation == ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) {
            super.setRequestedOrientation(requestedOrientation);
        } else if (requestedOrientation != currentForcedOrientation) {
            return;
        } else {
            super.setRequestedOrientation(requestedOrientation);
        }
    }

    /**
     * In landscape, left and right take the larger of the system-bar and cutout insets; top and
     * bottom always use the bars. Example: initial right 0, bar right 48, cutout right 0 in
     * portrait gives right padding 48. The insets are returned unconsumed.
     */
    public final WindowInsetsCompat applyPaddingInsets(int initialLeft, int initialTop, int initialRight, int initialBottom, final View view, final WindowInsetsCompat insets) {
        final Insets sys = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        final Insets cutout = insets.getInsets(WindowInsetsCompat.Type.displayCutout());
        boolean isLandscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        int leftInset = Math.max(sys.left, isLandscape ? cutout.left : 0);
        int rightInset = Math.max(sys.right, isLandscape ? cutout.right : 0);
        view.setPadding(
                initialLeft + leftInset,
                initialTop + sys.top,
                initialRight + rightInset,
                initialBottom + sys.bottom
        );
        return insets;
    }

    public SearchNavigator getComponent() {
        return componentFactory;
    }

    public void notifyDelegateResume() {
        if (delegate != null) {
            delegate.logActivityResume();
        }
    }

    public void notifyDelegatePause() {
        if (delegate != null) {
            delegate.logActivityPause();
        }
    }

    @Override
    public void setContentView(View view) {
        // With no delegate, as on the skip path, the view is not set at all.
        if (delegate != null) {
            super.setContentView(delegate.wrapWithGestureOverlay(view));
        }
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        if (delegate != null) {
            super.setContentView(delegate.wrapWithGestureOverlay(view), params);
        }
    }
}
