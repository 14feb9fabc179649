/*
 * View model for the map download mode screen, exposing boolean LiveData flags for auto versus
 * manual download, a confirmation dialog, stopping downloads and mode switching. On construction
 * it asks the status controller to refresh and seeds auto mode on and manual mode off. It then
 * subscribes to two Rx streams: the maps-loaded stream flips the auto/manual pair, and the
 * switch-mode state stream drives switchingMode, modeChanged and stopDownload. Both subscriptions
 * are registered through addDisposable. The two SingleLiveEvent fields carry one-off UI events
 * posted by emitRefresh and emitShowMessage.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import io.reactivex.Observable;

import androidx.lifecycle.LiveData;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class MapDownloadModeViewModel extends LiveDataUpdater {

    public final MapDownloadManager mapsStatusRepository;

    public final StateHolder switchDownloadModeRepository;

    public final SwitchDownloadModeHolder switchDownloadModeUseCase;

    public final MapsStatusController downloadMapsInitUseCase;

    public final MutableValue<Boolean> isAutoDownload = new MutableValue<>();

    public final MutableValue<Boolean> isManualMode = new MutableValue<>();

    public final MutableValue<Boolean> confirmDialog = new MutableValue<>();

    public final MutableValue<Boolean> stopDownload = new MutableValue<>();

    public final MutableValue<Boolean> switchingMode = new MutableValue<>();

    public final MutableValue<Boolean> modeChanged = new MutableValue<>();

    public final SingleLiveEvent<Boolean> showMessage = new SingleLiveEvent<>();

    public final SingleLiveEvent<Boolean> refreshEvent = new SingleLiveEvent<>();

    public MapDownloadModeViewModel(ProviderRegistry providerRegistry, MapDownloadManager mapsStatusRepository, StateHolder switchDownloadModeRepository, SwitchDownloadModeHolder switchDownloadModeUseCase, MapsStatusController downloadMapsInitUseCase) {
        // checkArguments runs inside the super call, so every dependency is null-checked before
        // the superclass receives the registry.
        super(checkArguments(providerRegistry, mapsStatusRepository, switchDownloadModeRepository, switchDownloadModeUseCase, downloadMapsInitUseCase));

        this.mapsStatusRepository = mapsStatusRepository;
        this.switchDownloadModeRepository = switchDownloadModeRepository;
        this.switchDownloadModeUseCase = switchDownloadModeUseCase;
        this.downloadMapsInitUseCase = downloadMapsInitUseCase;
        downloadMapsInitUseCase.refreshStatus();
        postBoolean(this.isAutoDownload, true);
        postBoolean(this.isManualMode, false);
        // observeMapsStatus and observeSwitchMode read the repository fields, so they must stay
        // after the assignments above. Their first emissions can immediately overwrite the two
        // defaults just posted.
        observeMapsStatus();
        observeSwitchMode();
    }

    // Checks the arguments before the super call.
    private static ProviderRegistry checkArguments(ProviderRegistry providerRegistry, MapDownloadManager mapsStatusRepository, StateHolder switchDownloadModeRepository, SwitchDownloadModeHolder switchDownloadModeUseCase, MapsStatusController downloadMapsInitUseCase) {
        Intrinsics.checkNotNullParameter(providerRegistry, "appSchedulers");
        Intrinsics.checkNotNullParameter(mapsStatusRepository, "mapsStatusRepository");
        Intrinsics.checkNotNullParameter(switchDownloadModeRepository, "switchDownloadModeRepository");
        Intrinsics.checkNotNullParameter(switchDownloadModeUseCase, "switchDownloadModeUseCase");
        Intrinsics.checkNotNullParameter(downloadMapsInitUseCase, "downloadMapsInitUseCase");

        return providerRegistry;
    }

    public final LiveData<Boolean> getStopDownload() {
        return this.stopDownload;
    }

    public final LiveData<Boolean> getModeChanged() {
        return this.modeChanged;
    }

    public final void emitRefresh() {
        this.refreshEvent.postValue(true);
    }

    public final void onIdle() {
    }

    public final void observeSwitchMode() {
        Observable state = this.switchDownloadModeRepository.getState();

        Function1<Boolean, Unit> callback = (Function1<Boolean, Unit>) b -> applySwitchState(this, b);

        // doOnNext forwards each emitted state to applySwitchState. subscribe() is called with no
        // consumer, so the doOnNext side effect is the only work done. The resulting disposable is
        // registered through addDisposable.
        addDisposable(state.doOnNext(o -> invokeSwitchCallback(callback, o)).subscribe());
    }

    public final void emitShowMessage() {
        this.showMessage.postValue(true);
    }

    public final LiveData<Boolean> getShowMessage() {
        return this.showMessage;
    }

    public final void observeMapsStatus() {
        Observable loaded = this.mapsStatusRepository.observeLoaded();

        Function1<Boolean, Unit> callback = (Function1<Boolean, Unit>) b -> updateManualMode(this, b);

        addDisposable(
            loaded.doOnNext(o -> invokeModeCallback(callback, o)).subscribe()
        );
    }

    public final void onConfirmDownload() {
        // The dialog is requested only when switchingMode is not exactly TRUE, so a never-posted
        // null value counts as not switching. stopDownload is reset to false in either case.
        if (!Intrinsics.areEqual(this.switchingMode.getValue(), Boolean.TRUE)) {
            postBoolean(this.confirmDialog, true);
        }
        postBoolean(this.stopDownload, false);
    }

    public final void noopCleanup() {
    }

    public final LiveData<Boolean> getConfirmDialog() {
        return this.confirmDialog;
    }

    public final LiveData<Boolean> getSwitchingMode() {
        return this.switchingMode;
    }

    /**
     * Maps-loaded callback. True means manual mode, so isAutoDownload receives the negation: true
     * posts auto=false and manual=true. A null emission would throw when unboxed for the negation.
     */
    public static final Unit updateManualMode(MapDownloadModeViewModel viewModel, Boolean bool) {
        viewModel.postBoolean(viewModel.isAutoDownload, !bool);
        viewModel.postBoolean(viewModel.isManualMode, bool);
        return Unit.INSTANCE;
    }

    /**
     * Adapter that lets the untyped Rx callback call the typed Kotlin function. The element is
     * passed through without a type check.
     */
    public static final void invokeModeCallback(Function1 callback, Object p) {
        callback.invoke(p);
    }

    /**
     * While a switch is in progress (true), switchingMode and modeChanged become true and
     * stopDownload false; a false value reverses all three. onConfirmDownload reads switchingMode
     * to suppress the confirm dialog during a switch.
     */
    public static final Unit applySwitchState(MapDownloadModeViewModel viewModel, Boolean bool) {
        viewModel.postBoolean(viewModel.switchingMode, bool);
        viewModel.postBoolean(viewModel.modeChanged, bool);
        viewModel.postBoolean(viewModel.stopDownload, !bool);
        return Unit.INSTANCE;
    }

    public static final void invokeSwitchCallback(Function1 callback, Object p) {
        callback.invoke(p);
    }
}
