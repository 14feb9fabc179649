/*
 * Shared base for user-picker screens: subclasses choose the list view-model class, and this class
 * builds the screen around it. onCreate sets the cb_user_picker layout, obtains the radio, list
 * and navigation view models, binds them, and then wires the radio model's permission results to
 * permissionDelegate and the list model's loading event to handleEvent. A consumed loading event
 * finishes the activity with RESULT_OK, and back finishes it with RESULT_CANCELED. Key events go
 * first to a handler that is created again on each resume.
 */
package pl.galnovex.cbui.map.ui.mvvm.cb;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.KeyEvent;

import pl.galnovex.core.util.activity.CoreAppCompatActivity;
import pl.galnovex.common.util.lambda.Function;

import pl.galnovex.common.AppBase;
import unnamed.AppServices;
import unnamed.AppViewModelFactory;
import unnamed.DataBindingUtil;
import unnamed.Event;
import unnamed.EventHandlerFactory;
import pl.galnovex.cbui.map.ui.mvvm.cb.viewmodel.CbNavigationViewModel;
import pl.galnovex.cbui.map.ui.mvvm.cb.viewmodel.CbRadioViewModel;
import pl.galnovex.cbui.map.ui.mvvm.cb.viewmodel.UserPickerViewModelBase;
import pl.galnovex.automapa.R;
import unnamed.UserPickerBinding;
import unnamed.UserPickerEvent;
import androidx.lifecycle.ViewModelProvider;

public abstract class UserPickerActivityBase extends CoreAppCompatActivity {

    /**
     * ViewModel relevant to radio broadcasts
     */
    public CbRadioViewModel radioViewModel;

    /**
     * Reference to the user list model, of the class supplied by subclasses
     */
    public UserPickerViewModelBase userListViewModel;

    /**
     * Model responsible for UI related to users selection/picking.
     */
    public CbNavigationViewModel pickerViewModel;

    /**
     * Handles key events before the default dispatch.
     */
    public Function<KeyEvent, Boolean> keyEventHandler;

    /**
     * Created with this activity when the activity is constructed. observeEvents binds it to the
     * radio model's permission results, and onRequestPermissionsResult lets it answer first.
     */
    public final EventHandlerFactory.Handler permissionDelegate = EventHandlerFactory.getInstance().create(this);

    /**
     * Return the class of the model to use in {@link #userListViewModel}.
     */
    public abstract Class<? extends UserPickerViewModelBase> getListViewModelClass();

    /**
     * All three models come from this activity's ViewModelStore, so a recreated activity gets the
     * same instances back; getListViewModelClass decides the list model's type.
     */
    private void createViewModels() {
        radioViewModel = new ViewModelProvider(this, new AppViewModelFactory(this))
                .get(CbRadioViewModel.class);
        userListViewModel = new ViewModelProvider(this, new AppViewModelFactory(this))
                .get(getListViewModelClass());
        pickerViewModel = new ViewModelProvider(this, new AppViewModelFactory(this))
                .get(CbNavigationViewModel.class);
    }

    public final void bindLayout(final UserPickerBinding layoutBinding) {
        layoutBinding.setLifecycleOwner(this);
        layoutBinding.setRadioViewModel(radioViewModel);
        layoutBinding.setUserListViewModel(userListViewModel);
        layoutBinding.setPickerViewModel(pickerViewModel);
        layoutBinding.setThemeViewModel(uiFactory);
    }

    private void observeEvents() {
        permissionDelegate.bind(radioViewModel.getPermissionResult());

        userListViewModel.getLoadingEvent().observe(this, this::handleEvent);
    }

    /**
     * Order matters here: bindLayout and observeEvents read the view-model fields that
     * createViewModels sets.
     */
    public void setUpUi(final Bundle saveInstanceState) {
        final UserPickerBinding layoutBinding =
                (UserPickerBinding) DataBindingUtil.setContentView(this, R.layout.cb_user_picker);

        createViewModels();
        bindLayout(layoutBinding);
        observeEvents();
    }

    public void finishWithDone() {
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Reports RESULT_OK just as finishWithDone does.
     */
    public void finishWithSkip() {
        setResult(RESULT_OK);
        finish();
    }

    /**
     * The list model reports the picked users handed on as a done event.
     */
    public final void handleEvent(final Event<Boolean> event) {
        // Nothing happens when the event is null or consume() returns null.
        if (event != null && event.consume() != null) {
            dispatchEvent(UserPickerEvent.DONE);
        }
    }

    /**
     * Returns true when the event closes the activity, and false for any other value.
     */
    public boolean dispatchEvent(final UserPickerEvent event) {
        switch (event) {
            case DONE:
                finishWithDone();
                break;
            case OMIT:
                finishWithSkip();
                break;
            default:
                return false;
        }

        return true;
    }

    @Override
    public void onBackPressed() {
        // The result is set before super.onBackPressed() so that the caller receives
        // RESULT_CANCELED.
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }

    @Override
    @SuppressLint("MissingSuperCall")
    public void onCreate(final Bundle savedInstanceState) {
        // initDelegate runs in place of super.onCreate, which is why the missing-super-call lint
        // check is suppressed.
        super.initDelegate(savedInstanceState, false, false);

        setUpUi(savedInstanceState);

        // Analytics record the screen start only on a fresh start, not when the activity is
        // recreated.
        if (savedInstanceState == null) {
            AppBase.getAppComponent().getAnalytics().onStartScreen();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new handler is created on every resume; until the first resume keyEventHandler is null
        // and keys use the default dispatch.
        keyEventHandler = AppServices.get().createKeyHandler(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The delegate sees the result first; only results it does not claim are passed to super.
        if (!permissionDelegate.onRequestPermissionsResult(requestCode, permissions, grantResults)) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public boolean dispatchKeyEvent(final KeyEvent event) {
        // A handler result of true consumes the event; otherwise the default dispatch runs.
        return (keyEventHandler != null && keyEventHandler.apply(event))
                || super.dispatchKeyEvent(event);
    }
}
