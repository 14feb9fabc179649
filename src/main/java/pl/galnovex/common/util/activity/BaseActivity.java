/*
 * Base for plain Activity screens, handing lifecycle, touch, permission and content-view calls to
 * a BaseActivityObject delegate. onCreate goes through setup into initDelegate, which calls
 * super.onCreate and then builds the delegate, so every delegate call assumes initDelegate has
 * already run. Between onResume and onPause the static currentActivity points at this screen. From
 * API 35, onPostCreate lays the content edge to edge, padding it by system-bar and cutout insets.
 * In onPostCreate and on each configuration change, phones in landscape go fullscreen.
 */
package pl.galnovex.common.util.activity;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import pl.galnovex.automapa.R;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.util.DisplayUtils;

import unnamed.ActionBarHelper;
import unnamed.BaseActivityObject;
import unnamed.EventBroadcaster;
import unnamed.ForegroundChecker;
import unnamed.Gate;
import unnamed.LabeledText;
import unnamed.LogUtils2;
import unnamed.SearchNavigator;
import unnamed.Navigable;
import unnamed.NavigateIntentHandler;
import unnamed.NavigationComponentFactory;
import unnamed.WindowCutoutHelper;
import unnamed.WindowUtils;

public abstract class BaseActivity extends Activity implements Navigable, LabeledText, Gate {
    public static final String TAG = LogUtils2.tagFor(BaseActivity.class);

    /**
     * Guards every write to currentActivity, so set and clear never interleave.
     */
    public static final Object LOCK = new Object();

    /**
     * Non-null only while some BaseActivity is between onResume and onPause; volatile so reads
     * without LOCK see the latest screen.
     */
    public static volatile BaseActivity currentActivity;

    public BaseActivityObject delegate;

    public SearchNavigator componentFactory;

    public NavigateIntentHandler helper;

