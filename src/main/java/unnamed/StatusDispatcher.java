/*
 * Locks and unlocks the screen in response to playback screen events, using a debounce timer that
 * turns inactivity into a SLEEP event. setListener routes each ScreenEvent to the current
 * ScreenLock delegate, which setConfig may replace, and most events re-arm the timer. A MAP_DIALOG
 * event sets a static flag shared by every instance. From then on setListener ignores all events,
 * and isEnabled reports the flag. destroy disposes the timer subscription and cancels the timer.
 */
package unnamed;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import io.reactivex.disposables.Disposable;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class StatusDispatcher implements PlaybackComponent {
    public static final Companion Companion;
    public static final Logger4 logger;
    public static final long sleepTimeoutMillis;
    /**
     * The flag is static, so skipping set by one instance affects all instances, and nothing in
     * this class clears it.
     */
    public static final AtomicBoolean eventHandlingSkipped;
    public final Disposable subscription;
    public final Debouncer timer;
    public ScreenLock currentState;

    static {
        Companion = new Companion(null);
        logger = null;
        sleepTimeoutMillis = TimeUnit.SECONDS.toMillis(15L);
        eventHandlingSkipped = new AtomicBoolean(false);
    }

    public void skipEventHandling() {
        StatusDispatcher.eventHandlingSkipped.set(true);
    }

    @Override
    public void destroy() {
        if (!this.subscription.isDisposed()) {
            this.subscription.dispose();
        }
        this.timer.cancel();
    }

    @Override
    public final boolean isEnabled() {
        final Logger4 currentLogger;
        if ((currentLogger = StatusDispatcher.logger) != null) {
            currentLogger.info("SKIP_EVENT_HANDLING " + StatusDispatcher.eventHandlingSkipped.get());
        }
        return StatusDispatcher.eventHandlingSkipped.get();
    }

    @Override
    public final void setListener(final ScreenEvent screenEvent) {
        Intrinsics.checkNotNull(screenEvent, "status");
        if (StatusDispatcher.eventHandlingSkipped.get()) {
            return;
        }
        // START, NEXT_MANEUVER and TOUCH unlock the screen and re-arm the timer. END unlocks
        // without re-arming, and SLEEP locks and re-arms. MAP_DIALOG sets the skip flag before
        // unlocking, so it is the last event handled.
        switch (screenEvent) {
            case START:
            case NEXT_MANEUVER:
            case TOUCH:
                this.currentState.unlockScreen2();
                this.restartTimer();
                return;
            case END:
                this.currentState.unlockScreen2();
                return;
            case SLEEP:
                this.currentState.lockScreen2();
                this.restartTimer();
                return;
            case MAP_DIALOG:
                this.skipEventHandling();
                this.currentState.unlockScreen2();
                return;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public final void restartTimer() {
        this.timer.trigger();
    }

    @Override
    public void setConfig(final ScreenLock currentState) {
        Intrinsics.checkNotNull(currentState, "delegate");
        this.currentState = currentState;
    }

    public StatusDispatcher() {
        // The timeout is 15000 ms, from TimeUnit.SECONDS.toMillis(15). Each emission of the
        // timer's events stream reaches setListener as a SLEEP event, so a timeout locks the
        // screen unless handling is skipped. Errors on that stream are only passed to the logger.
        this.timer = new Debouncer(StatusDispatcher.sleepTimeoutMillis);
        // This is the default delegate until setConfig supplies another.
        this.currentState = ScreenLock.HOLDER.getLogging();
        final ObserverCallback<SingletonHolder> subscribeWith = this.timer.events().subscribeWith(new ObserverCallback<SingletonHolder>() {
            @Override
            public void onNext(final SingletonHolder singletonHolder) {
                Intrinsics.checkNotNull(singletonHolder, "unit");
                StatusDispatcher.this.setListener(ScreenEvent.SLEEP);
            }

            @Override
            public void onError(final Throwable exception) {
                Intrinsics.checkNotNull(exception, "e");
                final Logger4 errorLogger = StatusDispatcher.getLogger();
                if (errorLogger != null) {
                    errorLogger.info("Error", exception);
                }
            }

        });
        Intrinsics.checkExpressionValueIsNotNull(subscribeWith, "subscribeWith(...)");
        this.subscription = subscribeWith;
    }

    public static final Logger4 getLogger() {
        return StatusDispatcher.logger;
    }

    public static final class Companion
    {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {}
    }
}
