package pl.galnovex.core.util.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import unnamed.LabeledText;
import unnamed.LibCore;
import unnamed.LifecycleCallbacks2;
import unnamed.LogUtils2;
import unnamed.ThemeViewModel;

/**
 * Extend all your activities from this class
 */
public abstract class CoreAppCompatActivity extends AppCompatActivity implements LabeledText {

    public static final String logTag = LogUtils2.tagFor(CoreAppCompatActivity.class);

    public ThemeViewModel uiFactory;

    /**
     * Override it and return false if FLAG_NOT_TOUCH_MODAL and FLAG_WATCH_OUTSIDE_TOUCH settings should be disabled.
     * By default it is set to true.
     *
     * @return true if special flags should be set on the window
     */
    public boolean useCustomWindowFlags() {
        return true;
    }

    public void initDelegate(Bundle savedInstanceState, boolean addParentView, boolean keepState) {
        super.onCreate(savedInstanceState);

        // Window flags are set right after super.onCreate and before the delegate is created.
        if (useCustomWindowFlags()) {
            final int flag = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
            getWindow().setFlags(flag, flag);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
                    WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
        }

        // Until this runs, getActivityDelegate returns null, so every lifecycle override below depends on
        // onCreate having gone through initDelegate.
        this.delegate = LibCore.getInstance().getActivityObjectFactory().createDelegate(this, savedInstanceState, addParentView, keepState);
        uiFactory = LibCore.getInstance().getCurrentModel();
    }

    /**
     * Lint is suppressed because super.onCreate runs inside initDelegate. Subclasses that call
     * initDelegate with other arguments must not call super.onCreate as well, or it runs twice.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        initDelegate(savedInstanceState, false, false);
    }

    public LifecycleCallbacks2 delegate;

    public final LifecycleCallbacks2 getActivityDelegate() {
        return delegate;
    }

    @Override
    public void onDestroy() {
        // The delegate is torn down before super.onDestroy. The other callbacks forward to it only
        // after super.
        getActivityDelegate().onDestroy();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        getActivityDelegate().onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        getActivityDelegate().onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        getActivityDelegate().onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        getActivityDelegate().onStart();
    }

}
