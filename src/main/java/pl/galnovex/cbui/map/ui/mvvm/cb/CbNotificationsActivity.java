/*
 * Shows the CB notifications screen. onCreate sets up the window, binds the layout to a radio view
 * model, a notifications view model and a shared event handler, and starts the client on a fresh
 * start. The event handler is bound to the radio model's permission result and gets first say over
 * permission results. A key handler fetched on each resume gets first say over key events, and
 * anything neither handler consumes goes to the superclass.
 */
package pl.galnovex.cbui.map.ui.mvvm.cb;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;

import pl.galnovex.core.util.activity.CoreAppCompatActivity;
import pl.galnovex.common.util.lambda.Function;

import unnamed.AppServices;
import unnamed.AppViewModelFactory;
import unnamed.DataBindingUtil;
import unnamed.CbNotificationsActivityBinding;
import unnamed.CbNotificationsViewModel;
import pl.galnovex.cbui.map.ui.mvvm.cb.viewmodel.CbRadioViewModel;
import unnamed.EventHandlerFactory;
import pl.galnovex.automapa.R;
import androidx.lifecycle.ViewModelProvider;

public class CbNotificationsActivity extends CoreAppCompatActivity 
{
    public CbRadioViewModel radioViewModel;
    public CbNotificationsViewModel notificationsViewModel;

    /**
     * This is null until the first onResume, and dispatchKeyEvent skips it while it is null.
     */
    public Function<KeyEvent, Boolean> keyEventHandler;

    public final EventHandlerFactory.Handler permissionHelper = EventHandlerFactory.getInstance().create(this);
    
    private void createViewModels()
    {
        radioViewModel = new ViewModelProvider(this, new AppViewModelFactory(this)).get(CbRadioViewModel.class);
        notificationsViewModel = new ViewModelProvider(this, new AppViewModelFactory(this)).get(CbNotificationsViewModel.class);
    }

    private void bindRadioState()
    {
        // inform permission helper about radio state
        permissionHelper.bind(radioViewModel.getPermissionResult());
    }

    private void setupBinding(Bundle savedInstanceState) 
    {
        CbNotificationsActivityBinding binding = (CbNotificationsActivityBinding) DataBindingUtil.setContentView(this, R.layout.cb_notifications_activity);
        // The view models must exist before bindLayout and bindRadioState read them.
        createViewModels();
        bindLayout(binding);
        
        bindRadioState();
    }

    @Override
    public String getSecondaryText() {
        return "CB Notifications";
    }

    @Override
    public String getPrimaryText() {
        return "/cb/notifications";
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event)
    {
        // The event is passed in a one-element array. A true result consumes it, and the
        // superclass never sees it.
        return ((keyEventHandler!=null) && keyEventHandler.apply(new KeyEvent[]{event})) || super.dispatchKeyEvent(event);
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public void onCreate(Bundle savedInstanceState) 
    {
        // Calls initDelegate with false instead of super.onCreate, which is why the missing-super
        // lint warning is suppressed.
        super.initDelegate(savedInstanceState, false, false);
        // Window features must be requested before content is set, so this call precedes
        // setupBinding.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        
        setupBinding(savedInstanceState);
        
        // Saved state means the activity is being recreated, so the client is started only on the
        // first creation.
        if (savedInstanceState==null)
        {
            AppServices.get().startClient();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        // A false return means the helper did not handle this request code.
        if (!permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults))
        {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // grab key event handler
        keyEventHandler = AppServices.get().createKeyHandler(this);
    }

    public final void bindLayout(CbNotificationsActivityBinding binding)
    {
        // live data support
        binding.setLifecycleOwner(this);
        // radio viewModel
        binding.setRadioViewModel(radioViewModel);
        // notifications viewModel
        binding.setNotificationsViewModel(notificationsViewModel);
        // user action may come from layout
        binding.setEventHandler(permissionHelper);
    }
}
