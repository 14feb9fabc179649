/*
 * Keeps the shared MapContainer's enabled state in line with the Flutter route, two dialog streams
 * and the Android Auto connection. subscribeToState starts a combined route subscription whose
 * Boolean results pass through storeAndApplyEnabled into updateEnabledState. It also starts a
 * connection-state subscription, handled by handleCarAppState, but only when none exists yet. The
 * enabled flag forces the map on, lastValue lets refreshEnabledState re-apply the latest stream
 * result, and enabledSubject supplies the fallback value. While a car app session is active,
 * updateEnabledState applies nothing.
 */
package unnamed;

import io.reactivex.subjects.BehaviorSubject;
import kotlin.Unit;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;
import pl.galnovex.common.map.rendering.MapRenderingStrategy;
import pl.galnovex.common.androidauto.services.AndroidAutoService;
import pl.galnovex.common.androidauto.services.AutoMapaCarAppService;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Controller that responds to car connect/disconnects and route changes.
 */
public final class CarAppStateController {

    public static final Companion Companion = new Companion(null);

    public static final String TAG = LogUtils2.tagFor(CarAppStateController.class);

    public final FlutterRouteNameRepository flutterRoutes;
    public final DateSelectionListener dialogsRepository;
    public final ProviderRegistry appSchedulers;
    public final AndroidAutoService carAppRepository;
    /**
     * Holds the connection-state subscription; subscribeToState adds to it only while it is empty,
     * so one connection subscription is kept across calls.
     */
    public final CompositeDisposable carDisposables = new CompositeDisposable();
    /**
     * Holds the combined route subscription; disposeRouteSubscriptions clears it so that
     * subscribeToState can build a fresh one.
     */
    public final CompositeDisposable routeDisposables = new CompositeDisposable();
    /**
     * Starts at true, so before any stream result the map counts as enabled whenever no explicit
     * state is given.
     */
    public final BehaviorSubject<Boolean> enabledSubject = BehaviorSubject.createDefault(true);

    public String currentRouteName = "";
    /**
     * When true, updateEnabledState ignores its argument and turns the map on.
     */
    public boolean enabled;
    /**
     * Latest result of the route stream; null until that stream first emits.
     */
    public Boolean lastValue;
    /**
     * Previous connection state; null until the first emission, so that first emission can never
     * trigger a rebuild.
     */
    public AndroidAutoService.ConnectionState carAppState;

    public CarAppStateController(FlutterRouteNameRepository flutterRouteNameRepository,
                                 DateSelectionListener dialogsRepository,
                                 AndroidAutoService carAppRepository,
                                 ProviderRegistry appSchedulers) {
        Intrinsics.checkNotNullParameter(flutterRouteNameRepository, "flutterRouteNameRepository");
        Intrinsics.checkNotNullParameter(dialogsRepository, "dialogsRepository");
        Intrinsics.checkNotNullParameter(carAppRepository, "carAppRepository");
        Intrinsics.checkNotNullParameter(appSchedulers, "appSchedulers");
        this.flutterRoutes = flutterRouteNameRepository;
        this.dialogsRepository = dialogsRepository;
        this.carAppRepository = carAppRepository;
        this.appSchedulers = appSchedulers;
    }

    public final void refreshEnabledState() {
        // Before the route stream has emitted, lastValue is null, and updateEnabledState then uses
        // the subject's current value.
        updateEnabledState(lastValue);
    }

    /**
     * Does nothing while a car app session is active. If enabled is set, the new state is forced
     * to true. Otherwise it uses state, or the subject's value when state is null, defaulting to
     * true. Settings change and rendering happen only when the new state differs from
     * MapContainer.
     */
    public final void updateEnabledState(Boolean state) {
        boolean cloneState = AutoMapaCarAppService.Companion.isCarAppActive();
        boolean currentState = enabled;
        boolean isMapViewEnabled = MapContainer.getInstance().isEnabled();

        if (!cloneState) {
            boolean newState = true;
            if (!currentState) {
                if (state == null) {
                    state = enabledSubject.getValue();
                    if (state != null) {
                        newState = state;
                    }
                } else {
                    newState = state;
                }
            }

            // Writing only on a difference keeps repeated identical results from re-rendering.
            // Example: enabled false, state false, map on: the subject gets false and the map is
            // switched off without a render, and a second false then does nothing.
            if (isMapViewEnabled != newState) {
                enabledSubject.onNext(newState);
                MapContainer.getInstance().setEnabled(newState);
                if (newState) {
                    // Turning the map on is followed by an immediate render; turning it off is
                    // not.
                    MapRenderingStrategy.RENDER_IMMEDIATELY.render(null, null);
                }
            }
        }
    }

