/*
 * Boolean state channel backed by a BehaviorSubject that starts as false. start and stop push true
 * and false. enabledState exposes the subject read-only through hide, so each new subscriber first
 * receives the latest value.
 */
package unnamed;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

public final class VisibilityRelay implements StateChannel {
    public final BehaviorSubject<Boolean> subject = BehaviorSubject.createDefault(Boolean.FALSE);

    @Override
    public void start() {
        subject.onNext(Boolean.TRUE);
    }

    @Override
    public void stop() {
        subject.onNext(Boolean.FALSE);
    }

    @Override
    public Observable<Boolean> enabledState() {
        Observable<Boolean> hidden = this.subject.hide();
        Intrinsics.checkNotNullExpressionValue(hidden, "hide(...)");
        return hidden;
    }
}
