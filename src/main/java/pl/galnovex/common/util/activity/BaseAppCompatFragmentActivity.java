/*
 * Abstract AppCompat base screen that routes setup, lifecycle callbacks, touch dispatch and
 * content views through a BaseActivityObject delegate. onCreate goes through setupWithLogo into
 * initDelegate. initDelegate injects dependencies, builds the delegate, may open the splash screen
 * and registers the restart listener, and only then lets AppCompatActivity create itself. After
 * that, the start, resume, pause, save and destroy callbacks are forwarded to the same delegate.
 * The secondary text from subclasses is sent to EventBroadcaster on back press, pause, resume and
 * touches outside the window.
 */
package pl.galnovex.common.util.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import pl.galnovex.automapa.R;
import pl.galnovex.common.AppBase;

import unnamed.ActionBarHelper;
import unnamed.BaseActivityObject;
import unnamed.DateSelectionListener;
import unnamed.ActivityCallbacks;
import unnamed.EventBroadcaster;
import unnamed.Gate;
import unnamed.LabeledText;
import unnamed.SearchNavigator;
import unnamed.Navigable;
import unnamed.NavigateIntentHandler;
import unnamed.NavigationComponentFactory;
import unnamed.ProviderRegistry;
import dagger.android.AndroidInjection;
import unnamed.StringUtils3;

public abstract class BaseAppCompatFragmentActivity extends AppCompatActivity implements Navigable, LabeledText, Gate
{
    /**
     * Built when the activity is constructed with this activity, and later handed to the delegate
     * in initDelegate.
     */
    public final SearchNavigator delegateFactory = new NavigationComponentFactory().create(this);
    public ProviderRegistry appSchedulers;
    public ViewModelProvider.Factory viewModelFactory;

    /**
     * Assigned only in initDelegate, and every lifecycle, touch and content-view override below
     * dereferences it, so initDelegate must have run before any of them.
     */
    public BaseActivityObject<BaseAppCompatFragmentActivity> baseDelegate;
    public DateSelectionListener dialogsRepository;
    public NavigateIntentHandler intentHandler;
    public ActivityCallbacks restartApplicationWrapper;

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
     * Opens the splash screen through the delegate only while AppBase.mapLoadedAtomic reads false
     * and shouldLoadMap returns true; it runs after the delegate is built because it calls the
     * delegate.
     */
    private void loadMapIfNeeded()
    {
        if (!AppBase.mapLoadedAtomic.get() && shouldLoadMap())
        {
            baseDelegate.openSplashScreen();
        }
    }

    /**
     * Subclasses return false so that loadMapIfNeeded skips the splash screen even when the map is
     * not loaded yet.
     */
    public boolean shouldLoadMap()
    {
        return true;
    }

    @Override
    public boolean isOpen()
    {
        return Gate.super.isOpen();
    }

    public final ActivityCallbacks getRestartApplicationWrapper()
    {
        return restartApplicationWrapper;
    }

    public final DateSelectionListener getDialogsRepository()
    {
        return dialogsRepository;
    }

    public final ProviderRegistry getAppSchedulers()
    {
        return appSchedulers;
    }

    public final void initDelegate(final Bundle bundle, final boolean displayHome, final boolean moveListener, final int layout)
    {
        // Injection has to come first because dialogsRepository, appSchedulers and
        // restartApplicationWrapper are never assigned in this class, yet the next lines read
        // them.
        AndroidInjection.inject(this);
        // The activity is passed as the move listener only when moveListener is true, and
        // setContentView(int) later asks hasMoveListener to choose between plain and gesture-aware
        // inflation.
        baseDelegate = new BaseActivityObject<BaseAppCompatFragmentActivity>(this, displayHome, (moveListener) ? this : null, R.layout.action_bar, delegateFactory, getDialogsRepository(), getAppSchedulers(), bundle);

        loadMapIfNeeded();
        getRestartApplicationWrapper().setListener(this, this);
        super.onCreate(bundle);
        // FLAG_NOT_TOUCH_MODAL lets touches outside the window reach the windows behind it.
        // FLAG_WATCH_OUTSIDE_TOUCH makes Android deliver those touches as ACTION_OUTSIDE events,
        // which onTouchEvent turns into a region broadcast.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH, WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
        // Created last; onNewIntent calls it without a null check.
        intentHandler = new NavigateIntentHandler(this);
    }

    public final void setupWithLogo(final Bundle bundle, final boolean displayHome, final boolean moveListener)
    {
        initDelegate(bundle, displayHome, moveListener, R.layout.action_bar_with_logo);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev)
    {
        // The delegate sees each touch before normal dispatch, but its return value is ignored, so
        // it cannot stop the event.
        baseDelegate.consumeTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onBackPressed()
    {
        // Broadcast before super, which may finish the activity.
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
        // The delegate is torn down before the activity's own destruction.
        baseDelegate.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
        intentHandler.handleIntent(intent);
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
        // Screen reporting runs on every resume, after the delegate has resumed.
        reportScreenView();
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

    public final ActionBarHelper<BaseAppCompatFragmentActivity> getDelegateComponent()
    {
        return baseDelegate.getFragmentHolder();
    }

    @Override
    public void setContentView(final int layoutResId)
    {

        // Gesture inflation applies only when initDelegate was given a move listener; otherwise
        // the layout is set as usual.
        if (baseDelegate.hasMoveListener())
        {
            super.setContentView(baseDelegate.inflateWithGestures(layoutResId));
        }
        else
        {
            super.setContentView(layoutResId);
        }
    }

    /**
     * For example, with primary text "Route" and secondary text "Search" this calls
     * broadcastKeyValue("Search", "Route"). When StringUtils3.isNullOrEmpty accepts the primary
     * text, only broadcastQuery("Search") is sent.
     */
    public final void reportScreenView()
    {
        if (StringUtils3.isNullOrEmpty(getPrimaryText()))
        {
            EventBroadcaster.broadcastQuery(getSecondaryText());
        }
        else
        {
            String key = getSecondaryText();
            String value = getPrimaryText();
            EventBroadcaster.broadcastKeyValue(key, value);
        }
    }

    @Override
    public void setContentView(final View view)
    {
        // The View overloads always go through wrapWithGestureOverlay, unlike the layout-id
        // overload, which checks hasMoveListener first.
        super.setContentView(baseDelegate.wrapWithGestureOverlay(view));
    }

    @Override
    public void setContentView(final View view, final ViewGroup.LayoutParams params)
    {
        super.setContentView(baseDelegate.wrapWithGestureOverlay(view), params);
    }

}
