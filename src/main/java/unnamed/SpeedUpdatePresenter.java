/*
 * View model that turns route, PiP, update and item-count streams into LiveData for the view. The
 * constructor posts default values, then starts three single-stream subscriptions that keep count,
 * label, progress and scale current. It also starts one combineLatest pipeline that builds a State
 * for applyState, which sets or clears the visibility and option flags. Every subscription is
 * registered with addDisposable. refresh is the only method a caller drives, and it fires
 * selectedValue when routeEnabled is true.
 */
package unnamed;

import pl.galnovex.common.map.ui.mvvm.pip.domain.usecase.PipRepository;

import androidx.lifecycle.LiveData;
import io.reactivex.Observable;

public class SpeedUpdatePresenter extends BaseViewModel {
    public final AddressSettingsController store;
    public final SpeedUpdateRepository repository;
    public final RouteSettings rake;
    public final MutableValue<Integer> itemCount = new MutableValue();
    public final MutableValue<String> label = new MutableValue();
    public final MutableValue<Integer> progress = new MutableValue();
    public final MutableValue<Integer> lastProgress = new MutableValue();
    /**
     * Starts false; this flag and the next three change only in applyState and resetState.
     */
    public final MutableValue<Boolean> disabledOption = new MutableValue(Boolean.valueOf(false));
    public final MutableValue<Boolean> enabledOption = new MutableValue(Boolean.valueOf(false));
    public final MutableValue<Boolean> disabledWithFlag = new MutableValue(Boolean.valueOf(false));
    public final MutableValue<Boolean> enabledWithFlag = new MutableValue(Boolean.valueOf(false));
    public final MutableValue<Float> scale = new MutableValue();
    /**
     * Emitted only from refresh, carrying itemCount or 0.
     */
    public final SingleLiveEvent<Integer> selectedValue = new SingleLiveEvent();
    public final MutableValue<Boolean> visible = new MutableValue(Boolean.valueOf(false));
    public final MutableValue<Boolean> active = new MutableValue();
    public final MutableValue<Boolean> routeEnabled = new MutableValue(Boolean.valueOf(false));

    /**
     * Defaults are posted before any subscription starts, and repository and store are assigned
     * before combineState because it reads both fields.
     */
    public SpeedUpdatePresenter(RouteSettings rake, PipRepository sellOut, SpeedUpdateRepository newEvent, AddressSettingsController changeStore, ProviderRegistry registry) {
        super(registry);
        this.label.postValue("");
        this.visible.postValue(Boolean.valueOf(false));
        this.rake = rake;
        this.repository = newEvent;
        this.store = changeStore;
        this.active.postValue(Boolean.valueOf(true));
        this.scale.postValue(Float.valueOf(1.0F));
        this.observeItemCount(rake);
        this.observeProgress(rake);
        this.observeLastProgress(rake);
        this.combineState(rake, sellOut, registry);
    }

    /**
     * Example: with itemCount 4 and routeEnabled true, 4 is emitted; with itemCount unset, 0 is
     * emitted. Re-posting active's own value makes its observers receive it again.
     */
    public void refresh() {
        int value = this.itemCount.getValue() != null ? this.itemCount.getValue() : 0;
        if (this.routeEnabled.getValue() != null && this.routeEnabled.getValue()) {
            this.selectedValue.setValue(value);
        }

        if (this.active.getValue() != null) {
            this.active.postValue(this.active.getValue());
        }

    }

    /**
     * Each count goes to updateItemCount; observeLastProgress and observeProgress below follow the
     * same pattern for their own values.
     */
    public final void observeItemCount(RouteSettings rake) {
       this.addDisposable(rake.getItemSource().observeCount().doOnNext((count) -> this.updateItemCount(count)).subscribe());
    }

    public final void observeLastProgress(RouteSettings rake) {
        this.addDisposable(rake.getItemSource().observeLastProgress().doOnNext((last) -> this.updateProgressScale(last)).subscribe());
    }

    public final void observeProgress(RouteSettings rake) {
        this.addDisposable(rake.getItemSource().observeProgressValue().doOnNext((value) -> this.progress.postValue(value)).subscribe());
    }

    /**
     * Posts the raw count and a label: 5 gives "5", while null or 0 gives an empty label, so a
     * zero count is never shown as text.
     */
    public final void updateItemCount(Integer count) {
        this.itemCount.postValue(count);
        if (count != null && count != 0) {
            this.label.postValue(String.valueOf(count));
        } else {
            this.label.postValue("");
        }

    }

    /**
     * Shrinks scale to 0.75 once last is positive (2 gives 0.75) and returns it to 1.0 for 0 or
     * negative values.
     */
    public final void updateProgressScale(Integer last) {
        this.lastProgress.postValue(last);
        this.scale.postValue(last > 0 ? 0.75F : 1.0F);
    }

