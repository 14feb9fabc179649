/*
 * Hosts a LicensedMapUpdater view model, created lazily through ViewModelLazy, and binds it to the
 * activity_splash layout through data binding. onCreate injects dependencies, binds the layout
 * with this activity as lifecycle owner, and calls initialize on the view model. After that it
 * subscribes to four one-shot event streams. Each handler consumes its event and acts only on a
 * non-null true payload; a null event, a null result or false does nothing. The observers are
 * registered only after the view model has been bound.
 */
package pl.galnovex.common.info.about.mvvm.presentation;

import android.os.Bundle;

import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;

import pl.galnovex.automapa.R;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.util.activity.BaseAppCompatViewModelActivity;

import kotlin.jvm.internal.Intrinsics;
import dagger.android.AndroidInjection;
import unnamed.LicenseDialogBinding;
import unnamed.LicensedMapUpdater;
import unnamed.DataBindingUtil;
import kotlin.jvm.internal.Reflection;
import unnamed.ViewModelStoreProvider;
import unnamed.ViewModelFactoryLambda;
import unnamed.Event;
import kotlin.Lazy;
import unnamed.Analytics;

/**
 * About screen driven by LicensedMapUpdater (the splash screen's about model, same layout). Its one-shot events trigger back, settings, download
 * retry and map navigation.
 */
public final class AboutActivity extends BaseAppCompatViewModelActivity {
    // region injects
    public final Lazy viewModel$delegate;
    // endregion injects

    // region view properties
    public LicenseDialogBinding binding;
    // endregion view properties

    @Override
    public String getPrimaryText() {
        return null;
    }

    @Override
    public String getSecondaryText() {
        return "About";
    }

    /* ----- init ----------------------------------------------------------- */

    public AboutActivity() {
        super();

        // The constructor runs before onCreate, so the application object must already exist.
        // checkNotNull throws if getAppBase returns null.
        AppBase appBase = AppBase.getAppBase();
        Intrinsics.checkNotNull(appBase);
        // creates the shared application view-model factory instance
        ViewModelProvider.AndroidViewModelFactory.Companion.getInstance(appBase);

        AboutActivity aboutActivity = this;

        // The view model is resolved on the first getViewModel call, using this activity's store
        // and factory. Later calls return that same instance.
        viewModel$delegate = new ViewModelLazy<LicensedMapUpdater>(
                Reflection.getOrCreateKotlinClass(LicensedMapUpdater.class),
                new ViewModelStoreProvider(aboutActivity),
                new ViewModelFactoryLambda(aboutActivity));
    }


    /* ----- life cycle ----------------------------------------------------- */

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Dependencies are injected before super.onCreate, as dagger-android requires for
        // activities.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);

        // region setContentView
        binding = (LicenseDialogBinding) DataBindingUtil.setContentView(this, R.layout.activity_splash);
        bindViewModel();
        // endregion setContentView
        observeBack();
        observeSettings();
        observeRetry();
        observeMap();
    }

    private void bindViewModel() {
        // Setting the lifecycle owner lets the binding observe LiveData exposed by the view model.
        binding.setLifecycleOwner(this);
        binding.setViewModel(getViewModel());
        // initialize runs on every onCreate, including after a configuration change in which the
        // retained view model is reused.
        getViewModel().initialize();
    }

    /* ----- observes ------------------------------------------------------- */

    public final void observeBack() {
        LicensedMapUpdater viewModel = getViewModel();

        AboutActivity aboutActivity = this;
        viewModel.backEvent.observe(this, event -> handleBackEvent(aboutActivity, event));
    }

    public static final void handleBackEvent(AboutActivity activity, Event<Boolean> event) {
        if (event != null) {
            Boolean empty = event.consume();
            // Back navigation runs only for a true payload. A null or false result is ignored.
            if (empty != null && empty) activity.onBackPressed();
        }
    }

    public final void observeSettings() {
        LicensedMapUpdater viewModel = getViewModel();

        AboutActivity aboutActivity = this;
        viewModel.licenseDialogEvent.observe(this, event -> handleSettingsEvent(aboutActivity, event));
    }

    public static final void handleSettingsEvent(AboutActivity activity, Event<Boolean> event) {
        if (event != null) {
            Boolean empty = event.consume();

            // Records the settings tap in analytics, then opens the app settings through
            // componentFactory.
            if (empty != null && empty) {
                Analytics.Companion.trackShowSettings();
                activity.componentFactory.openAppSettings();
            }
        }
    }

    public final void observeRetry() {
        LicensedMapUpdater viewModel = getViewModel();

        AboutActivity aboutActivity = this;
        viewModel.retryEvent.observe(this, event -> handleRetryEvent(aboutActivity, event));
    }

    public static final void handleRetryEvent(AboutActivity activity, Event<Boolean> event) {
        if (event != null) {
            Boolean empty = event.consume();

            // Retry resumes downloads through the app component's repository, and this screen
            // stays open.
            if (empty != null && empty) {
                Analytics.Companion.trackRetryDownload();
                AppBase.getAppComponent().downloadServiceRepository().resumeDownload();
            }
        }
    }

    public final void observeMap() {
        LicensedMapUpdater viewModel = getViewModel();

        AboutActivity aboutActivity = this;
        viewModel.homeEvent.observe(this, event -> handleMapEvent(aboutActivity, event));
    }

    public static final void handleMapEvent(AboutActivity activity, Event<Boolean> event) {
        if (event != null) {
            Boolean empty = event.consume();
            // A true payload is tracked in analytics and then opens the map through
            // componentFactory.
            if (empty != null && empty) {
                Analytics.Companion.trackShowMap();
                activity.componentFactory.openMap();
            }
        }
    }

    /* ----- accessors ------------------------------------------------------ */

    public final LicensedMapUpdater getViewModel() {
        // The cast is needed because the Lazy field is declared without a type argument.
        return (LicensedMapUpdater) viewModel$delegate.getValue();
    }
}
