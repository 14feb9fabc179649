/*
 * Holds an on/off flag that starts false in an RxJava BehaviorSubject. enable and disable push
 * true or false. observe hands out the subject itself, so each subscriber first gets the latest
 * value and then every later push, repeats included.
 */
package unnamed;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

public final class BooleanStateHolder implements MapUpdateRecommendedRepository {
    public final BehaviorSubject<Boolean> subject;

    public BooleanStateHolder() {
        BehaviorSubject<Boolean> createDefault = BehaviorSubject.createDefault(Boolean.FALSE);
        Intrinsics.checkNotNullExpressionValue(createDefault, "createDefault(...)");
        this.subject = createDefault;
    }

    @Override
    public void disable() {
        this.subject.onNext(Boolean.FALSE);
    }

    @Override
    public Observable<Boolean> observe() {
        return this.subject;
    }

    @Override
    public void enable() {
        this.subject.onNext(Boolean.TRUE);
    }
}
