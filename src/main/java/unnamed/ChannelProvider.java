/*
 * Holds four pieces of screen state, each in an RxJava BehaviorSubject: a route point, a title, an
 * enabled flag and a visible flag. Setters push new values in. The matching change methods give
 * subscribers a read-only Observable that first replays the latest value and then follows later
 * ones. The title starts empty and both flags start false, while the route point has no starting
 * value.
 */
package unnamed;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.Observable;
import pl.galnovex.common.jni.route.RoutePointSummary;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class ChannelProvider {

    public final BehaviorSubject<Boolean> enabledSubject;
    public final BehaviorSubject<RoutePointSummary> routePointSubject;
    public final BehaviorSubject<String> titleSubject;
    public final BehaviorSubject<Boolean> visibleSubject;
    public final AnalyticsWrapper analyticsWrapper;

    public ChannelProvider(AnalyticsWrapper analyticsWrapper) {
        Intrinsics.checkNotNullParameter(analyticsWrapper, "analyticsWrapper");
        this.analyticsWrapper = analyticsWrapper;
        // There is no default here, so a subscriber to routePointChanges receives nothing until
        // the first non-null setRoutePoint.
        BehaviorSubject<RoutePointSummary> create = BehaviorSubject.create();
        Intrinsics.checkNotNullExpressionValue(create, "create(...)");
        this.routePointSubject = create;
        BehaviorSubject createDefault = BehaviorSubject.createDefault("");
        Intrinsics.checkNotNullExpressionValue(createDefault, "createDefault(...)");
        this.titleSubject = createDefault;
        Boolean bool = Boolean.FALSE;
        BehaviorSubject createDefault2 = BehaviorSubject.createDefault(bool);
        Intrinsics.checkNotNullExpressionValue(createDefault2, "createDefault(...)");
        this.enabledSubject = createDefault2;
        BehaviorSubject createDefault3 = BehaviorSubject.createDefault(bool);
        Intrinsics.checkNotNullExpressionValue(createDefault3, "createDefault(...)");
        this.visibleSubject = createDefault3;
    }

    public final void clearTitle() {
        // The empty string stands for no title; the subject starts with it, and setTitle uses it
        // for null.
        this.titleSubject.onNext("");
    }

    public final Observable<Boolean> enabledChanges() {
        // hide() wraps the subject so callers cannot cast the result back and push values
        // themselves.
        Observable<Boolean> hide = this.enabledSubject.hide();
        Intrinsics.checkNotNullExpressionValue(hide, "hide(...)");
        return hide;
    }

    public final Observable<RoutePointSummary> routePointChanges() {
        Observable<RoutePointSummary> hide = this.routePointSubject.hide();
        Intrinsics.checkNotNullExpressionValue(hide, "hide(...)");
        return hide;
    }

    public final void setEnabled(Boolean bool) {
        // Null, and any value equal to the current one, are dropped, so subscribers only see real
        // changes; while the flag is false, setEnabled(false) emits nothing.
        if (bool != null && !ObjectEquality.equalsNullSafe(this.enabledSubject.getValue(), bool)) {
            this.enabledSubject.onNext(bool);
        }
    }

    public final void setRoutePoint(RoutePointSummary routePointSummary) {
        // RxJava subjects reject null in onNext, so a null point is dropped and the last point
        // stays current.
        if (routePointSummary != null) {
            this.routePointSubject.onNext(routePointSummary);
        }
    }

    public final void setTitle(String str) {
        // Null becomes the empty string because the subject cannot take null.
        if (str == null) {
            str = "";
        }
        this.titleSubject.onNext(str);
    }

    /**
     * Unlike setEnabled, every call emits, even when the value is unchanged.
     */
    public final void setVisible(boolean z10) {
        this.visibleSubject.onNext(Boolean.valueOf(z10));
    }

    public final Observable<String> titleChanges() {
        Observable<String> hide = this.titleSubject.hide();
        Intrinsics.checkNotNullExpressionValue(hide, "hide(...)");
        return hide;
    }

    public final Observable<Boolean> visibleChanges() {
        Observable<Boolean> hide = this.visibleSubject.hide();
        Intrinsics.checkNotNullExpressionValue(hide, "hide(...)");
        return hide;
    }

    /**
     * Joins a CoroutineScope with a Channel; getChannel returns a Channel of the same element
     * type.
     */
    public static interface ProducerScope<E> extends CoroutineScope, Channel<E> {
        Channel<E> getChannel();
    }
}
