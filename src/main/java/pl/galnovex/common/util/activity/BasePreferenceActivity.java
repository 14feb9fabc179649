/*
 * Abstract PreferenceActivity base that wires the same delegate as the other base activities,
 * taking its dependencies from AppBase.getAppComponent(). initDelegate first registers the restart
 * listener, then builds the delegate and checks for the splash screen. Only after those steps does
 * PreferenceActivity.onCreate run, followed by the window touch flags and the intent handler.
 * Unlike the other bases, pause and resume send no broadcasts, and setContentView(int) always
 * inflates through the delegate's gesture path.
 */
package pl.galnovex.common.util.activity;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import pl.galnovex.automapa.R;
import pl.galnovex.common.AppBase;

import unnamed.ActionBarHelper;
import unnamed.BaseActivityObject;
import unnamed.EventBroadcaster;
import unnamed.Gate;
import unnamed.LabeledText;
import unnamed.SearchNavigator;
import unnamed.Navigable;
import unnamed.NavigateIntentHandler;
import unnamed.NavigationComponentFactory;

public abstract class BasePreferenceActivity extends PreferenceActivity implements Navigable, LabeledText, Gate
{
    /**
     * Assigned in initDelegate; the touch, lifecycle and content-view overrides all read it.
     */
    public BaseActivityObject baseDelegate;
    public SearchNavigator delegateFactory;
    public NavigateIntentHandler intentHandler;

    @Override
    public void moveToNext()
    {
    }

    @Override
    public void moveToPrevious()
    {
    }

    @Override
    public abstract String getSecondaryText();

    /**
     * Opens the splash screen only while AppBase.mapLoadedAtomic is false and shouldLoadMap
     * returns true.
     */
    private void loadMapIfNeeded()
    {
        if (!AppBase.mapLoadedAtomic.get() && shouldLoadMap())
        {
            baseDelegate.openSplashScreen();
        }
    }

    /**
     * Subclasses return false to skip the splash screen when the map is not loaded.
     */
    public boolean shouldLoadMap()
    {
        return true;
    }

    @Override
    public boolean isOpen()
    {
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev)
    {
        baseDelegate.consumeTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @SuppressWarnings("unused")
    public void setupDelegate(final Bundle bundle, final boolean displayHome)
    {
        initDelegate(bundle, displayHome, false);
    }

    @SuppressWarnings("unused")
    public ActionBarHelper getDelegateComponent()
    {
        return baseDelegate.getFragmentHolder();
    }

    public void initDelegate(final Bundle bundle, final boolean displayHome, final boolean moveListener)
    {
        delegateFactory = new NavigationComponentFactory().create(this);
        AppBase.getAppComponent().restartApplicationWrapper().setListener(this, this);
        baseDelegate = new BaseActivityObject<>(this, displayHome, (moveListener) ? this : null, R.layout.action_bar, delegateFactory, AppBase.getAppComponent().dialogsRepository(), AppBase.getAppComponent().getSchedulers(), bundle);

        loadMapIfNeeded();
        // The delegate already exists when PreferenceActivity.onCreate runs, so content views set
        // during or after it can be wrapped.
        super.onCreate(bundle);
        // Outside touches pass through to the windows behind and come back to onTouchEvent as
        // ACTION_OUTSIDE.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH, WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
        // Created last, after super.onCreate.
        this.intentHandler = new NavigateIntentHandler(this);
    }

    public NavigateIntentHandler getIntentHandler() {
        return intentHandler;
    }

    @Override
    public void onBackPressed()
    {
        EventBroadcaster.broadcastSessionId(getSecondaryText());
        super.onBackPressed();
    }


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // Default path: no home button and no move listener.
        initDelegate(savedInstanceState, false, false);

    }

    @Override
    public void onDestroy()
    {
        // Cleared on destroy; onNewIntent goes through getIntentHandler with no null check, so it
        // must not be delivered after this point.
        intentHandler = null;
        baseDelegate.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
        getIntentHandler().handleIntent(intent);
    }

    @Override
    public void onPause()
    {
        super.onPause();
        baseDelegate.onPause();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        baseDelegate.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        baseDelegate.onSaveInstanceState(outState);
    }

    @Override
    public void onStart()
    {
        super.onStart();
        baseDelegate.onStart();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        // These events only arrive because initDelegate set FLAG_WATCH_OUTSIDE_TOUCH.
        if (MotionEvent.ACTION_OUTSIDE == event.getAction())
        {
            EventBroadcaster.broadcastRegion(getSecondaryText());
        }

        return super.onTouchEvent(event);
    }

    @Override
    public void setContentView(int layoutResID)
    {
        super.setContentView(baseDelegate.inflateWithGestures(layoutResID));
    }

    @Override
    public void setContentView(View view)
    {
        super.setContentView(baseDelegate.wrapWithGestureOverlay(view));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params)
    {
        super.setContentView(baseDelegate.wrapWithGestureOverlay(view), params);
    }

}
