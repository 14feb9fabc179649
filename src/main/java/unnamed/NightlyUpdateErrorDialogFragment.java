/*
 * Shows a no-title dialog for a nightly update error, with its layout data-bound to an injected
 * theme state and presenter. Dependencies are injected in onAttach before the rest of the
 * lifecycle runs. onCreateView inflates the layout, stores the binding, binds both models to it
 * and then subscribes to the presenter's dismiss and transient events. A dismiss event closes the
 * dialog. A transient event opens the buy-update screen through the navigator, but only while the
 * fragment still has an activity. Neither handler reads the event value.
 */
package unnamed;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import pl.galnovex.automapa.R;
import kotlin.jvm.internal.Intrinsics;

public final class NightlyUpdateErrorDialogFragment extends DialogFragment {
    /**
     * Set in onCreateView, so reading it through getBinding any earlier throws.
     */
    public ViewBindingBase binding;

    public NightlyDownloadPresenter nightlyUpdateErrorDialogFragmentViewModel;
    public ThemeViewModel themeViewModel;
    public SearchNavigator applicationNavigator;

    /**
     * The activity check keeps navigation from running once the fragment has been detached.
     */
    public static final void handleTransientEvent(NightlyUpdateErrorDialogFragment fragment, Boolean value) {
        if (fragment.getActivity() != null) {
            fragment.getApplicationNavigator().openBuyUpdate();
        }
    }

    /**
     * Any dismiss event closes the dialog, whatever its value.
     */
    public static final void handleDismissEvent(NightlyUpdateErrorDialogFragment fragment, Boolean value) {
        fragment.dismiss();
    }

    /**
     * The binding must already be stored. Making this fragment its lifecycle owner lets the layout
     * follow lifecycle-aware data in the bound models.
     */
    private final void setupBinding() {
        this.getBinding().setLifecycleOwner(this);
        this.getBinding().bindState(this.getThemeViewModel());
        this.getBinding().bindViewModel(this.getNightlyUpdateErrorDialogFragmentViewModel());
    }

    private final void observeViewModel() {
        this.observeDismiss();
        this.observeNavigation();
    }

    /**
     * Like the other getters here, this throws Kotlin's uninitialized-property exception when
     * injection left the field unset.
     */
    public final ThemeViewModel getThemeViewModel() {
        ThemeViewModel viewModel = this.themeViewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("themeViewModel");
        }

        return viewModel;
    }

    public final void observeNavigation() {
        this.getNightlyUpdateErrorDialogFragmentViewModel().getTransientEvent().observe(this.getViewLifecycleOwner(), value -> handleTransientEvent(this, value));
    }

    public final SearchNavigator getApplicationNavigator() {
        SearchNavigator navigator = this.applicationNavigator;
        if (navigator == null) {
            Intrinsics.throwUninitializedPropertyAccessException("applicationNavigator");
        }

        return navigator;
    }

    public final ViewBindingBase getBinding() {
        ViewBindingBase viewBinding = this.binding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        return viewBinding;
    }

    public final void observeDismiss() {
        this.getNightlyUpdateErrorDialogFragmentViewModel().getDismissEvent().observe(this.getViewLifecycleOwner(), value -> handleDismissEvent(this, value));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The margin dimension is cast to int, which truncates it to whole pixels.
        DialogSizeKt.setDialogSizeWhenReady(this, (int)this.getResources().getDimension(R.dimen.dialog_fragment_min_horizontal_margin), null);
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Injection runs before super.onAttach, so every injected field is filled before any later
        // callback reads it.
        DependencyInjector.inject(this);
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this fragment instance, and so its injected fields, across configuration changes.
        this.setRetainInstance(true);
        // Style 1 is DialogFragment.STYLE_NO_TITLE, applied together with the day-light dialog
        // theme.
        this.setStyle(1, R.style.ThemeDayLightDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Passes false for attaching because the fragment framework adds the returned root view
        // itself.
        ViewBindingBase inflated = DataBindingUtil.inflate(inflater, R.layout.dialog_nightly_update_error, container, false);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(...)");
        this.setBinding((ViewBindingBase)inflated);
        View view = this.getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(view, "getRoot(...)");
        // The binding is stored first because both setup steps read it through getBinding.
        this.setupBinding();
        this.observeViewModel();
        return view;
    }

    public final void setBinding(ViewBindingBase viewBinding) {
        Intrinsics.checkNotNullParameter(viewBinding, "<set-?>");
        this.binding = viewBinding;
    }

    public final NightlyDownloadPresenter getNightlyUpdateErrorDialogFragmentViewModel() {
        NightlyDownloadPresenter viewModel = this.nightlyUpdateErrorDialogFragmentViewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("nightlyUpdateErrorDialogFragmentViewModel");
        }

        return viewModel;
    }
}
