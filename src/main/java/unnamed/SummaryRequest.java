package unnamed;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * The map screen's request to show the route summary (MainModel.getShowSummary): true asks for
 * it, and MainViewModel sets it back to false once it has taken the request.
 */
public final class SummaryRequest {
    public final BehaviorSubject<Boolean> subject = BehaviorSubject.createDefault(Boolean.FALSE);

    public final Observable<Boolean> getObservable() {
        return subject.hide();
    }

    public final void setValue(boolean value) {
        subject.onNext(value);
    }
}
