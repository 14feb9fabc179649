/*
 * Tracks a splash screen's state in a BehaviorSubject that starts at Disabled and replays the
 * latest state to new subscribers. Starting moves the state to Started and schedules a 10-second
 * timer that moves it to Finished if it is still Started then. Stopping moves the state to
 * Finished at once and disposes any pending timer. Every start and stop call is logged to
 * Crashlytics with whether it changes the state, and also to logger when that is non-null.
 */
package unnamed;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.concurrent.TimeUnit;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SplashScreenState implements SplashHelper {

    public static final Companion companion = new Companion(null);
    /**
     * Holds the auto-finish timer subscriptions so stopSplashScreen can cancel them together.
     */
    public final CompositeDisposable disposables;
    public final BehaviorSubject<SplashHelper.State> stateSubject;

    public SplashScreenState() {
        BehaviorSubject<State> publishSubject2Createdefault = BehaviorSubject.createDefault(State.Disabled);
        Intrinsics.checkNotNullExpressionValue(publishSubject2Createdefault, "createDefault(...)");
        this.stateSubject = publishSubject2Createdefault;
        this.disposables = new CompositeDisposable();
    }

    public static final class Companion {
        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    @Override // unnamed.SplashHelper
    public SplashHelper.State getState() {
        SplashHelper.State stateValue = this.stateSubject.getValue();
        // Falls back to Disabled if the subject holds no value, so callers never receive null.
        return stateValue == null ? SplashHelper.State.Disabled : stateValue;
    }

    @Override // unnamed.SplashHelper
    public void stopSplashScreen() {
        Logger4 logger4 = logger;
        if (logger4 != null) {
            logger4.info("stopSplashScreen change: " + (getState() != SplashHelper.State.Finished));
        }
        FirebaseCrashlytics instance = FirebaseCrashlytics.getInstance();
        boolean change = getState() != SplashHelper.State.Finished;
        instance.log("stopSplashScreen change: " + change);
        // Emits only when the state is not already Finished, so observers see no repeated
        // Finished. The timers are disposed either way.
        if (getState() != SplashHelper.State.Finished) {
            this.stateSubject.onNext(SplashHelper.State.Finished);
        }
        this.disposables.dispose();
    }

    @Override // unnamed.SplashHelper
    public boolean isActive() {
        return SplashHelper.super.isActive();
    }

    @Override // unnamed.SplashHelper
    public Observable<SplashHelper.State> getStateObservable() {
        // Returns the subject itself, so each new subscriber first receives the current state,
        // which is Disabled right after construction.
        return this.stateSubject;
    }

    @Override // unnamed.SplashHelper
    public void startSplashScreen() {
        Logger4 logger4 = logger;
        if (logger4 != null) {
            logger4.info("startSplashScreen change: " + (getState() != SplashHelper.State.Started));
        }
        FirebaseCrashlytics instance = FirebaseCrashlytics.getInstance();
        boolean change = getState() != SplashHelper.State.Started;
        instance.log("startSplashScreen change: " + change);
        // A repeated start while already Started does nothing, so no second timer is scheduled for
        // the same Started period.
        if (getState() != SplashHelper.State.Started) {
            this.stateSubject.onNext(SplashHelper.State.Started);
            // This one-shot timer ticks after 10 seconds. It is subscribed on the primary
            // provider, and its tick is observed on the secondary provider, both from
            // ProviderRegistry.
            Observable<Long> observableTimer = Observable.timer(10L, TimeUnit.SECONDS).observeOn(ProviderRegistry.getInstance().getSecondaryProvider()).subscribeOn(ProviderRegistry.getInstance().getPrimaryProvider());
            final SplashScreenState screen = this;
            final Transformer4 transformer4 = new Transformer4<Long, Unit>() {
                public final Unit invoke(Long l) {
                    return autoFinish(screen, l);
                }
            };
            Consumer<? super Long> consumer2 = new Consumer() {
                @Override
                public final void accept(Object obj) {
                    SplashScreenState.invokeCallback(transformer4, obj);
                }
            };
            // Added to disposables so that a stop before the 10 seconds pass cancels the tick.
            Disposable d = observableTimer.subscribe(consumer2);
            this.disposables.add(d);
        }
    }

    public static final Unit autoFinish(SplashScreenState splashScreenState, Long l) {
        // Re-checks the state when the timer fires and emits Finished only if it is still Started.
        // Unit is returned to fit Transformer4.
        if (splashScreenState.getState() == SplashHelper.State.Started) {
            Logger4 logger4 = logger;
            if (logger4 != null) {
                logger4.info("Auto transition to Finished after 10 seconds");
            }
            FirebaseCrashlytics.getInstance().log("Auto transition to Finished after 10 seconds");
            splashScreenState.stateSubject.onNext(SplashHelper.State.Finished);
        }
        return Unit.INSTANCE;
    }

    /**
     * Bridges the RxJava Consumer to Transformer4 through an unchecked call and discards the
     * returned value.
     */
    public static final void invokeCallback(Transformer4 callback, Object value) {
        //noinspection unchecked
        callback.invoke(value);
    }

    public static final Logger4 logger = null;
}
