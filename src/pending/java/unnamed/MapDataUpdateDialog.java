/*
 * Dialog fragment for a map data update prompt. Dependencies are injected in onAttach.
 * onCreateView inflates the data binding, attaches the theme and update view models, and
 * subscribes to two view-model events: the dismiss event closes the dialog, and the download-now
 * event starts a download through DownloadAlarm and then closes it. A boolean extra on the hosting
 * activity's intent, read lazily, is copied into the view model when it is true.
 */
package unnamed;

import kotlin.Unit;
import androidx.fragment.app.DialogFragment;
import androidx.databinding.ViewDataBinding;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import pl.galnovex.automapa.R;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MapDataUpdateDialog extends DialogFragment {
    public static final Companion Companion = new Companion(null);
    /**
     * Lazy holder, so the activity intent is read on first use and not in the constructor.
     */
    public final ValueHolder4 afterThreeFailures;
    public DataBindingBase binding;
    public DownloadAlarm downloadAlarm;
    public MapDataUpdateViewModel mapDataUpdateDialogViewModel;
    public ThemeViewModel themeViewModel;

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public Companion() {
        }
    }

    public MapDataUpdateDialog() {
        this.afterThreeFailures = LazyValues.of(() -> readAfterThreeFailures(this));
    }

    // Reads the flag set by the launching activity when the download failed three times
    public static final boolean readAfterThreeFailures(MapDataUpdateDialog dialog) {
        // Returns false when the fragment has no activity, the activity has no intent, or the
        // extra is absent.
        Activity activity = dialog.getActivity();
        if (activity != null) {
            Intent intent = activity.getIntent();
            if (intent != null) {
                return intent.getBooleanExtra("AFTER_THREE_FAILURES", false);
            }
        }
        return false;
    }

    public final boolean getAfterThreeFailures() {
        return ((Boolean) this.afterThreeFailures.getValue()).booleanValue();
    }

    public final DataBindingBase getBinding() {
        DataBindingBase dataBindingBase = this.binding;
        if (dataBindingBase != null) {
            return dataBindingBase;
        }
        // The Kotlin intrinsic throws when binding has not been set yet, so the return after it
        // never runs; the getters below work the same way.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    public final MapDataUpdateViewModel getMapDataUpdateDialogViewModel() {
        MapDataUpdateViewModel mapDataUpdateViewModel = this.mapDataUpdateDialogViewModel;
        if (mapDataUpdateViewModel != null) {
            return mapDataUpdateViewModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mapDataUpdateDialogViewModel");
        return null;
    }

    public final ThemeViewModel getThemeViewModel() {
        ThemeViewModel themeViewModel = this.themeViewModel;
        if (themeViewModel != null) {
            return themeViewModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("themeViewModel");
        return null;
    }

    public final DownloadAlarm getDownloadAlarm() {
        DownloadAlarm downloadAlarm = this.downloadAlarm;
        if (downloadAlarm != null) {
            return downloadAlarm;
        }
        Intrinsics.throwUninitializedPropertyAccessException("downloadAlarm");
        return null;
    }

    public final void setBinding(DataBindingBase dataBindingBase) {
        Intrinsics.checkNotNullParameter(dataBindingBase, "<set-?>");
        this.binding = dataBindingBase;
    }

    /**
     * Must run after setBinding in onCreateView, since getBinding throws while the field is null.
     */
    private final void bindViewModels() {
        // With the fragment as lifecycle owner, bound LiveData values can update the layout.
        getBinding().setLifecycleOwner(this);
        getBinding().setThemeViewModel(getThemeViewModel());
        getBinding().setViewModel(getMapDataUpdateDialogViewModel());
    }

    private final void setupObservers() {
        observeDismiss();
        observeDownloadAlarm();
        // Only a true flag is pushed; when the flag is false, the view model's value is left as it
        // was.
        if (getAfterThreeFailures()) {
            getMapDataUpdateDialogViewModel().getAfterThreeFailures().setValue(Boolean.TRUE);
        }
    }

    public final void observeDismiss() {
        Transformer4<Boolean, Unit> onDismiss = value -> observeDismiss$lambda$0(this, value);
        // Observing with the view lifecycle owner ties the subscription to the view, so it ends
        // when the view is destroyed.
        getMapDataUpdateDialogViewModel().getDismissEvent().observe(getViewLifecycleOwner(), new FunctionObserver(onDismiss));
    }

    public final void observeDownloadAlarm() {
        Transformer4<Boolean, Unit> onDownloadNow = value -> observeDownloadAlarm$lambda$1(this, value);
        getMapDataUpdateDialogViewModel().getDownloadNowEvent().observe(getViewLifecycleOwner(), new FunctionObserver(onDownloadNow));
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // Sizes the dialog from the minimum horizontal margin dimension converted to int pixels;
        // the other arguments take the helper's defaults.
        DialogSizeKt.setDialogSize$default(this, (int) getResources().getDimension(R.dimen.dialog_fragment_min_horizontal_margin), null, 2, null);
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Injection runs before super.onAttach, so the fields are set before later lifecycle
        // callbacks use them.
        DependencyInjector.inject(this);
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The instance is retained across configuration changes, so the injected fields and the
        // lazy flag survive activity recreation.
        setRetainInstance(true);
        setStyle(1, R.style.ThemeDayLightDialog);
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        Dialog onCreateDialog = super.onCreateDialog(bundle);
        Intrinsics.checkNotNullExpressionValue(onCreateDialog, "onCreateDialog(...)");
        // Touches outside the dialog do not cancel it.
        onCreateDialog.setCanceledOnTouchOutside(false);
        return onCreateDialog;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        ViewDataBinding inflate = DataBindingUtil.inflate(layoutInflater, R.layout.dialog_map_data_update, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        setBinding((DataBindingBase) inflate);
        View root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        bindViewModels();
        // Observers are set up after the view models are bound, inside onCreateView, where
        // getViewLifecycleOwner is available.
        setupObservers();
        return root;
    }

    /**
     * The event's Boolean value is ignored; any emission dismisses the dialog.
     */
    public static final Unit observeDismiss$lambda$0(MapDataUpdateDialog mapDataUpdateDialog, Boolean bool) {
        mapDataUpdateDialog.dismiss();
        return Unit.INSTANCE;
    }

    public static final Unit observeDownloadAlarm$lambda$1(MapDataUpdateDialog mapDataUpdateDialog, Boolean bool) {
        // Any emission starts the download through DownloadAlarm first and then dismisses the
        // dialog.
        mapDataUpdateDialog.getDownloadAlarm().downloadNow2();
        mapDataUpdateDialog.dismiss();
        return Unit.INSTANCE;
    }
}
