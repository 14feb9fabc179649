/*
 * Signal source backed by a BehaviorSubject that starts at false. Each emit pushes true, so a
 * subscriber that arrives later immediately receives the latest value.
 */
package unnamed;

import io.reactivex.subjects.BehaviorSubject;
import kotlin.jvm.internal.Intrinsics;

public final class BooleanSignalEmitter implements SignalSource {
    public final BehaviorSubject<Boolean> subject;

    public BooleanSignalEmitter() {
        BehaviorSubject<Boolean> createDefault = BehaviorSubject.createDefault(Boolean.FALSE);
        Intrinsics.checkNotNullExpressionValue(createDefault, "createDefault(...)");
        this.subject = createDefault;
    }

    @Override
    public void emit() {
        this.subject.onNext(true);
    }
}
