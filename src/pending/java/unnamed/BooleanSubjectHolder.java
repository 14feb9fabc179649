package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class BooleanSubjectHolder {
    public final PublishSubject2<Boolean> subject;

    public BooleanSubjectHolder() {
        PublishSubject2 createDefault = PublishSubject2.createDefault(Boolean.FALSE);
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
