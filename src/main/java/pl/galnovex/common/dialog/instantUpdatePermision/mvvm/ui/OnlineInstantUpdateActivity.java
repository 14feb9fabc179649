/*
 * Hosts a data-bound screen for a LicenseDialogViewModel scoped to this activity and closes once
 * the view model reports a result. onCreate binds the view model to the layout, restores its state
 * from the intent extras and observes showEvent. When an event yields a Boolean and the view
 * model's visible value is set, both are posted to the event bus as an
 * InstantUpdatePermissionEvent and the activity finishes. The back key is swallowed, so that
 * result is the only way out shown here.
 */
package pl.galnovex.common.dialog.instantUpdatePermision.mvvm.ui;

import android.os.Bundle;

import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;

import pl.galnovex.automapa.R;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.util.activity.BaseAppCompatViewModelActivity;

import unnamed.DataBindingUtil;
import unnamed.Event;
import unnamed.EventBus2;
import unnamed.FavoriteItemBinding;
import unnamed.InstantUpdatePermissionEvent;
import unnamed.LicenseDialogViewModel;
import dagger.android.AndroidInjection;
import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;
import unnamed.ViewModelFactoryLambda;
import unnamed.ViewModelStoreProvider;

public final class OnlineInstantUpdateActivity extends BaseAppCompatViewModelActivity {

    public final Lazy viewModel$delegate;

    public OnlineInstantUpdateActivity() {
        ViewModelProvider.AndroidViewModelFactory.Companion factoryCompanion = ViewModelProvider.AndroidViewModelFactory.Companion;
        AppBase appBase = AppBase.getAppBase();
        factoryCompanion.getInstance(appBase);
        // ViewModelLazy creates nothing here; the view model is built on first getValue, which
        // onCreate reaches only after super.onCreate has attached the activity.
        viewModel$delegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(LicenseDialogViewModel.class), new ViewModelStoreProvider(this), new ViewModelFactoryLambda(this));
    }


    public final LicenseDialogViewModel getViewModel() {
        return (LicenseDialogViewModel) viewModel$delegate.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);

        FavoriteItemBinding binding = (FavoriteItemBinding) DataBindingUtil.setContentView(this, R.layout.activity_online_instant_update);
        binding.setLifecycleOwner(this);
        binding.bindItem(getViewModel());

        // Restoring after binding lets the layout pick up restored LiveData values through the
        // lifecycle owner set above.
        getViewModel().restoreState(getIntent().getExtras());
        observeViewModel();
    }

    public static final void onPermissionResult(OnlineInstantUpdateActivity activity, Event event) {
        if (event != null) {
            // A null from consume, or a null visible value below, drops the event and leaves the
            // activity open.
            Boolean granted = (Boolean) event.consume();

            if (granted != null) {
                Boolean visible = activity.getViewModel().visible.getValue();
                if (visible != null) {
                    EventBus2.getInstance().post(new InstantUpdatePermissionEvent(granted, visible));
                    activity.finish();
                }
            }
        }
    }


    public final void observeViewModel() {
        OnlineInstantUpdateActivity activity = this;
        // Observing with this as owner stops delivery once the activity is destroyed.
        this.getViewModel().showEvent.observe(this, (event) -> {
            OnlineInstantUpdateActivity.onPermissionResult(activity, event);
        });
    }


    @Override
    public void onBackPressed() {
    }


    @Override
    public String getPrimaryText() {
        return null;
    }

    @Override
    public String getSecondaryText() {
        return "Online Instant Update Permission Dialog";
    }
}
