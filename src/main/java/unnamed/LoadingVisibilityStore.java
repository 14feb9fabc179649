/*
 * Holds two boolean states, visibility and loading, and a stream of refresh events, all backed by
 * RxJava subjects. Both boolean subjects start at false, so their getters always have a value to
 * read. The setters emit only when the new value differs from the current one, so subscribers see
 * changes and never repeats. observeRefresh emits one value at once and then one for each
 * refresh() call. The subjects are exposed through hide(), which wraps them so that callers cannot
 * push values into them.
 */
package unnamed;

import io.reactivex.subjects.PublishSubject;

import io.reactivex.subjects.BehaviorSubject;

import io.reactivex.Observable;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LoadingVisibilityStore {
    public static final Companion companion = new Companion(null);
    public static final Logger4 unset = null;
    /**
     * Replays the latest value to each new subscriber.
     */
    public final BehaviorSubject<Boolean> visibility;
    /**
     * A PublishSubject keeps no history, so a refresh() fired before a subscriber attaches never
     * reaches that subscriber.
     */
    public final PublishSubject<Unit> refreshEvents;
    public final BehaviorSubject<Boolean> loading;

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public Companion() {
        }
    }

    public LoadingVisibilityStore() {
        Boolean boolValueOf = Boolean.FALSE;
        BehaviorSubject<Boolean> p01VarCreateDefault = BehaviorSubject.createDefault(boolValueOf);
        Intrinsics.checkNotNullExpressionValue(p01VarCreateDefault, "createDefault(...)");
        this.visibility = p01VarCreateDefault;
        PublishSubject<Unit> p01VarCreate = PublishSubject.create();
        Intrinsics.checkNotNullExpressionValue(p01VarCreate, "create(...)");
        this.refreshEvents = p01VarCreate;
        BehaviorSubject<Boolean> p01VarCreateDefault2 = BehaviorSubject.createDefault(boolValueOf);
        Intrinsics.checkNotNullExpressionValue(p01VarCreateDefault2, "createDefault(...)");
        this.loading = p01VarCreateDefault2;
    }

    public final Observable<Boolean> visibilityChanges() {
        Observable<Boolean> observableHide = this.visibility.hide();
        Intrinsics.checkNotNullExpressionValue(observableHide, "hide(...)");
        return observableHide;
    }

    public final boolean getVisible() {
        Object value = this.visibility.getValue();
        // This check cannot fail, because the subject was created with a default value and only
        // non-null Booleans are pushed into it.
        Intrinsics.checkNotNull(value);
        return ((Boolean) value).booleanValue();
    }

    public final void setVisible(boolean visible) {
        if (!Intrinsics.areEqual(this.visibility.getValue(), Boolean.valueOf(visible))) {
            this.visibility.onNext(Boolean.valueOf(visible));
        }
    }

    public final Observable<Unit> observeRefresh() {
        // The leading Unit makes each new observer run its refresh work once at subscription,
        // before any explicit refresh() call.
        Observable<Unit> observableStartWith = this.refreshEvents.hide().startWith(Unit.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(observableStartWith, "startWith(...)");
        return observableStartWith;
    }

    public final void refresh() {
        this.refreshEvents.onNext(Unit.INSTANCE);
    }

    public final boolean getLoading() {
        Object value = this.loading.getValue();
        Intrinsics.checkNotNull(value);
        return ((Boolean) value).booleanValue();
    }

    public final void setLoading(boolean loadingFlag) {
        if (!Intrinsics.areEqual(this.loading.getValue(), Boolean.valueOf(loadingFlag))) {
            this.loading.onNext(Boolean.valueOf(loadingFlag));
        }
    }
}
