package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Starts with false and sends true on every emit. This class never sends false again.
 */
public final class BooleanSignalEmitter implements SignalSource {
    public final PublishSubject2<Boolean> subject;

    public BooleanSignalEmitter() {
        PublishSubject2<Boolean> createDefault = PublishSubject2.createDefault(Boolean.FALSE);
        Intrinsics.checkNotNullExpressionValue(createDefault, "createDefault(...)");
        this.subject = createDefault;
    }

    @Override
    public void emit() {
        this.subject.onNext(true);
    }
}