    public final void subscribeToState(boolean newState) {
        // Changing the flag here already applies it through updateEnabledState(null).
        if (enabled != newState) {
            setEnabledInternal(newState);
        }

        // A live route subscription is kept and the method returns, so repeated calls don't stack
        // subscriptions.
        if (routeDisposables.size() > 0) {
            if (!routeDisposables.isDisposed()) {
                return;
            }
            routeDisposables.clear();
        }

        // combineLatest emits only after all three sources have emitted at least once, then on
        // each change, and distinctUntilChanged drops repeated Booleans. Sources are subscribed on
        // the secondary provider, but results are applied on the primary one. The error consumer
        // swallows a failure, and the subscription ends after it.
        Disposable subscription =
            Observable.combineLatest(
                    flutterRoutes.observeCurrentPage()
                        .doOnSubscribe(o -> ignoreResult((Disposable) o))
                        .doOnNext(o -> ignoreFlutterPage((FlutterPageEntity) o))
                        .doOnDispose(() -> noOp()),
                    dialogsRepository.getDays()
                        .doOnNext(o -> ignoreDialog((DialogEntity) o)),
                    dialogsRepository.getMonths()
                        .doOnNext(o -> ignoreDialogUpdate((DialogEntity) o)),
                    (o, o1, o2) -> shouldShowDialog((FlutterPageEntity) o, (DialogEntity) o1, (DialogEntity) o2))
                .distinctUntilChanged()
                .doOnNext(o -> ignoreBoolean((Boolean) o))
                .subscribeOn(appSchedulers.getSecondaryProvider())
                .observeOn(appSchedulers.getPrimaryProvider())
                .doOnNext(o -> storeAndApplyEnabled(this, (Boolean) o))
                .subscribe(
                    o -> ignoreEnabled((Boolean) o),
                    o -> ignoreError((Throwable) o));

        routeDisposables.add(subscription);

        // The connection subscription survives route rebuilds, since disposeRouteSubscriptions
        // leaves carDisposables alone.
        if (carDisposables.size() == 0) {
            subscription =
                carAppRepository.observeConnectionState()
                    .doOnNext(o -> handleCarAppState(this, (AndroidAutoService.ConnectionState) o))
                    .subscribeOn(appSchedulers.getPrimaryProvider())
                    .observeOn(appSchedulers.getPrimaryProvider())
                    .subscribe(
                        o -> ignoreCarAppState((AndroidAutoService.ConnectionState) o),
                        o -> ignoreCarAppError((Throwable) o));

            carDisposables.add(subscription);
        }
    }

    public final void setEnabledInternal(boolean state) {
        // Setting true makes updateEnabledState force the map on; setting false falls back to the
        // subject's current value.
        if (enabled != state) {
            enabled = state;
            updateEnabledState(null);
        }
    }

    public final void disableAndClear() {
        // Skips the car-app check and the difference test, and leaves enabled and lastValue
        // unchanged, so a later refresh can turn the map back on.
        enabledSubject.onNext(Boolean.FALSE);
        MapContainer.getInstance().setEnabled(false);
    }

    public final void disposeRouteSubscriptions() {
        // clear disposes the members but keeps the composite usable, which lets subscribeToState
        // add a new subscription afterwards.
        routeDisposables.clear();
    }

    /**
     * Returns true when the route is map_view or empty, or contains dialog in any letter case, and
     * both dialog names are empty. Example: route settingsDialog with both names empty gives true;
     * the same route with a non-empty day dialog name gives false.
     */
    public static final Boolean shouldShowDialog(FlutterPageEntity flutterPage, DialogEntity dialog, DialogEntity dialogFromMap) {
        Intrinsics.checkNotNullParameter(flutterPage, "flutterPage");
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        Intrinsics.checkNotNullParameter(dialogFromMap, "dialogFromMap");
        boolean hideOnLeaveShortcut = !Intrinsics.areEqual(flutterPage.getRouteName(), "map_view") && flutterPage.getRouteName().length() != 0 ? false : true;
        boolean hideOnEmptyData = dialog.getDialogName().length() == 0 && dialogFromMap.getDialogName().length() == 0;
        boolean hideOnDialog = StringsKt.contains(flutterPage.getRouteName(), "Dialog", true) ? true : StringsKt.contains(flutterPage.getRouteName(), "dialog", false);
        return (hideOnLeaveShortcut || hideOnDialog) && hideOnEmptyData;
    }

    /**
     * Rebuilds the route subscriptions once the car app leaves the enabled state.
     */
    public static final Unit handleCarAppState(CarAppStateController carAppStateController,
                                                    AndroidAutoService.ConnectionState state) {
        // The previous state is compared before it is overwritten, so only a move out of ENABLED
        // into DISABLED or DISABLING rebuilds the route subscription with enabled set to false.
        if (carAppStateController.carAppState == AndroidAutoService.ConnectionState.ENABLED &&
                (state == AndroidAutoService.ConnectionState.DISABLED ||
                        state == AndroidAutoService.ConnectionState.DISABLING)) {
            carAppStateController.disposeRouteSubscriptions();
            carAppStateController.subscribeToState(false);
        }
        carAppStateController.carAppState = state;
        return Unit.INSTANCE;
    }

    public static final Unit storeAndApplyEnabled(CarAppStateController carAppStateController, Boolean bool) {
        // Stored first so that refreshEnabledState can re-apply this value later.
        carAppStateController.lastValue = bool;
        carAppStateController.updateEnabledState(bool);
        return Unit.INSTANCE;
    }

    /**
     * These ignore methods and noOp do nothing; they fill the Rx callback slots, and their results
     * are discarded.
     */
    public static final Unit ignoreBoolean(Boolean bool) {
        return Unit.INSTANCE;
    }

    public static final Unit ignoreFlutterPage(FlutterPageEntity it) {
        return Unit.INSTANCE;
    }

    public static final Unit ignoreDialog(DialogEntity it) {
        return Unit.INSTANCE;
    }

    public static final Unit ignoreEnabled(Boolean bool) {
        return Unit.INSTANCE;
    }

    public static final Unit ignoreResult(Disposable it) {
        return Unit.INSTANCE;
    }

    public static final Unit ignoreCarAppState(AndroidAutoService.ConnectionState connectionState) {
        return Unit.INSTANCE;
    }

    public static final Unit ignoreDialogUpdate(DialogEntity it) {
        return Unit.INSTANCE;
    }

    public static final Unit ignoreError(Throwable th) {
        return Unit.INSTANCE;
    }

    public static final Unit ignoreCarAppError(Throwable th) {
        return Unit.INSTANCE;
    }

    public static final void noOp() {
    }

    /**
     * Returns the forcing flag, not whether the map is currently enabled.
     */
    public final boolean isEnabled() {
        return enabled;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }
}
