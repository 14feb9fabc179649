/*
 * Publishes a Boolean stream that starts at false; each pulse emits true and then false, so
 * subscribers see a brief true signal. Because a BehaviorSubject replays its latest value, a late
 * subscriber receives false after any pulse.
 */
package unnamed;

import io.reactivex.subjects.BehaviorSubject;

import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

public final class BooleanToggle {
    public final BehaviorSubject<Boolean> subject;

    public BooleanToggle() {
        BehaviorSubject<Boolean> behaviorSubject = BehaviorSubject.createDefault(Boolean.valueOf(false));
        Intrinsics.checkNotNullExpressionValue(behaviorSubject, "createDefault(...)");
        this.subject = behaviorSubject;
    }

    public final void pulse() {
        this.subject.onNext(Boolean.valueOf(true));
        this.subject.onNext(Boolean.valueOf(false));
    }

    public final Observable<Boolean> getObservable() {
        return this.subject;
    }
}
