/*
 * Shows a dialog whose layout is data-bound to a theme view model, a map-updated view model and
 * the dialog fragment itself. onAttach runs DependencyInjector.inject before any view-model getter
 * is read. onCreateView inflates the layout, stores the binding and only then wires it up, because
 * each getter throws while its field is still null. onCreate keeps the instance across
 * configuration changes and picks the dialog style, and onActivityCreated sizes the window using a
 * horizontal margin from resources.
 */
package unnamed;

import androidx.fragment.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import pl.galnovex.automapa.R;
import kotlin.jvm.internal.Intrinsics;
import androidx.databinding.ViewDataBinding;

public final class NightlyUpdateSuccessDialog extends DialogFragment {
    public DialogBinding binding;
    public MapUpdatedViewModel nightlyUpdateSuccessViewModel;
    public ThemeViewModel themeViewModel;

    private final void setUpBindings() {
        // With the fragment as lifecycle owner, LiveData read through the binding refreshes the
        // views while the fragment is active.
        getBinding().setLifecycleOwner(this);
        getBinding().setThemeViewModel(getThemeViewModel());
        getBinding().setMapUpdatedViewModel(getNightlyUpdateSuccessViewModel());
        getBinding().setDialogFragment(this);
    }

    public final ThemeViewModel getThemeViewModel() {
        ThemeViewModel themeViewModel = this.themeViewModel;
        if (themeViewModel != null) {
            return themeViewModel;
        }
        // This call always throws, so the return null below is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("themeViewModel");
        return null;
    }

    public final void setBinding(DialogBinding dialogBinding) {
        Intrinsics.checkNotNullParameter(dialogBinding, "<set-?>");
        this.binding = dialogBinding;
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // getDimension yields pixels as a float and the cast drops the fraction, so 16.7 px
        // becomes a 16 px margin.
        DialogSizeKt.setDialogSizeWhenReady(this, (int) getResources().getDimension(R.dimen.dialog_fragment_min_horizontal_margin), null);
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Injection runs before super.onAttach, so it comes ahead of onCreateView, where the
        // getters are first read.
        DependencyInjector.inject(this);
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Retaining keeps this fragment object, with its injected fields, when the activity is
        // recreated.
        setRetainInstance(true);
        // Style 1 is DialogFragment.STYLE_NO_TITLE, so the dialog has no title bar.
        setStyle(1, R.style.ThemeDayLightDialog);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false because the dialog attaches the returned root view itself.
        ViewDataBinding inflate = DataBindingUtil.inflate(layoutInflater, R.layout.dialog_nightly_update_success, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        setBinding((DialogBinding) inflate);
        View root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        // Must follow setBinding, since every step in setUpBindings goes through getBinding, which
        // throws while the field is null.
        setUpBindings();
        return root;
    }

    public final MapUpdatedViewModel getNightlyUpdateSuccessViewModel() {
        MapUpdatedViewModel viewModel = this.nightlyUpdateSuccessViewModel;
        if (viewModel != null) {
            return viewModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("nightlyUpdateSuccessDialogViewModel");
        return null;
    }

    public final DialogBinding getBinding() {
        DialogBinding binding = this.binding;
        if (binding != null) {
            return binding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }
}
