/*
 * Shows a non-cancelable dialog that drives a cloud merge through MapCloudMergeViewModel and
 * ThemeViewModel, which onAttach injects before any other callback reads them. onCreate starts the
 * merge from the fragment arguments and finishes the host activity when map cloud sync is off.
 * onCreateView binds the layout and observes the view model's finished flag; when the flag turns
 * true the dialog dismisses itself. Both that path and onDismiss call checkAndShowHistoryMerge,
 * which may post a delayed broadcast asking for a history merge, and the one-shot
 * EXTRA_SHOW_HISTORY_NEEDS_MERGE flag in the activity intent stops the second call from sending it
 * again.
 */
package unnamed;

import androidx.fragment.app.DialogFragment;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import pl.galnovex.automapa.R;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.util.PrefKeys;
import kotlin.jvm.internal.Intrinsics;

public final class MergeConflictDialog extends DialogFragment {
    public static final Companion COMPANION = new Companion(null);
    /**
     * Set in onCreateView; getBinding throws UninitializedPropertyAccessException if it is read
     * before that.
     */
    public AbstractLayoutBinding binding;

    /**
     * Read through getMergeConflictViewModel, which throws if the field was never assigned;
     * onAttach calls DependencyInjector.inject before any read.
     */
    public MapCloudMergeViewModel mergeConflictUserAskViewModel;

    public ThemeViewModel themeViewModel;

    private final void observeDialogDismiss() {
        // Observing with the view lifecycle owner ties the observer to the current view, so
        // LiveData drops it when that view is destroyed.
        getMergeConflictViewModel().getFinished().observe(getViewLifecycleOwner(), finished -> onMergeCompleted(this, finished));
    }

    public static final void onMergeCompleted(MergeConflictDialog dialog, Boolean bool) {
        // Only an explicit TRUE acts, and false or null leave the dialog open; dismiss runs before
        // the history check.
        if (Intrinsics.areEqual(bool, Boolean.TRUE)) {
            dialog.dismiss();
            dialog.checkAndShowHistoryMerge();
        }
    }

    /**
     * The broadcast names this class through runActivityClassName and sets
     * EXTRA_HISTORY_NEEDS_MERGE to true; EXTRA_DBG_STR_2 from the host activity's intent is copied
     * to EXTRA_DBG_STR, or null when there is no activity or intent.
     */
    public static final void sendHistoryMergeBroadcast(MergeConflictDialog dialog) {
        Intent intent = new Intent(PrefKeys.IntentActions.runDialogAction);
        intent.putExtra(PrefKeys.IntentExtras.runActivityClassName, MergeConflictDialog.class.getName());
        String stringExtra = null;
        Intent intent2 = null;
        Activity activity = dialog.getActivity();
        if (activity != null) {
            intent2 = activity.getIntent();
        }
        if (intent2 != null) {
            stringExtra = intent2.getStringExtra("EXTRA_DBG_STR_2");
        }
        intent.putExtra("EXTRA_DBG_STR", stringExtra);
        intent.putExtra("EXTRA_HISTORY_NEEDS_MERGE", true);
        AppBase.getAppCtx().sendBroadcast(intent);
    }

    private final void setupBinding() {
        // Both view models must already be injected; this is called from onCreateView right after
        // the binding is assigned.
        getBinding().setViewModel(getThemeViewModel());
        getBinding().setSettings(getMergeConflictViewModel());
    }

