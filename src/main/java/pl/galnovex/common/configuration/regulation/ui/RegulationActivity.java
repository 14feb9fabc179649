/*
 * Shows a terms page whose address arrives as the URL_ADDRESS intent extra. onCreate injects the
 * view models and finishes at once when the extra is absent. Otherwise it hands the address to the
 * regulation view model, then binds the theme view model, the presenter and the regulation view
 * model to the layout.
 */
package pl.galnovex.common.configuration.regulation.ui;

import android.os.Bundle;

import pl.galnovex.automapa.R;
import pl.galnovex.common.util.activity.BaseAppCompatActivity;

import unnamed.ActivityFinisher;
import unnamed.DataBindingUtil;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.ImageBinding;
import unnamed.LanguageViewModel;
import unnamed.Logger4;
import kotlin.jvm.internal.Intrinsics;
import dagger.android.AndroidInjection;
import unnamed.ThemeViewModel;
import unnamed.VoidAction;

public final class RegulationActivity extends BaseAppCompatActivity {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    public static final Logger4 LOG = null;
    public LanguageViewModel regulationViewModel;
    public ThemeViewModel themeViewModel;
    /**
     * Built at construction rather than injected, so it exists before onCreate runs; it wraps this
     * activity as an ActivityFinisher and is bound as the UI state.
     */
    public VoidAction regulationPresenter = new ActivityFinisher(this);

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }

    @Override
    public String getPrimaryText() {
        return null;
    }

    @Override
    public String getSecondaryText() {
        return "RegulationActivity";
    }

    public final ThemeViewModel getThemeViewModel() {
        ThemeViewModel viewModel = this.themeViewModel;
        if (viewModel != null) {
            return viewModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("themeViewModel");
        return null;
    }

    public final LanguageViewModel getRegulationViewModel() {
        LanguageViewModel viewModel = this.regulationViewModel;
        if (viewModel != null) {
            return viewModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("regulationViewModel");
        return null;
    }

    @Override
    public boolean isOpen() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection must precede the getters used below, which throw on unset fields.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        // Without the extra the screen closes before any layout is set, and the return keeps the
        // binding code from running on a finishing activity.
        if (!getIntent().hasExtra("URL_ADDRESS")) {
            Logger4 logger = LOG;
            if (logger != null) {
                logger.info("empty url address");
            }
            finish();
            return;
        }
        ImageBinding contentView = (ImageBinding) DataBindingUtil.setContentView(this, R.layout.activity_regulation);
        LanguageViewModel regulationViewModel = getRegulationViewModel();
        String stringExtra = getIntent().getStringExtra("URL_ADDRESS");
        // The key can be present with a null or non-string value, in which case getStringExtra
        // returns null and the address falls back to an empty string.
        if (stringExtra == null) {
            stringExtra = "";
        }
        // The address is set on the view model before the binding receives that view model through
        // setActions.
        regulationViewModel.setUrl(stringExtra);
        contentView.setLifecycleOwner(this);
        contentView.setViewModel(getThemeViewModel());
        contentView.setUiState(this.regulationPresenter);
        contentView.setActions(getRegulationViewModel());
    }
}
