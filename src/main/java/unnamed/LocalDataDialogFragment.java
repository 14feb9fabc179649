/*
 * Shows a no-title dialog that asks the user about local data, set up by four boolean flags from
 * the fragment arguments. onAttach injects dependencies, onCreate passes the flags to the ask view
 * model, and onCreateView binds the layout to both view models and watches the ask view model's
 * done signal. The dialog closes itself once done turns true, and every dismissal, by that signal
 * or any other way, then asks the view model to ensure sync has started.
 */
package unnamed;

import pl.galnovex.common.mapcloud.activites.localdata.LocalDataUserAskViewModel;

import androidx.fragment.app.DialogFragment;
import androidx.databinding.ViewDataBinding;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import pl.galnovex.automapa.R;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class LocalDataDialogFragment extends DialogFragment {
    public static final LocalDataDialogCompanion Companion = new LocalDataDialogCompanion(null);

    public DialogBinding2 binding;
    public LocalDataUserAskViewModel localDataUserAskViewModel;
    public ThemeViewModel themeViewModel;

    private final void setupViewModels() {
        getBinding().setLifecycleOwner(this);
        getBinding().setCallbacks(getThemeViewModel());
        getBinding().setViewModel(getLocalDataUserAskViewModel());
    }

    public final boolean isFavoritesOff() {
        // requireArguments throws IllegalStateException when the fragment has no argument bundle;
        // an absent key reads as false.
        return requireArguments().getBoolean("EXTRA_FAVORITES_OFF", false);
    }

    public final boolean isHistoryOff() {
        return requireArguments().getBoolean("EXTRA_HISTORY_OFF", false);
    }

    public final boolean isLogOff() {
        return requireArguments().getBoolean("EXTRA_LOG_OFF", false);
    }

    private final void observeDismissal() {
        // With the fragment as owner, updates stop once it is destroyed; a null or false value
        // leaves the dialog open.
        getLocalDataUserAskViewModel().getDone().observe(this, shouldDismiss -> {
            if (Boolean.TRUE.equals(shouldDismiss)) {
                dismiss();
            }
        });
    }

    public final void setBinding(DialogBinding2 binding) {
        this.binding = binding;
    }

    public final LocalDataUserAskViewModel getLocalDataUserAskViewModel() {
        return this.localDataUserAskViewModel;
    }

    public final boolean isOptionOff() {
        return requireArguments().getBoolean("EXTRA_OPTION_OFF", false);
    }

    public final DialogBinding2 getBinding() {
        return this.binding;
    }

    public final ThemeViewModel getThemeViewModel() {
        return this.themeViewModel;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs after super.onDismiss on each dismissal, whether triggered by the done signal or by
        // the user.
        getLocalDataUserAskViewModel().ensureSyncStarted();
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach because onCreate already reads the ask view model.
        DependencyInjector.inject(this);
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps this fragment object, with its view-model references,
        // across activity re-creation.
        setRetainInstance(true);
        // Style 1 is DialogFragment.STYLE_NO_TITLE.
        setStyle(1, R.style.ThemeDayLightDialog);
        getLocalDataUserAskViewModel().configure(isFavoritesOff(), isHistoryOff(), isLogOff(), isOptionOff());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewDataBinding inflate = DataBindingUtil.inflate(inflater, R.layout.map_cloud_local_data, container, false);
        // The binding must be stored before setupViewModels, which reads it back through
        // getBinding.
        setBinding((DialogBinding2) inflate);
        View root = getBinding().getRoot();
        setupViewModels();
        observeDismissal();
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The margin dimension is truncated to whole pixels, so 24.7 becomes 24.
        DialogSizeKt.setDialogSizeWhenReady(this, (int) getResources().getDimension(R.dimen.dialog_fragment_min_horizontal_margin), null);
    }

    public static final class LocalDataDialogCompanion {
        public LocalDataDialogCompanion() {
        }

        public LocalDataDialogCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
