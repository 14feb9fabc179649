/*
 * Abstract FragmentActivity base with the same delegate wiring as the AppCompat variant. It takes
 * the dialogs repository, schedulers and restart wrapper from AppBase.getAppComponent() rather
 * than from fields. onCreate goes through setupWithLogo into initDelegate. Here initDelegate calls
 * FragmentActivity.onCreate before the delegate exists, then builds the delegate, checks whether
 * the splash screen is needed and creates the intent handler. Lifecycle, touch and content-view
 * calls are then forwarded to baseDelegate, and the secondary text is broadcast on back press,
 * pause, resume and outside touches.
 */
package pl.galnovex.common.util.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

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
import unnamed.StringUtils3;

public abstract class BaseFragmentActivity extends FragmentActivity implements Navigable, LabeledText, Gate
{
    /**
     * Created in initDelegate, not when the activity is constructed.
     */
    public SearchNavigator delegateFactory;
    public BaseActivityObject<BaseFragmentActivity> baseDelegate;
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
    public abstract String getPrimaryText();

    @Override
    public abstract String getSecondaryText();

    /**
     * For example, with primary "Route" and secondary "Search" this calls
     * broadcastKeyValue("Search", "Route"); if StringUtils3.isNullOrEmpty accepts the primary
     * text, only broadcastQuery("Search") is sent.
     */
    private void trackScreen()
    {
        if (StringUtils3.isNullOrEmpty(getPrimaryText()))
        {
            EventBroadcaster.broadcastQuery(getSecondaryText());
        }
        else
        {
            EventBroadcaster.broadcastKeyValue(getSecondaryText(), getPrimaryText());
        }
    }

    /**
     * Opens the splash screen only while AppBase.mapLoadedAtomic is false and shouldLoadMap
     * returns true; it is called after baseDelegate is assigned because it uses the delegate.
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
        // Always reports open, without consulting Gate's default.
        return true;
    }

    public NavigateIntentHandler getIntentHandler() {
        return intentHandler;
    }

    public void initDelegate(final Bundle bundle, final boolean displayHome, final boolean moveListener, final int layout)
    {
        delegateFactory = new NavigationComponentFactory().create(this);
        AppBase.getAppComponent().restartApplicationWrapper().setListener(this, this);
        // FragmentActivity.onCreate runs before baseDelegate is assigned, so nothing it triggers
        // may reach setContentView or the other overrides that read baseDelegate.
        super.onCreate(bundle);
        // Outside touches pass through to the windows behind, and FLAG_WATCH_OUTSIDE_TOUCH
        // delivers them to onTouchEvent as ACTION_OUTSIDE.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH, WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
        // The activity becomes the move listener only when requested, and that choice later
        // decides the inflation path in setContentView(int).
        baseDelegate = new BaseActivityObject<>(this, displayHome, (moveListener) ? this : null, R.layout.action_bar, delegateFactory, AppBase.getAppComponent().dialogsRepository(),
                AppBase.getAppComponent().getSchedulers(), bundle);

        loadMapIfNeeded();
        // Last step; onNewIntent reaches it through getIntentHandler without a null check.
        intentHandler = new NavigateIntentHandler(this);
    }

    public void setupWithLogo(final Bundle bundle, final boolean displayHome, final boolean moveListener)
    {
        initDelegate(bundle, displayHome, moveListener, R.layout.action_bar_with_logo);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev)
    {
        // The delegate sees each touch first, but its result is ignored and dispatch always
        // continues.
        baseDelegate.consumeTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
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
        // Default path: no home button and null as the move listener.
        setupWithLogo(savedInstanceState, false, false);

    }

    @Override
    public void onDestroy()
    {
        // The delegate is torn down before FragmentActivity's own destruction.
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
        EventBroadcaster.broadcastNetwork(getSecondaryText());
    }

    @Override
    public void onResume()
    {
        super.onResume();
        baseDelegate.onResume();
        // The screen report is sent after the delegate has resumed.
        trackScreen();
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

    public ActionBarHelper getDelegateComponent()
    {
        return baseDelegate.getFragmentHolder();
    }

    @Override
    public void setContentView(int layoutResID)
    {
        // The gesture path is taken only when a move listener was given to initDelegate.
        if (baseDelegate.hasMoveListener())
        {
            super.setContentView(baseDelegate.inflateWithGestures(layoutResID));
        }
        else
        {
            super.setContentView(layoutResID);
        }
    }

    @Override
    public void setContentView(View view)
    {
        // The View overloads always wrap the view, with no move-listener check.
        super.setContentView(baseDelegate.wrapWithGestureOverlay(view));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params)
    {
        super.setContentView(baseDelegate.wrapWithGestureOverlay(view), params);
    }

}
