/*
 * Shows a data-bound alert dialog whose content comes from DialogProperties kept in the fragment
 * arguments. onCreate reads those arguments, builds a DialogViewModel and a ThemeViewModel that
 * share one ProviderRegistry, and starts observing the view model's finished LiveData.
 * onCreateView then inflates the layout and hands both view models to the binding. The dialog
 * closes itself when that LiveData emits true, and every dismissal is reported back through
 * DialogViewModel.onDismiss. Instances are meant to come from Companion.newInstance, which writes
 * the argument that getDialogProperties requires.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import pl.galnovex.automapa.R;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.dialog.amstyle.model.DialogProperties;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AlertDialogFragment extends LifecycleDialogFragment {
    public static final Companion Companion = new Companion(null);
    /**
     * Assigned by initViewModels during onCreate. Each read below throws
     * UninitializedPropertyAccessException if it happens before then.
     */
    public DialogViewModel viewModel;
    /**
     * Assigned in onCreateView, so getBinding throws until the view exists.
     */
    public ConfirmDialogBinding binding;
    public ThemeViewModel themeViewModel;

    public AlertDialogFragment() {
        // Called in the constructor so the style is already in place when the fragment later
        // builds its dialog.
        setStyle(1, 0);
    }

    /**
     * Needs an attached activity, the "dialogProperties" argument and a non-null ProviderRegistry
     * instance. checkNotNull throws NullPointerException if any of them is null.
     */
    private final void initViewModels() {
        ProviderRegistry provider = ProviderRegistry.getInstance();
        DialogProperties dialogProperties = getDialogProperties();
        Activity activity = getActivity();
        Intrinsics.checkNotNull(activity);
        ResourceResolver res = new ResourceResolver(activity);
        Intrinsics.checkNotNull(provider);
        this.viewModel = new DialogViewModel(dialogProperties, res, provider);
        pl.galnovex.core.theme.ThemeManager themeManager = AppBase.getAppComponent().getThemeManager();
        this.themeViewModel = new ThemeViewModel(themeManager, provider);
    }

    /**
     * Must run after setBinding in onCreateView and after initViewModels in onCreate. Setting this
     * fragment as lifecycle owner lets the binding observe the view models' LiveData while the
     * fragment is active.
     */
    private final void bindViewModels() {
        getBinding().setLifecycleOwner(this);
        ConfirmDialogBinding binding = getBinding();
        DialogViewModel dialogViewModel = viewModel;
        ThemeViewModel theme = null;
        if (dialogViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            dialogViewModel = null;
        }
        binding.setViewState(dialogViewModel);
        ConfirmDialogBinding binding1 = getBinding();
        ThemeViewModel themeViewModel = this.themeViewModel;
        if (themeViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("themeViewModel");
        } else {
            theme = themeViewModel;
        }
        binding1.setUiState(theme);
    }

    /**
     * Reads the parcelable that Companion.setProperties stored under the same key. A missing
     * bundle or entry throws NullPointerException, and any other Parcelable type under that key
     * fails the cast.
     */
    private final DialogProperties getDialogProperties() {
        Bundle bundle = getArguments();
        Intrinsics.checkNotNull(bundle);
        Parcelable parcelable = bundle.getParcelable("dialogProperties");
        Intrinsics.checkNotNull(parcelable);
        return (DialogProperties) parcelable;
    }

    private final void observeDismiss() {
        DialogViewModel dialogViewModel = viewModel;
        if (dialogViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            dialogViewModel = null;
        }
        AlertDialogFragment fragment = this;
        // The observer is tied to the fragment lifecycle rather than the view lifecycle. It is
        // registered once for each onCreate.
        dialogViewModel.getFinishedData().observe(this, finished -> dismissOnTrue(fragment, finished));
    }

    /**
     * Only Boolean.TRUE dismisses; false and null emissions are ignored.
     */
    public static final void dismissOnTrue(AlertDialogFragment alertDialogFragment, Boolean bool) {
        if (Intrinsics.areEqual(bool, Boolean.TRUE)) {
            alertDialogFragment.dismiss();
        }
    }

    public final void setBinding(ConfirmDialogBinding confirmDialogBinding) {
        Intrinsics.checkNotNullParameter(confirmDialogBinding, "<set-?>");
        binding = confirmDialogBinding;
    }

    public final ConfirmDialogBinding getBinding() {
        ConfirmDialogBinding confirmDialogBinding = binding;
        if (confirmDialogBinding != null) {
            return confirmDialogBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Keeps this instance across configuration changes, so the view models and the observer
        // created below stay with it.
        setRetainInstance(true);
        getDialogProperties();
        initViewModels();
        observeDismiss();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // The inflated view is not attached to the parent (false); the returned root is placed by
        // the caller.
        ViewDataBinding inflate = DataBindingUtil.inflate(layoutInflater, R.layout.dialog_am_alert_deprecated, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        setBinding((ConfirmDialogBinding) inflate);
        bindViewModels();
        return getBinding().getRoot();
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        DialogViewModel dialogViewModel = viewModel;
        if (dialogViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            dialogViewModel = null;
        }
        dialogViewModel.onDismiss();
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        /**
         * For example, newInstance(props) returns a fragment whose arguments hold props under
         * "dialogProperties", which onCreate reads back later.
         */
        public final AlertDialogFragment newInstance(DialogProperties dialogProperties) {
            Intrinsics.checkNotNullParameter(dialogProperties, "properties");
            AlertDialogFragment dialogFragment = new AlertDialogFragment();
            setProperties(dialogFragment, dialogProperties);
            return dialogFragment;
        }

        /**
         * Replaces any arguments already set with a new bundle that holds only the properties.
         */
        public final void setProperties(AlertDialogFragment alertDialogFragment, DialogProperties dialogProperties) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("dialogProperties", dialogProperties);
            alertDialogFragment.setArguments(bundle);
        }

        public Companion() {
        }
    }
}
