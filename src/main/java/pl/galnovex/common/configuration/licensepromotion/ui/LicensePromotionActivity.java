/*
 * Shows the license promotion screen. onCreate injects the theme and promotion view models, binds
 * them to the layout and subscribes to two events. Emissions of the permission-denied event are
 * observed but change nothing, while any emission of the permission-granted event finishes the
 * activity. Both getters throw if read before injection, which is why onCreate injects before
 * touching them.
 */
package pl.galnovex.common.configuration.licensepromotion.ui;

import android.os.Bundle;

import pl.galnovex.automapa.R;
import pl.galnovex.common.util.activity.BaseAppCompatActivity;

import unnamed.AccountBinding;
import unnamed.DataBindingUtil;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.Logger4;
import unnamed.PermissionViewModel;
import kotlin.jvm.internal.Intrinsics;
import dagger.android.AndroidInjection;
import unnamed.ThemeResourceWrapper;
import unnamed.ThemeViewModel;

public final class LicensePromotionActivity extends BaseAppCompatActivity {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    public static final Logger4 LOG = null;
    public ThemeResourceWrapper themeResourceWrapper;
    public ThemeViewModel themeViewModel;
    /**
     * Filled by AndroidInjection.inject and read only through getLicensePromotionViewModel.
     */
    public PermissionViewModel licensePromotionViewModel;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }

    @Override
    public String getPrimaryText() {
        return "";
    }

    @Override
    public String getSecondaryText() {
        return "LicensePromotionActivity";
    }

    public final ThemeViewModel getThemeViewModel() {
        ThemeViewModel viewModel = this.themeViewModel;
        if (viewModel != null) {
            return viewModel;
        }
        // Kotlin's lateinit check always throws, so the null return is unreachable.
        Intrinsics.throwUninitializedPropertyAccessException("themeViewModel");
        return null;
    }

    public final PermissionViewModel getLicensePromotionViewModel() {
        PermissionViewModel viewModel = this.licensePromotionViewModel;
        if (viewModel != null) {
            return viewModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("licensePromotionViewModel");
        return null;
    }

    @Override
    public boolean isOpen() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must run before the getters below, which throw on unset fields.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        AccountBinding binding = (AccountBinding) DataBindingUtil.setContentView(this, R.layout.activity_license_promotion);
        binding.setLifecycleOwner(this);
        binding.setThemeViewModel(getThemeViewModel());
        binding.setViewModel(getLicensePromotionViewModel());
        observeViewModels();
    }

    private final void observeViewModels() {
        observeUpdateEvents();
        observeFinishEvents();
    }

    private final void observeUpdateEvents() {
        LicensePromotionActivity activity = this;
        // The event value is ignored: any emission reaches doNothing, so a denial leaves the
        // screen open.
        getLicensePromotionViewModel().getPermissionDenied().observe(this, b -> onUpdateEvent(activity, b));
    }

    public static final void onUpdateEvent(LicensePromotionActivity activity, Boolean b) {
        activity.doNothing();
    }

    private final void doNothing() {
    }

    private final void observeFinishEvents() {
        LicensePromotionActivity activity = this;
        // Any emission, even a false one, closes the screen.
        getLicensePromotionViewModel().getPermissionGranted().observe(this, b -> onFinishEvent(activity, b));
    }

    public static final void onFinishEvent(LicensePromotionActivity activity, Boolean b) {
        activity.finishActivity();
    }

    private final void finishActivity() {
        finish();
    }
}
