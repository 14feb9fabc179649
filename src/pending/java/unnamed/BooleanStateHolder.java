package unnamed;

import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

public final class BooleanStateHolder implements MapUpdateRecommendedRepository {
    public final PublishSubject2<Boolean> subject;

    /**
     * Created with FALSE as its default. enable() and disable() emit TRUE and FALSE through the
     * same subject that observe() returns.
     */
    public BooleanStateHolder() {
        PublishSubject2<Boolean> createDefault = PublishSubject2.createDefault(Boolean.FALSE);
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