    /**
     * Recursively detaches the callback of each background drawable and empties every ViewGroup,
     * depth first, so children are handled before their parent drops them; null input is ignored,
     * and any exception stops the walk silently.
     */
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
            } catch (Exception e) {}
        }
    }

    @Override
    public abstract String getSecondaryText();

    /**
     * Hook for checkMapLoaded; subclasses return false to stay open while the map is still
     * loading.
     */
    public boolean isMapRequired() {
        return true;
    }

    public final void setCurrentActivity() {
        synchronized (LOCK) {
            currentActivity = this;
        }
    }

    /**
     * Calls setup with useServices false, so the delegate is created without this activity as its
     * third argument.
     */
    public void setupWithFlag(final Bundle savedInstanceState, final boolean useMaps) {
        setup(savedInstanceState, useMaps, false);
    }

    /**
     * When the map has not finished loading and this screen needs it, the delegate opens the
     * splash screen instead.
     */
    public final void checkMapLoaded() {
        if (!AppBase.mapLoadedAtomic.get()) {
            if (isMapRequired()) {
                delegate.openSplashScreen();
            }
        }
    }

    /**
     * Tablets, and phones in portrait, leave fullscreen; only a phone in landscape enters it. For
     * example, a phone rotated to landscape gets enterFullscreen(this, false).
     */
    public final void applyLayoutMode() {
        final boolean isTablet = DisplayUtils.isTablet();
        boolean isLandscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        if (isTablet || !isLandscape) {
            ForegroundChecker.exitFullscreen(this);
        } else {
            ForegroundChecker.enterFullscreen(this, false);
        }
    }

    /**
     * Routes to initDelegate with the standard action-bar-with-logo layout as the delegate's
     * content view.
     */
    public void setup(final Bundle savedInstanceState, final boolean useMaps, final boolean useServices) {
        initDelegate(savedInstanceState, useMaps, useServices, R.layout.action_bar_with_logo);
    }

    @Override
    public boolean dispatchTouchEvent(final MotionEvent motionEvent) {
        // The delegate sees each touch first; the return value comes only from normal dispatch.
        delegate.consumeTouchEvent(motionEvent);
        return super.dispatchTouchEvent(motionEvent);
    }

    /**
     * Subclasses return false to opt out of the inset padding; on phones in landscape that also
     * makes shouldUseLegacyInsets true.
     */
    public boolean shouldApplyInsets() {
        return true;
    }

    public void notifyMapReady() {
        delegate.logActivityResume();
    }

    public NavigateIntentHandler getActivityHelper() {
        return helper;
    }

    public final void clearCurrentActivity() {
        synchronized (LOCK) {
            currentActivity = null;
        }
    }

    /**
     * On API 35 and above, this turns off decor fitting and pads a view by the current insets.
     * With a custom title feature, the padding goes on the content view's parent, so the title bar
     * is padded too; otherwise the content view itself is padded. The padding read here is
     * captured once, so repeated inset passes add to the layout's padding instead of piling up.
     */
    public void applyWindowInsets() {
        if (!shouldApplyInsets()) {
            return;
        }
        int level = android.os.Build.VERSION.SDK_INT;
        if (level < 35) {
            return;
        }
        WindowUtils.setDecorFitsSystemWindows(getWindow(), false);
        if (level >= Build.VERSION_CODES.P) {
            WindowCutoutHelper.setDisplayCutoutMode(getWindow().getAttributes(), 1);
        }
        final View content = findViewById(android.R.id.content);
        if (content == null) {
            return;
        }
        boolean hasCustomTitle = false;
        // hasFeature can throw on some windows; that case is treated as no custom title.
        try {
            hasCustomTitle = getWindow().hasFeature(Window.FEATURE_CUSTOM_TITLE);
        } catch (Exception ignored) {
        }
        if (hasCustomTitle) {
            View parent = null;
            if (content.getParent() instanceof View) {
                parent = (View) content.getParent();
            }
            if (parent != null) {
                int left = parent.getPaddingLeft();
                int top = parent.getPaddingTop();
                int right = parent.getPaddingRight();
                int bottom = parent.getPaddingBottom();
                ViewCompat.setOnApplyWindowInsetsListener(parent, (view, insets) ->
                        applyInsetsPadding(left, top, right, bottom, view, insets));
                // Asks the framework to dispatch insets now, so the listener runs without waiting
                // for the next layout change.
                ViewCompat.requestApplyInsets(parent);
            }
        } else {
            int left = content.getPaddingLeft();
            int top = content.getPaddingTop();
            int right = content.getPaddingRight();
            int bottom = content.getPaddingBottom();
            ViewCompat.setOnApplyWindowInsetsListener(content, (view, insets) ->
                    applyInsetsPaddingPrivate(left, top, right, bottom, view, insets));
            ViewCompat.requestApplyInsets(content);
        }
    }

    @Override
    public boolean isOpen() {
        return true;
    }

    @Override
    public void onBackPressed() {
        // The screen's secondary text is broadcast before the default back handling finishes the
        // activity.
        EventBroadcaster.broadcastSessionId(getSecondaryText());
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Rotation can change whether a phone should be fullscreen, so the mode is worked out
        // again.
        applyLayoutMode();
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public void onCreate(final Bundle icicle) {
        // super.onCreate is not skipped; initDelegate calls it after the component factory and
        // restart listener are set up.
        setup(icicle, false, false);
    }

    @Override
    public void onDestroy() {
        // The delegate is torn down first, while the activity's views still exist.
        delegate.onDestroy();
        super.onDestroy();
        helper = null;

        // android.R.id.background may find no view; unbindDrawables then does nothing.
        final View target = findViewById(android.R.id.background);
        unbindDrawables(target);

        System.gc();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        getActivityHelper().handleIntent(intent);
    }

    @Override
    public void onPause() {
        // Cleared before super.onPause, so nothing sees this screen as current while it pauses.
        clearCurrentActivity();
        super.onPause();

        delegate.onPause();
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs after onCreate, when the content view exists, so the inset listener has a view to
        // attach to.
        applyWindowInsets();
        applyLayoutMode();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        delegate.onPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        // Set before super.onResume and the delegate, so code they trigger already sees this
        // screen as current.
        setCurrentActivity();
        super.onResume();

        delegate.onResume();
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);

        delegate.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        delegate.onStart();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!shouldSetWindowFlags()) {
            return super.onTouchEvent(event);
        }

        // ACTION_OUTSIDE arrives only because of the window flags set in initDelegate, which is
        // why the flag check above returns early.
        if (MotionEvent.ACTION_OUTSIDE == event.getAction()) {
            EventBroadcaster.broadcastRegion(getSecondaryText());
        }

        return super.onTouchEvent(event);
    }

    /**
     * Same computation as applyInsetsPadding. In landscape, the left and right sides take the
     * larger of the system-bar and cutout insets; in portrait only the bars count, and top and
     * bottom always use the bars alone. Example: initial left 16, bar left 0, cutout left 80 gives
     * 96 in landscape and 16 in portrait.
     */
    public final WindowInsetsCompat applyInsetsPaddingPrivate(int initialLeft, int initialTop, int initialRight, int initialBottom, final View view, final WindowInsetsCompat insets) {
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

        // The insets are returned unconsumed, so child views still receive them.
        return insets;
    }

    /**
     * Order matters here. componentFactory must exist before the delegate, which takes it as an
     * argument. shouldUseLegacyInsets is read before super.onCreate. The window flags are set
     * before the delegate can inflate content. checkMapLoaded runs once the delegate exists to
     * open the splash screen.
     */
    public void initDelegate(final Bundle savedInstanceState, final boolean useMaps, final boolean useServices, final int contentView) {
        componentFactory = new NavigationComponentFactory().create(this);
        AppBase.getAppComponent().restartApplicationWrapper().setListener(this, this);

        final boolean useFallbackInsetPadding = shouldUseLegacyInsets();

        super.onCreate(savedInstanceState);

        // Decor fitting stays on when shouldUseLegacyInsets holds, i.e. on a phone in landscape
        // that has opted out of inset padding.
        if (android.os.Build.VERSION.SDK_INT >= 35 && !useFallbackInsetPadding) {
            WindowUtils.setDecorFitsSystemWindows(getWindow(), false);
        }
        if (shouldSetWindowFlags()) {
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

        // useServices only decides whether this activity is passed as the delegate's third
        // argument or null.
        delegate = new BaseActivityObject(this, useMaps, useServices ? this : null, contentView,
                componentFactory, AppBase.getAppComponent().dialogsRepository(), AppBase.getAppComponent().getSchedulers(), savedInstanceState);
        checkMapLoaded();

        helper = new NavigateIntentHandler(this);
    }

    public void cleanupDelegate() {
        delegate.logActivityPause();
    }

    @Override
    public void setContentView(final int layoutResId) {
        // With a move listener, the layout is inflated through the delegate so gestures are
        // wrapped around it; delegate must already exist, so this cannot be called before setup.
        if (delegate.hasMoveListener()) {
            super.setContentView(delegate.inflateWithGestures(layoutResId));
        } else {
            super.setContentView(layoutResId);
        }
    }

    public boolean shouldSetWindowFlags() {
        return true;
    }

    public final WindowInsetsCompat applyInsetsPadding(int initialLeft, int initialTop, int initialRight, int initialBottom, final View view, final WindowInsetsCompat insets) {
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

    public ActionBarHelper getDisplayState() {
        return delegate.getFragmentHolder();
    }

    /** The name most screens call getDisplayState by. */
    public ActionBarHelper getActionBarHolder() {
        return getDisplayState();
    }

    /** The names most screens call setupWithFlag/setup by. */
    public void initActivity(final Bundle savedInstanceState, final boolean useMaps) {
        setupWithFlag(savedInstanceState, useMaps);
    }

    public void initActivity(final Bundle savedInstanceState, final boolean useMaps, final boolean useServices) {
        setup(savedInstanceState, useMaps, useServices);
    }

    /**
     * True only for a non-tablet in landscape whose shouldApplyInsets is false; for example, a
     * tablet always gets false.
     */
    public final boolean shouldUseLegacyInsets() {
        final boolean isTablet = DisplayUtils.isTablet();
        boolean isLandscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        return !isTablet && isLandscape && !shouldApplyInsets();
    }

    @Override
    public void setContentView(View view) {
        // View-based content is always wrapped by the delegate, whether or not it has a move
        // listener.
        super.setContentView(delegate.wrapWithGestureOverlay(view));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(delegate.wrapWithGestureOverlay(view), params);
    }

    /**
     * Navigable steps are no-ops unless a subclass overrides them.
     */
    @Override
    public void moveToNext() {
    }

    @Override
    public void moveToPrevious() {
    }
}
