/*
 * Shows the offline maps that can be downloaded as a single-column list, with the layout filled
 * through data binding. The two view models are created lazily from the activity's own store. The
 * adapter, theme view model and launch wrapper are public fields that the injection in onCreate
 * must fill; if one is missing, its read throws UninitializedPropertyAccessException. onCreate
 * attaches the adapter, loads the maps, and resets the download state only the first time the
 * intent is seen. It then binds the layout and starts observing the download state, and every
 * emission of that state opens the run-download screen.
 */
package pl.galnovex.common.online.offlinemaps.ui;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import pl.galnovex.automapa.R;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.util.activity.BaseAppCompatViewModelActivity;
import pl.galnovex.common.util.activity.ViewModelStoreProvider;

import dagger.android.AndroidInjection;
import androidx.lifecycle.Observer;
import unnamed.ViewModelFactoryLambda;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ActivityDownloadMapsBinding;
import kotlin.jvm.internal.Reflection;
import unnamed.DownloadMapsViewModel;
import unnamed.RunDownloadViewModel;
import unnamed.RunDownloadActivityWrapper;
import unnamed.ThemeViewModel;
import unnamed.ChooseMapPresenter;
import kotlin.Lazy;
import unnamed.DownloadMapsAdapter;
import unnamed.DataBindingUtil;

public final class DownloadMapsActivity extends BaseAppCompatViewModelActivity {

    /**
     * Both Lazy holders are ViewModelLazy instances, so each view model is built on the first
     * getValue call using the store and factory producers given in the instance initializer.
     */
    public final Lazy runDownloadViewModel;
    public final Lazy downloadMapsViewModel;
    public DownloadMapsAdapter downloadMapsAdapter;
    public ThemeViewModel themeViewModel;
    public RunDownloadActivityWrapper runDownloadActivityWrapper;
    /**
     * Despite its name, this holds the ChooseMapPresenter created in the initializer, and
     * setUpBinding passes it to the layout as the item click listener.
     */
    public View.OnClickListener viewModelFactory;
    {
        // static call made through the companion type; its result is not used
        ViewModelProvider.AndroidViewModelFactory.Companion.getInstance(AppBase.getAppBase());
        this.runDownloadViewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(RunDownloadViewModel.class), new ViewModelStoreProvider(this), new ViewModelFactoryLambda(this));
        ViewModelProvider.AndroidViewModelFactory.Companion.getInstance(AppBase.getAppBase());
        this.downloadMapsViewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(DownloadMapsViewModel.class), new ViewModelStoreProvider(this), new ViewModelFactoryLambda(this));
        this.viewModelFactory = new ChooseMapPresenter(this);
    }


    /**
     * Reading the value creates the view model on first use; the cast holds because the Lazy was
     * built for RunDownloadViewModel.
     */
    public final RunDownloadViewModel getRunDownloadViewModel() {
        Lazy lazy = this.runDownloadViewModel;
        return (RunDownloadViewModel) lazy.getValue();
    }

    public final DownloadMapsViewModel getDownloadMapsViewModel() {
        Lazy lazy = this.downloadMapsViewModel;
        return (DownloadMapsViewModel) lazy.getValue();
    }

    public final void setUpBinding() {

         // Inflates activity_download_maps as the content view and returns its binding, so this
         // must run only once per onCreate.
         ActivityDownloadMapsBinding binding = (ActivityDownloadMapsBinding) DataBindingUtil.setContentView(this, R.layout.activity_download_maps);

        Intrinsics.checkNotNullExpressionValue(binding, "binding");
        // Making the activity the lifecycle owner lets observable values bound in the layout
        // follow the activity's lifecycle.
        binding.setLifecycleOwner(this);
        ThemeViewModel themeViewModel = this.themeViewModel;
        // themeViewModel must be injected before setUpBinding runs; if it is not, the call below
        // throws, and the throw null after it is never reached.
        if (themeViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("themeViewModel");
            throw null;
        }
        binding.setThemeViewModel(themeViewModel);
        binding.setItemClickListener(this.viewModelFactory);
        binding.setRunDownloadViewModel(getRunDownloadViewModel());
        binding.setDownloadMapsViewModel(getDownloadMapsViewModel());
        RecyclerView downloadMaps = binding.downloadMaps;
        Intrinsics.checkNotNullExpressionValue(downloadMaps, "binding.downloadMaps");
        // A span count of 1 makes the grid lay the maps out as one column.
        downloadMaps.setLayoutManager(new GridLayoutManager(this, 1));
        binding.downloadMaps.setHasFixedSize(true);
        this.bindAdapter(binding);
    }

    /**
     * Puts the injected adapter on the list view; it throws if injection did not set the adapter.
     */
    public final void bindAdapter(final ActivityDownloadMapsBinding binding) {
        final RecyclerView downloadMaps = binding.downloadMaps;
        Intrinsics.checkNotNullExpressionValue(downloadMaps, "binding.downloadMaps");
        DownloadMapsAdapter downloadMapsAdapter2 = this.downloadMapsAdapter;
        if (downloadMapsAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("downloadMapsAdapter");
            throw null;
        }
        downloadMaps.setAdapter(downloadMapsAdapter2);
    }

    public final void observeDownloadState() {
        // The emitted Boolean is never checked, so any value, true or false, starts the
        // run-download screen through the wrapper.
        this.getDownloadMapsViewModel().getDownloadState().observe(this, new Observer<Boolean>() {
            @Override
            public final void onChanged(final Boolean it) {
                DownloadMapsActivity.this.getRunDownloadActivityWrapper().start(DownloadMapsActivity.this);
            }
        });
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // The screen is injected before super.onCreate, which reads the injected fields.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        // The adapter is attached to this activity before the maps are loaded.
        DownloadMapsAdapter downloadMapsAdapter2 = this.downloadMapsAdapter;
        if (downloadMapsAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("downloadMapsAdapter");
            throw null;
        }
        downloadMapsAdapter2.attach(this);
        this.getDownloadMapsViewModel().loadDownloadMaps();
        // The extra marks an intent that has already been handled. When the activity is recreated
        // with the same intent, the extra is present, so a download state set earlier is not
        // reset.
        if (!this.getIntent().hasExtra("EXTRA_STATE_ACTIVITY_ON_SCREEN")) {
            this.getDownloadMapsViewModel().resetDownloadState();
            this.getIntent().putExtra("EXTRA_STATE_ACTIVITY_ON_SCREEN", true);
        }
        // Binding comes after the adapter is attached and the maps start loading, and observation
        // comes last, after the layout exists.
        this.setUpBinding();
        this.observeDownloadState();
    }

    @Override
    public String getSecondaryText() {
        return "DownloadMapsActivity";
    }

    @Override
    public String getPrimaryText() {
        return null;
    }

    /**
     * Throws UninitializedPropertyAccessException if injection did not set the wrapper.
     */
    public final RunDownloadActivityWrapper getRunDownloadActivityWrapper() {
        RunDownloadActivityWrapper downloadActivityWrapper = this.runDownloadActivityWrapper;
        if (downloadActivityWrapper == null) {
             Intrinsics.throwUninitializedPropertyAccessException("runDownloadActivityWrapper");
             throw null;
        }
        return downloadActivityWrapper;
    }

}