    public final void checkAndShowHistoryMerge() {
        Intent intent;
        Activity activity = getActivity();
        Boolean bool = null;
        // A missing activity or intent leaves bool null, and checkNotNull then throws instead of
        // treating it as false.
        if (activity != null && (intent = activity.getIntent()) != null) {
            bool = Boolean.valueOf(intent.getBooleanExtra("EXTRA_SHOW_HISTORY_NEEDS_MERGE", false));
        }
        Intrinsics.checkNotNull(bool);
        if (bool.booleanValue()) {
            Activity activity2 = getActivity();
            if (activity2 != null) {
                Intent intent2 = activity2.getIntent();
                if (intent2 != null) {
                    // Resetting the extra on the live intent makes the check one-shot: a later
                    // call, such as the one from onDismiss, reads false and sends nothing.
                    intent2.putExtra("EXTRA_SHOW_HISTORY_NEEDS_MERGE", false);
                }
            }
            // The broadcast goes out one second later on the main handler, and the lambda keeps a
            // reference to this fragment until then.
            AppContext.getInstance().getMainHandler().postDelayed(() -> sendHistoryMergeBroadcast(this), 1000L);
        }
    }

    public final void setBinding(AbstractLayoutBinding abstractLayoutBinding) {
        Intrinsics.checkNotNullParameter(abstractLayoutBinding, "<set-?>");
        this.binding = abstractLayoutBinding;
    }

    public final AbstractLayoutBinding getBinding() {
        AbstractLayoutBinding abstractLayoutBinding = this.binding;
        if (abstractLayoutBinding != null) {
            return abstractLayoutBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    public final MapCloudMergeViewModel getMergeConflictViewModel() {
        MapCloudMergeViewModel mapCloudMergeViewModel = this.mergeConflictUserAskViewModel;
        if (mapCloudMergeViewModel != null) {
            return mapCloudMergeViewModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mergeConflictUserAskViewModel");
        return null;
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // Sizes the dialog once it is ready, passing the dialog_fragment_min_horizontal_margin
        // dimension truncated to whole pixels by the int cast.
        DialogSizeKt.setDialogSizeWhenReady(this, (int) getResources().getDimension(R.dimen.dialog_fragment_min_horizontal_margin), null);
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Injection runs before super.onAttach so the view models exist by the time onCreate asks
        // for them.
        DependencyInjector.inject(this);
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // A retained instance is not recreated with its activity on a configuration change, so
        // onCreate and initMerge do not run again then.
        setRetainInstance(true);
        setStyle(1, R.style.ThemeDayLightDialog);
        // Back presses and outside taps cannot close the dialog; it stays until dismiss is called,
        // as onMergeCompleted does.
        setCancelable(false);
        MapCloudMergeViewModel mergeViewModel = getMergeConflictViewModel();
        String debugString = requireArguments().getString("EXTRA_DBG_STR");
        // A missing debug string becomes "" and missing flags default to false; requireArguments
        // throws if the fragment has no arguments.
        mergeViewModel.initMerge(debugString == null ? "" : debugString, requireArguments().getBoolean("EXTRA_FAVORITES_NEEDS_MERGE", false), requireArguments().getBoolean("EXTRA_HISTORY_NEEDS_MERGE", false));
        // With map cloud sync disabled, the host activity is finished right after the merge is
        // initialized; with no activity attached it just returns.
        if (GpsStateAwareApplication.getMapCloudSyncLogic().isMapCloudEnabled()) {
            return;
        }
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.finish();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        AbstractLayoutBinding inflate = DataBindingUtil.inflate(inflater, R.layout.map_cloud_merge_conflict, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        setBinding((AbstractLayoutBinding) inflate);
        View root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        // setupBinding and observeDialogDismiss both rely on the binding assigned just above, so
        // they must follow setBinding.
        setupBinding();
        observeDialogDismiss();
        return root;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        super.onDismiss(dialog);
        // Every dismissal, including one not caused by a finished merge, makes sure cloud sync is
        // started and then re-runs the history check.
        getMergeConflictViewModel().ensureSyncStarted();
        checkAndShowHistoryMerge();
    }

    public final ThemeViewModel getThemeViewModel() {
        ThemeViewModel themeViewModel = this.themeViewModel;
        if (themeViewModel != null) {
            return themeViewModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("themeViewModel");
        return null;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(Application application) {
            this();
        }
    }
}
