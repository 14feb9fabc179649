/*
 * Holds a BehaviorSubject of Boolean that starts at false. enable and disable push true or false
 * into it, so a new subscriber at once receives whichever value was pushed last.
 */
package unnamed;

import io.reactivex.subjects.BehaviorSubject;
import kotlin.jvm.internal.Intrinsics;

public final class BooleanSubjectHolder {
    public final BehaviorSubject<Boolean> subject;

    public BooleanSubjectHolder() {
        BehaviorSubject createDefault = BehaviorSubject.createDefault(Boolean.FALSE);
        Intrinsics.checkNotNullExpressionValue(createDefault, "createDefault(...)");
        this.subject = createDefault;
    }

    public final void disable() {
        this.subject.onNext(Boolean.FALSE);
    }

    public final void enable() {
        this.subject.onNext(Boolean.TRUE);
    }
}
