package unnamed;

public final class VisibilityState {

    public final PublishSubject2<Boolean> subject;

    public VisibilityState() {
        PublishSubject2<Boolean> publishSubject2Create = PublishSubject2.create();
        Preconditions6.requireNonNullResult(publishSubject2Create, "create(...)");
        this.subject = publishSubject2Create;
        publishSubject2Create.onNext(false);
    }

    public final Observable<Boolean> observable() {
        // hide() stops callers from casting back to the subject and emitting values themselves.
        Observable<Boolean> observableHide = this.subject.hide();
        Preconditions6.requireNonNullResult(observableHide, "hide(...)");
        return observableHide;
    }
}