    /**
     * Applies state only when ready is true and mode is not ROUTE_PREVIEW; otherwise resetState
     * clears every flag.
     */
    public final void applyState(SpeedUpdatePresenter.State state) {
        if (state.ready && state.mode != RouteStatus.ROUTE_PREVIEW) {
            boolean sw = state.source.getShowSpeedLimit();
            boolean enabledFlag = state.flag != null && state.flag;
            // With a non-null, non-zero count the view is hidden and sw keeps showSpeedLimit;
            // otherwise visibility follows flag and sw is overwritten with it. Example: count 3,
            // showSpeedLimit true and flag true give visible false and routeEnabled true; count 0
            // with flag false clears every flag below.
            if ((!sw || state.count != null) && state.count != 0) {
                this.visible.postValue(false);
            } else {
                this.visible.postValue(enabledFlag);
                sw = enabledFlag;
            }

            this.routeEnabled.postValue(sw && enabledFlag);
            // These four use setValue, so they update at once on the thread that combineState's
            // observeOn selects, while the other flags are posted. The WithFlag pair also requires
            // hasFlag.
            this.disabledOption.setValue(sw && state.status == PipRepository.PipState.DISABLED);
            this.enabledOption.setValue(sw && state.status == PipRepository.PipState.ENABLED);
            this.disabledWithFlag.setValue(sw && state.hasFlag && state.status == PipRepository.PipState.DISABLED);
            this.enabledWithFlag.setValue(sw && state.hasFlag && state.status == PipRepository.PipState.ENABLED);
        } else {
            this.resetState();
        }

    }

    /**
     * Posts false to the six visibility and option flags; count, label, progress, scale and active
     * keep their values.
     */
    public final void resetState() {
        Boolean s = false;
        this.visible.postValue(s);
        this.routeEnabled.postValue(s);
        this.disabledOption.postValue(s);
        this.enabledOption.postValue(s);
        this.disabledWithFlag.postValue(s);
        this.enabledWithFlag.postValue(s);
    }

    /**
     * combineLatest waits until all seven sources have emitted once, then rebuilds State on each
     * change. Arguments map by position to the State constructor: status feeds ready, the progress
     * flow feeds mode, PiP enabled feeds hasFlag, updates enabled feeds flag, then come count, PiP
     * state and store state. Work is subscribed on the secondary provider, and applyState runs on
     * the primary one.
     */
    public final void combineState(RouteSettings rake, PipRepository sellOut, ProviderRegistry registry) {
        this.addDisposable(Observable.combineLatest(rake.getRouteStatusSource().observeStatus(), rake.observeProgressFlow().distinctUntilChanged(), rake.getPipSource().observeEnabled(), this.repository.observeUpdatesEnabled(), rake.getItemSource().observeCount(), sellOut.observePipState(), this.store.getStateObservable(), State::new).subscribeOn(registry.getSecondaryProvider()).observeOn(registry.getPrimaryProvider()).subscribe((state) -> this.applyState(state)));
    }

    /**
     * These getters expose the fields as LiveData, which has no public setter; only
     * getSelectedValue keeps its SingleLiveEvent type.
     */
    public LiveData<Boolean> getDisabledOption() {
        return this.disabledOption;
    }

    public LiveData<Boolean> getEnabledOption() {
        return this.enabledOption;
    }

    public LiveData<Boolean> getDisabledWithFlag() {
        return this.disabledWithFlag;
    }

    public LiveData<Boolean> getEnabledWithFlag() {
        return this.enabledWithFlag;
    }

    public LiveData<Integer> getItemCount() {
        return this.itemCount;
    }

    public LiveData<Integer> getProgress() {
        return this.progress;
    }

    public LiveData<String> getLabel() {
        return this.label;
    }

    public SingleLiveEvent<Integer> getSelectedValue() {
        return this.selectedValue;
    }

    public LiveData<Boolean> getVisible() {
        return this.visible;
    }

    public LiveData<Boolean> getRouteEnabled() {
        return this.routeEnabled;
    }

    public LiveData<Float> getScale() {
        return this.scale;
    }

    /**
     * Snapshot of one combineLatest emission, read by applyState. The constructor parameter ace is
     * stored as status, and the boxed fields are unboxed in applyState.
     */
    public static class State {
        public Boolean ready;
        public RouteStatus mode;
        public Boolean hasFlag;
        public Integer count;
        public NavigationLimitModel source;
        public Boolean flag;
        public PipRepository.PipState status;

        public State(Boolean ready, RouteStatus mode, Boolean hasFlag, Boolean flag, Integer count, PipRepository.PipState ace, NavigationLimitModel source) {
            this.ready = ready;
            this.mode = mode;
            this.hasFlag = hasFlag;
            this.flag = flag;
            this.count = count;
            this.status = ace;
            this.source = source;
        }
    }
}
