/*
 * Shows an alert dialog described by a DialogProperties object that is passed in the fragment
 * arguments under the key "dialogProperties". Companion.newInstance stores the properties in a
 * Bundle. onCreate reads them back, builds a DialogViewModel and a ThemeViewModel, and watches the
 * view model's finished data so that a true value dismisses the dialog. onCreateView inflates the
 * data-binding layout and hands both view models to it. The view models are created in onCreate,
 * before onCreateView or onDismiss read them; reading them earlier throws an
 * uninitialized-property exception.
 */
package unnamed;

import androidx.fragment.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.dialog.amstyle.model.DialogProperties;
import pl.galnovex.core.theme.ThemeManager;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import androidx.databinding.ViewDataBinding;

public final class AmAlertDialogFragment extends DialogFragment {

    /**
     * Factory instance; use its newInstance so the required arguments are always attached.
     */
    public static final Companion FACTORY = new Companion(null);
    /**
     * Assigned in onCreateView; reading it through getBinding before then throws.
     */
    public ViewBindingBase2 binding;

    public DialogViewModel viewModel;

    public ThemeViewModel themeViewModel;

    /**
     * The style is set in the constructor, so every instance, including one the system recreates,
     * gets a dialog with no title bar and the light day dialog theme.
     */
    public AmAlertDialogFragment() {
        setStyle(STYLE_NO_TITLE, pl.galnovex.automapa.R.style.ThemeDayLightDialog);
    }

    private void observeViewModel() {
        DialogViewModel dialogViewModel = viewModel;
        if (dialogViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            dialogViewModel = null;
        }
        // The fragment is the lifecycle owner, so updates arrive only while it is active; each
        // value is passed to dismissIfTrue.
        dialogViewModel.getFinishedData().observe(this, finished -> dismissIfTrue(this, finished));
    }

    public static void dismissIfTrue(final AmAlertDialogFragment fragment, Boolean finished) {
        // A null or false value is ignored, and only an explicit true dismisses the dialog.
        if (Intrinsics.areEqual(finished, true)) {
            fragment.dismiss();
        }
    }

    private void bindViewModels() {
        // Without a lifecycle owner, LiveData used in the layout's binding expressions would not
        // update the views.
        getBinding().setLifecycleOwner(this);
        ViewBindingBase2 binding = getBinding();
        DialogViewModel dialogViewModel = viewModel;
        if (dialogViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            dialogViewModel = null;
        }
        binding.setViewModel(dialogViewModel);
        ViewBindingBase2 binding2 = getBinding();
        ThemeViewModel themeViewModel = this.themeViewModel;
        if (themeViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("themeViewModel");
            themeViewModel = null;
        }
        binding2.setThemeViewModel(themeViewModel);
    }


    public void initViewModels() {
        ProviderRegistry schedulers = ProviderRegistry.getInstance();
        DialogProperties dialogProperties = getDialogProperties();
        Context requireContext = requireContext();
        ResourceResolver resourceResolver = new ResourceResolver(requireContext);
        // Fails with a NullPointerException if the registry singleton is null, before either view
        // model receives it.
        Intrinsics.checkNotNull(schedulers);
        viewModel = new DialogViewModel(dialogProperties, resourceResolver,schedulers);

        ThemeManager themeManager = AppBase.getAppComponent().getThemeManager();
        themeViewModel = new ThemeViewModel(themeManager, schedulers);
    }

    public DialogProperties getDialogProperties() {
        Bundle arguments = getArguments();
        // Both the arguments and the parcelable are required, so a fragment created without
        // newInstance fails here.
        Intrinsics.checkNotNull(arguments);
        Parcelable parcelable = arguments.getParcelable("dialogProperties");
        Intrinsics.checkNotNull(parcelable);
        return (DialogProperties) parcelable;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A retained instance survives configuration changes, so onCreate does not run again and
        // the existing view models are kept.
        setRetainInstance(true);
        // The result is discarded, but the call still throws early if the properties are missing,
        // before any view model is built.
        getDialogProperties();
        initViewModels();
        observeViewModel();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The view is not attached to the container, because the dialog attaches the returned root
        // itself.
        ViewDataBinding inflate = DataBindingUtil.inflate(inflater, pl.galnovex.automapa.R.layout.dialog_am_alert, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        // The cast assumes that the layout's generated binding class is ViewBindingBase2.
        setBinding((ViewBindingBase2) inflate);
        bindViewModels();
        return getBinding().getRoot();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        // The superclass handles the dismissal first, and then the view model is told about it.
        super.onDismiss(dialog);
        DialogViewModel dialogViewModel = viewModel;
        if (dialogViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            dialogViewModel = null;
        }
        dialogViewModel.onDismiss();
    }

    public ViewBindingBase2 getBinding() {
        ViewBindingBase2 viewBindingBase2 = binding;
        if (viewBindingBase2 != null) {
            return viewBindingBase2;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    public void setBinding(ViewBindingBase2 viewBindingBase2) {
        Intrinsics.checkNotNullParameter(viewBindingBase2, "<set-?>");
        this.binding = viewBindingBase2;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final AmAlertDialogFragment newInstance(DialogProperties properties) {
            Intrinsics.checkNotNullParameter(properties, "properties");
            AmAlertDialogFragment fragment = new AmAlertDialogFragment();
            attachProperties(fragment, properties);
            return fragment;
        }

        /**
         * Replaces any existing arguments with a new Bundle; the key must match the one read in
         * getDialogProperties.
         */
        public final void attachProperties(AmAlertDialogFragment fragment, DialogProperties properties) {
            Bundle args = new Bundle();
            args.putParcelable("dialogProperties", properties);
            fragment.setArguments(args);
        }
    }
}
