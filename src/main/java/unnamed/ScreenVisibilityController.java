/*
 * Tells the Flutter side over a MethodChannel whether its part of the screen should be visible,
 * based on five combined state sources. attach creates the channel and subscribes to a
 * combineLatest of consent, navigation mode, progress bar, PiP and car app state. Each snapshot
 * passes through handleState into postFlutterVisibility, which hops onto the main-loop handler
 * before invoking the channel. The subscription's Disposable is handed to disposableActivity, and
 * nothing is sent until attach has run.
 */
package unnamed;

import pl.galnovex.common.map.ui.mvvm.pip.domain.usecase.PipRepository;

import android.os.Handler;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;
import pl.galnovex.common.androidauto.services.AndroidAutoService;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public final class ScreenVisibilityController {
    public static final Companion Companion = new Companion(null);

    /**
     * Null until attach runs; updates posted while it is null are dropped.
     */
    public MethodChannel channel;

    public final Handler mainLoopHandler;

    public final DisposableEventListener disposableActivity;

    public final ProviderRegistry appSchedulers;

    public final RouteVisibilityController screenTappedUseCase;

    public final PipRepository pipRepository;

    public final AndroidAutoService carAppRepository;

    public final PrivacyStore dashboardRepository;

    public final VisibilityState onlineMapDataRepository;

    /**
     * One snapshot of the five combined sources, filled in source order by
     * CombinedVisibilityMapper. hashCode calls hashCode on the three reference fields, so they are
     * expected to be non-null, and equals compares them by identity.
     */
    public static final class CombinedVisibilityState {
        public boolean dashboardVisible;

        public RouteStatus screenMode;
        public boolean progressBarVisible;

        public PipRepository.PipState pipState;

        public AndroidAutoService.ConnectionState carAppState;

        public CombinedVisibilityState(boolean dashboardVisible, RouteStatus screenMode, boolean progressBarVisible, PipRepository.PipState pipState, AndroidAutoService.ConnectionState carAppState) {
            this.dashboardVisible = dashboardVisible;
            this.screenMode = screenMode;
            this.progressBarVisible = progressBarVisible;
            this.pipState = pipState;
            this.carAppState = carAppState;
        }

        public final boolean isDashboardVisible() {
            return this.dashboardVisible;
        }

        public final RouteStatus getScreenMode() {
            return this.screenMode;
        }

        public final boolean isProgressBarVisible() {
            return this.progressBarVisible;
        }

        public final PipRepository.PipState getPipState() {
            return this.pipState;
        }

        public final AndroidAutoService.ConnectionState getCarAppState() {
            return this.carAppState;
        }

        public String toString() {
            return "CombinedVisibilityState(dashboardVisible=" + this.dashboardVisible + ", screenMode=" + this.screenMode + ", progressBarVisible=" + this.progressBarVisible + ", pipState=" + this.pipState + ", carAppState=" + this.carAppState + ")";
        }

        public int hashCode() {
            int result = Boolean.hashCode(this.dashboardVisible);
            return (((((((result * 31) + this.screenMode.hashCode()) * 31) + Boolean.hashCode(this.progressBarVisible)) * 31) + this.pipState.hashCode()) * 31) + this.carAppState.hashCode();
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof CombinedVisibilityState)) {
                return false;
            }
            CombinedVisibilityState combinedVisibilityState = (CombinedVisibilityState) other;
            if (this.dashboardVisible != combinedVisibilityState.dashboardVisible) {
                return false;
            }
            if (this.screenMode != combinedVisibilityState.screenMode) {
                return false;
            }
            if (this.progressBarVisible != combinedVisibilityState.progressBarVisible) {
                return false;
            }
            if (this.pipState != combinedVisibilityState.pipState) {
                return false;
            }
            return this.carAppState == combinedVisibilityState.carAppState;
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    public ScreenVisibilityController(Handler mainLoopHandler, PrivacyStore dashboardRepository, RouteVisibilityController screenTappedUseCase, PipRepository pipRepository, VisibilityState onlineMapDataRepository, AndroidAutoService carAppRepository, DisposableEventListener disposableActivity, ProviderRegistry appSchedulers) {
        this.mainLoopHandler = mainLoopHandler;
        this.dashboardRepository = dashboardRepository;
        this.screenTappedUseCase = screenTappedUseCase;
        this.pipRepository = pipRepository;
        this.carAppRepository = carAppRepository;
        this.disposableActivity = disposableActivity;
        this.appSchedulers = appSchedulers;
        this.onlineMapDataRepository = onlineMapDataRepository;
    }

    /**
     * Posts to the main-loop handler, so the channel is always invoked from that handler's thread,
     * whatever thread delivered the state.
     */
    public final void postFlutterVisibility(boolean visible) {
        this.mainLoopHandler.post(() -> postFlutterVisibility$lambda$0(this, visible));
    }

    /**
     * Sends the flag as the Boolean argument of the flutterPartVisibility method. If no channel
     * has been attached, the update is dropped silently.
     */
    public static final void postFlutterVisibility$lambda$0(ScreenVisibilityController this$0, boolean $visible) {
        MethodChannel methodChannel = this$0.channel;
        if (methodChannel != null) {
            methodChannel.invokeMethod("flutterPartVisibility", Boolean.valueOf($visible));
        }
    }

    /**
     * Creates the channel before subscribing, so the first state can already be posted. Calling it
     * again replaces the channel and adds a second subscription.
     */
    public final void attach(BinaryMessenger binaryMessenger) {
        this.channel = new MethodChannel(binaryMessenger, "pl.galnovex.common.flutter/UIChannel");
        DisposableEventListener disposableActivity = this.disposableActivity;
        // The order of the five sources must match CombinedVisibilityMapper, which casts its
        // arguments by position: consent, navigation mode, progress bar state, PiP state, car app state.
        Observable combineLatest = Observable.combineLatest(this.dashboardRepository.consentObservable(), this.screenTappedUseCase.observeNavigationMode(), this.onlineMapDataRepository.observable(), this.pipRepository.observePipState(), this.carAppRepository.observeConnectionState(), new CombinedVisibilityMapper<>());
        // Subscription work runs on the secondary provider and emissions are delivered on the
        // primary one. combineLatest emits only after all five sources have emitted at least once,
        // then again on every change of any of them.
        Observable observable = combineLatest.subscribeOn(this.appSchedulers.getSecondaryProvider()).observeOn(this.appSchedulers.getPrimaryProvider());
        Function1 function1 = (Function1<Throwable, Unit>) ScreenVisibilityController::attach$lambda$1;
        Observable doOnError = observable.doOnError(v2 -> attach$lambda$2(function1, v2));
        Function1 function12 = (Function1<CombinedVisibilityState, Unit>) v1 -> attach$lambda$3(this, v1);
        // subscribe() takes no consumer, so all the work happens in doOnNext. The Disposable goes
        // to disposableActivity, which decides when it ends.
        Disposable subscribe = doOnError.doOnNext(v2 -> attach$lambda$4(function12, v2)).subscribe();
        disposableActivity.onEvent(subscribe);
    }

    // Errors of the stream are thrown on unchanged.
    public static final Unit attach$lambda$1(Throwable throwable) {
        throw rethrow(throwable);
    }

    public static final Unit attach$lambda$3(ScreenVisibilityController this$0, CombinedVisibilityState state) {
        this$0.handleState(state);
        return Unit.INSTANCE;
    }

    /**
     * Flutter's part is shown only when the screen mode is not FULLSCREEN, the dashboard flag is
     * true, and both the PiP and car app states are DISABLED. Both branches of the progress-bar
     * test compute the same expression, so that flag does not change the result. Example: the
     * dashboard is on, the mode is not FULLSCREEN and PiP is DISABLED, but the car app state is
     * anything other than DISABLED, which gives false.
     */
    public final void handleState(CombinedVisibilityState state) {
        postFlutterVisibility(!state.isProgressBarVisible() ? !(state.getScreenMode() == RouteStatus.FULLSCREEN || !state.isDashboardVisible() || state.getPipState() != PipRepository.PipState.DISABLED || state.getCarAppState() != AndroidAutoService.ConnectionState.DISABLED) : !(state.getScreenMode() == RouteStatus.FULLSCREEN || !state.isDashboardVisible() || state.getPipState() != PipRepository.PipState.DISABLED || state.getCarAppState() != AndroidAutoService.ConnectionState.DISABLED));
    }

    /**
     * This and attach$lambda$4 adapt the Kotlin Function1 lambdas to the RxJava callbacks taken by
     * doOnError and doOnNext.
     */
    public static final void attach$lambda$2(Function1 $tmp0, Object p0) {
        $tmp0.invoke(p0);
    }

    public static final void attach$lambda$4(Function1 $tmp0, Object p0) {
        $tmp0.invoke(p0);
    }

    /**
     * Throws the given Throwable unwrapped, checked ones included, because the cast to T is
     * erased. It never returns; the RuntimeException return type only lets callers write throw
     * rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
