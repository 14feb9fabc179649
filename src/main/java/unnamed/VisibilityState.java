/*
 * Holds a boolean visibility stream that starts at false and exposes it read-only.
 */
package unnamed;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

public final class VisibilityState {

    public final BehaviorSubject<Boolean> subject;

    public VisibilityState() {
        BehaviorSubject<Boolean> publishSubject2Create = BehaviorSubject.create();
        Intrinsics.checkNotNullExpressionValue(publishSubject2Create, "create(...)");
        this.subject = publishSubject2Create;
        // Seeding the BehaviorSubject means every subscriber at once gets false or the latest
        // value.
        publishSubject2Create.onNext(false);
    }

    public final Observable<Boolean> observable() {
        // hide keeps callers from casting back to the subject and pushing values.
        Observable<Boolean> observableHide = this.subject.hide();
        Intrinsics.checkNotNullExpressionValue(observableHide, "hide(...)");
        return observableHide;
    }
}
