/*
 * Turns the detour repository's streams into LiveValue fields that a view can observe. The
 * constructor creates every LiveValue and then subscribes five streams. Each stream is observed on
 * the primary scheduler and subscribed on the secondary one, and its Disposable is handed to
 * addDisposable. The visible and enabled flags are copied through as they arrive. A combineLatest
 * of both flags yields combinedState, which is true only when both are true. Two item streams are
 * mapped into lists of DetourInfoViewModel. The user actions clearDetours and toggleDetourButtons
 * only call collaborators and never set a value directly.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DetourViewModel extends LiveDataUpdater {
    public final AnalyticsWrapper analyticsWrapper;
    public final LiveValue<Boolean> combinedState;
    public final LiveValue<List<DetourInfoViewModel>> detourItems;
    public final ItemPresenter detourRepository;
    public final LiveValue<List<DetourInfoViewModel>> detours;
    public final HideDetourUseCase hideDetourUseCase;
    public final AnalyticsTracker2 removeAllDetoursUseCase;
    public final DetourAnalyticsTracker toggleDetourButtonsUseCase;
    public final LiveValue<Boolean> visible;
    public final LiveValue<Boolean> enabled;

    /**
     * Snapshot of one combined emission, built by the combining function in observeCombinedState;
     * as an inner class, each instance keeps a reference to its DetourViewModel.
     */
    public class DetourState {
        public final boolean visible;
        public final boolean enabled;

        public DetourState(boolean visible, boolean enabled) {
            this.visible = visible;
            this.enabled = enabled;
        }

        public final boolean isVisible() {
            return this.visible;
        }

        public final boolean isEnabled() {
            return this.enabled;
        }
    }

    public DetourViewModel(ItemPresenter detourRepository, AnalyticsTracker2 removeAllDetoursUseCase, HideDetourUseCase hideDetourUseCase, DetourAnalyticsTracker toggleDetourButtonsUseCase, AnalyticsWrapper analyticsWrapper, ProviderRegistry appSchedulers) {
        super(appSchedulers);
        Intrinsics.checkNotNullParameter(detourRepository, "detourRepository");
        Intrinsics.checkNotNullParameter(removeAllDetoursUseCase, "removeAllDetoursUseCase");
        Intrinsics.checkNotNullParameter(hideDetourUseCase, "hideDetourUseCase");
        Intrinsics.checkNotNullParameter(toggleDetourButtonsUseCase, "toggleDetourButtonsUseCase");
        Intrinsics.checkNotNullParameter(analyticsWrapper, "analyticsWrapper");
        Intrinsics.checkNotNullParameter(appSchedulers, "appSchedulers");
        this.detourRepository = detourRepository;
        this.removeAllDetoursUseCase = removeAllDetoursUseCase;
        this.hideDetourUseCase = hideDetourUseCase;
        this.toggleDetourButtonsUseCase = toggleDetourButtonsUseCase;
        this.analyticsWrapper = analyticsWrapper;
        // Every LiveValue is created before the observe calls below, because each subscription's
        // callback writes into one of them.
        this.visible = new LiveValue<>();
        this.enabled = new LiveValue<>();
        this.combinedState = new LiveValue<>();
        this.detourItems = new LiveValue<>();
        this.detours = new LiveValue<>();
        observeVisible();
        observeEnabled();
        observeDetourItems();
        observeDetours();
        observeCombinedState();
    }

    /**
     * The static accept helpers only forward a value to the callback built in an observe method;
     * the on...Changed helpers do the actual write and return Unit to fit Function1.
     */
    public static final void acceptCombinedState(Function1 function, Object value) {
        function.invoke(value);
    }

    public static final Unit onEnabledChanged(DetourViewModel viewModel, Boolean enabled) {
        viewModel.enabled.setValue(enabled);
        return Unit.INSTANCE;
    }

    public static final void acceptEnabled(Function1 function, Object value) {
        function.invoke(value);
    }

    public static final Unit onVisibleChanged(DetourViewModel viewModel, Boolean visible) {
        viewModel.visible.setValue(visible);
        return Unit.INSTANCE;
    }

    /**
     * Intrinsics.checkNotNull throws NullPointerException on a null list before setDetours runs,
     * so a null emission never reaches the LiveValue.
     */
    public static final Unit onDetoursChanged(DetourViewModel viewModel, List list) {
        Intrinsics.checkNotNull(list);
        viewModel.setDetours(list);
        return Unit.INSTANCE;
    }

    public static final Unit onDetourItemsChanged(DetourViewModel viewModel, List list) {
        Intrinsics.checkNotNull(list);
        viewModel.setDetourItems(list);
        return Unit.INSTANCE;
    }

    public static final void acceptVisible(Function1 function, Object value) {
        function.invoke(value);
    }

    public static final void acceptDetours(Function1 function, Object value) {
        function.invoke(value);
    }

    /**
     * Example: enabled true and visible false publishes false; a later visible true re-emits the
     * pair and publishes true.
     */
    public static final Unit onCombinedStateChanged(DetourViewModel viewModel, DetourState state) {
        viewModel.combinedState.setValue(state.isEnabled() && state.isVisible());
        return Unit.INSTANCE;
    }

    public static final void acceptDetourItems(Function1 function, Object value) {
        function.invoke(value);
    }

    /**
     * The getters expose the LiveValue fields under the LiveData type.
     */
    public final LiveData<Boolean> getVisible() {
        return this.visible;
    }

    public final LiveData<Boolean> getEnabled() {
        return this.enabled;
    }

    public final LiveData<List<DetourInfoViewModel>> getDetours() {
        return this.detours;
    }

    public final LiveData<List<DetourInfoViewModel>> getDetourItems() {
        return this.detourItems;
    }

    /**
     * Calls flush first and then reload; nothing is published here, so any change the view sees
     * arrives through the observed repository streams.
     */
    public final void clearDetours() {
        this.removeAllDetoursUseCase.flush();
        this.hideDetourUseCase.reload();
    }

    public final void toggleDetourButtons() {
        this.toggleDetourButtonsUseCase.resetDetour();
    }

    public final void observeVisible() {
        // observeOn puts the callback on the primary provider, so every LiveValue write in the
        // handlers happens there; subscribeOn moves the subscription itself to the secondary
        // provider.
        Observable observable = this.detourRepository.isVisible().observeOn(this.appSchedulers.getPrimaryProvider()).subscribeOn(this.appSchedulers.getSecondaryProvider());
        DetourViewModel viewModel = this;
        Function1<Boolean, Unit> function = value -> onVisibleChanged(viewModel, value);
        addDisposable(observable.doOnNext(value -> acceptVisible(function, value)).subscribe());
    }

    public final void observeEnabled() {
        Observable observable = this.detourRepository.observeEnabled().observeOn(this.appSchedulers.getPrimaryProvider()).subscribeOn(this.appSchedulers.getSecondaryProvider());
        DetourViewModel viewModel = this;
        Function1<Boolean, Unit> function = value -> onEnabledChanged(viewModel, value);
        addDisposable(observable.doOnNext(value -> acceptEnabled(function, value)).subscribe());
    }

    public final void observeCombinedState() {
        // combineLatest emits nothing until both observeEnabled and isVisible have emitted once.
        // After that it emits on every later value of either stream, paired with the other
        // stream's latest value.
        Observable combineLatest = Observable.combineLatest(this.detourRepository.observeEnabled(), this.detourRepository.isVisible(), new BiFunction() {
            @Override
            public final Object apply(Object t1, Object t2) {
                Intrinsics.checkParameterIsNotNull(t1, "t1");
                Intrinsics.checkParameterIsNotNull(t2, "t2");
                // t1 comes from observeEnabled and t2 from isVisible, following the order the
                // sources were given to combineLatest, while the DetourState constructor takes
                // visible first.
                boolean visible = (Boolean) t2;
                boolean enabled = (Boolean) t1;
                return new DetourState(visible, enabled);
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(combineLatest, "Observable.combineLatest\u2026ombineFunction(t1, t2) })");
        Observable subscribeOn = combineLatest.observeOn(this.appSchedulers.getPrimaryProvider()).subscribeOn(this.appSchedulers.getSecondaryProvider());
        DetourViewModel viewModel = this;
        Function1<DetourState, Unit> function = state -> onCombinedStateChanged(viewModel, state);
        // forEach subscribes with the callback as onNext and returns the Disposable, matching the
        // doOnNext-then-subscribe form used by the other observe methods.
        addDisposable(subscribeOn.forEach(value -> acceptCombinedState(function, value)));
    }

    public final void observeDetours() {
        // observeItems feeds detours, while observeDetourItems below reads getItems and feeds
        // detourItems; both streams go through the same mapping.
        Observable observable = this.detourRepository.observeItems().observeOn(this.appSchedulers.getPrimaryProvider()).subscribeOn(this.appSchedulers.getSecondaryProvider());
        DetourViewModel viewModel = this;
        Function1<List, Unit> function = list -> onDetoursChanged(viewModel, list);
        addDisposable(observable.doOnNext(value -> acceptDetours(function, value)).subscribe());
    }

    public final void observeDetourItems() {
        Observable observable = this.detourRepository.getItems().observeOn(this.appSchedulers.getPrimaryProvider()).subscribeOn(this.appSchedulers.getSecondaryProvider());
        DetourViewModel viewModel = this;
        Function1<List, Unit> function = list -> onDetourItemsChanged(viewModel, list);
        addDisposable(observable.doOnNext(value -> acceptDetourItems(function, value)).subscribe());
    }

    /**
     * A new list is built on every emission. Each item shares the same use case, analytics and
     * schedulers. An empty input publishes an empty list.
     */
    public final void setDetours(List<Detour> items) {
        List<DetourInfoViewModel> arrayList = new ArrayList<>();
        for (Detour it : items) {
            arrayList.add(new DetourInfoViewModel(it, this.hideDetourUseCase, this.analyticsWrapper, this.appSchedulers));
        }
        this.detours.setValue(arrayList);
    }

    /**
     * Same mapping as setDetours but published to detourItems; the two lists hold separate
     * DetourInfoViewModel instances even when they are built from the same Detour.
     */
    public final void setDetourItems(List<Detour> items) {
        List<DetourInfoViewModel> arrayList = new ArrayList<>();
        for (Detour it : items) {
            arrayList.add(new DetourInfoViewModel(it, this.hideDetourUseCase, this.analyticsWrapper, this.appSchedulers));
        }
        this.detourItems.setValue(arrayList);
    }
}
