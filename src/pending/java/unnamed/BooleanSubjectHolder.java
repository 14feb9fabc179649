package unnamed;

public final class BooleanSubjectHolder {
    public final PublishSubject2<Boolean> subject;

    public BooleanSubjectHolder() {
        PublishSubject2 createDefault = PublishSubject2.createDefault(Boolean.FALSE);
        Preconditions6.checkNotNullExpressionValue(createDefault, "createDefault(...)");
        this.subject = createDefault;
    }

    public final void disable() {
        this.subject.onNext(Boolean.FALSE);
    }

    public final void enable() {
        this.subject.onNext(Boolean.TRUE);
    }
}
