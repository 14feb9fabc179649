/*
 * Polls whether the current position lies on a road and republishes the answer to subscribers.
 * updatePositionOnTheRoad queues a native task that reads isOnTheRoad from the wrapper and passes
 * it to emitRoadState, then posts itself again with a delay of 2000, so one call starts a
 * repeating poll. scheduleUpdate starts the same loop after a first delay.
 */
package unnamed;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.Observable;

import pl.galnovex.common.GpsStateAwareApplication;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SpeedUpdateRepository {
    public static final class Companion {
        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public static final Companion INSTANCE = new Companion(null);

    public final AutoMapaWrapper autoMapaWrapper;

    public final BehaviorSubject<String> stateLabel;

    /**
     * Holds the latest road state; createDefault(true) means a new subscriber receives true until
     * the first emitRoadState.
     */
    public final BehaviorSubject<Boolean> updatesEnabled;

    public SpeedUpdateRepository(AutoMapaWrapper autoMapaWrapper) {
        Intrinsics.checkParameterIsNotNull(autoMapaWrapper, "autoMapaWrapper");

        this.autoMapaWrapper = autoMapaWrapper;
        BehaviorSubject label = BehaviorSubject.createDefault((String) "");
        Intrinsics.checkExpressionValueIsNotNull(label, "createDefault(...)");

        this.stateLabel = label;

        BehaviorSubject enabled = BehaviorSubject.createDefault(true);
        Intrinsics.checkExpressionValueIsNotNull(enabled, "createDefault(...)");

        this.updatesEnabled = enabled;
    }

    public final Observable<Boolean> observeUpdatesEnabled() {
        // hide() exposes only the Observable side, so callers cannot push values into the subject.
        Observable<Boolean> observable = this.updatesEnabled.hide();
        Intrinsics.checkExpressionValueIsNotNull(observable, "hide(...)");

        return observable;
    }

    public final void updatePositionOnTheRoad() {
        // When the native library is not usable the method returns before re-posting itself, so
        // the polling loop ends here and only a later call restarts it.
        if (!GpsStateAwareApplication.isNativeLibUsable()) {
            return;
        }

        EventBus2.getDefault().execute(new AbstractNativeTask() {
            @Override
            public EventBus2.ExecutorType getExecutorType() {
                return EventBus2.ExecutorType.GUI;
            }

            @Override
            public void runInNativeThread() {
                // Checked again because the library state can change between queuing the task and
                // running it.
                if (!GpsStateAwareApplication.isNativeLibUsable()) {
                    return;
                }

                boolean vX = SpeedUpdateRepository.this.autoMapaWrapper.isOnTheRoad();

                SpeedUpdateRepository.this.emitRoadState(vX);
            }

            @Override
            public String toString() {
                return "SpeedUpdateRepository:updatePositionOnTheRoad";
            }
        });

        // Re-posting happens right after queuing, whether or not the task has run yet, so polls
        // are spaced by the delay rather than by how long the native call takes.
        LibCore.postMainDelayed(() -> updatePositionOnTheRoad(), 2000L);
    }

    public final void scheduleUpdate() {
        LibCore.postMainDelayed(() -> updatePositionOnTheRoad(), 2000L);
    }

    public final void emitRoadState(boolean enabled) {
        updatesEnabled.onNext(enabled);
    }
}
