/*
 * Keeps the latest NavigationStartModel in a BehaviorSubject and publishes each change as a new
 * value, so subscribers to stateStream get the current state at once and every update after. Each
 * mutator reads the current value, copies the fields it keeps and overwrites the rest: a flag read
 * by isValidActivity, one read by isCalculationInProgress, a country code and an AnalyticsRoute.
 * scheduleRouteCheck posts a task to EventBus2 that queries the native route engine and updates
 * the flags when the task runs.
 */
package unnamed;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.Observable;

import pl.galnovex.common.jni.AmRoute;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the current route calculation state.
 */
public final class RouteStateHolder {
    /**
     * Seeded in the constructor, so getValue returns a model from the start.
     */
    public final BehaviorSubject<NavigationStartModel> state;

    public RouteStateHolder() {
        // Initial state: both flags false, empty country code and an empty route from
        // AnalyticsRoute.Companion.createEmpty.
        BehaviorSubject subject = BehaviorSubject.createDefault(new NavigationStartModel(false, false, "", AnalyticsRoute.Companion.createEmpty()));
        Intrinsics.checkNotNullExpressionValue(subject, "createDefault(...)");
        this.state = subject;
    }

    public static final void finishRouteCalculation(RouteStateHolder holder) {
        holder.refreshRouteState();
    }

    public static final void markRouteIdle(RouteStateHolder holder) {
        holder.startRouteState();
    }

    public final Observable<NavigationStartModel> stateStream() {
        // hide() returns a plain Observable so callers can subscribe but cannot cast it back and
        // push values.
        Observable<NavigationStartModel> observable = this.state.hide();
        Intrinsics.checkNotNullExpressionValue(observable, "hide(...)");
        return observable;
    }

    public final void scheduleRouteCheck() {
        EventBus2.getInstance().post(new AbstractNativeTask() {
            @Override
            public void runInNativeThread() {
                // When the native engine reports a calculation in progress, the in-progress flag
                // is set to true; otherwise this value is not emitted.
                if (AmRoute.isRouteCalculateInProgress()) {
                    RouteStateHolder.finishRouteCalculation(RouteStateHolder.this);
                }

                // Runs whether or not the check above matched, setting the valid-activity flag to
                // true, so one task emits one or two new values.
                RouteStateHolder.markRouteIdle(RouteStateHolder.this);
            }
        });
    }

    public final void refreshRouteState() {
        BehaviorSubject<NavigationStartModel> subject = this.state;
        Object value = subject.getValue();
        Intrinsics.checkNotNull(value);
        boolean validActivity = ((NavigationStartModel) value).isValidActivity();
        value = this.state.getValue();
        Intrinsics.checkNotNull(value);
        String countryCode = ((NavigationStartModel) value).getCountryCode();
        value = this.state.getValue();
        Intrinsics.checkNotNull(value);
        AnalyticsRoute analyticsRoute = ((NavigationStartModel) value).getAnalyticsRoute();
        // Keeps the valid-activity flag, country code and route, and sets the in-progress flag to
        // true.
        subject.onNext(new NavigationStartModel(validActivity, true, countryCode, analyticsRoute));
    }

    public final void clearRouteState() {
        BehaviorSubject<NavigationStartModel> subject = this.state;
        Object value = subject.getValue();
        Intrinsics.checkNotNull(value);
        boolean validActivity = ((NavigationStartModel) value).isValidActivity();
        AnalyticsRoute analyticsRoute = AnalyticsRoute.Companion.createEmpty();
        // Keeps only the valid-activity flag; in-progress goes to false and country code and route
        // go back to the constructor's empty values.
        subject.onNext(new NavigationStartModel(validActivity, false, "", analyticsRoute));
    }

    public final void stopRoute() {
        this.stopRouteState();
    }

    public final void stopRouteState() {
        BehaviorSubject<NavigationStartModel> subject = this.state;
        Object value = subject.getValue();
        Intrinsics.checkNotNull(value);
        boolean calculationInProgress = ((NavigationStartModel) value).isCalculationInProgress();
        value = this.state.getValue();
        Intrinsics.checkNotNull(value);
        String countryCode = ((NavigationStartModel) value).getCountryCode();
        value = this.state.getValue();
        Intrinsics.checkNotNull(value);
        AnalyticsRoute analyticsRoute = ((NavigationStartModel) value).getAnalyticsRoute();
        // Same copy as startRouteState but with the valid-activity flag set to false.
        subject.onNext(new NavigationStartModel(false, calculationInProgress, countryCode, analyticsRoute));
    }

    public final void startRouteState() {
        BehaviorSubject<NavigationStartModel> subject = this.state;
        Object value = subject.getValue();
        Intrinsics.checkNotNull(value);
        boolean calculationInProgress = ((NavigationStartModel) value).isCalculationInProgress();
        value = this.state.getValue();
        Intrinsics.checkNotNull(value);
        String countryCode = ((NavigationStartModel) value).getCountryCode();
        value = this.state.getValue();
        Intrinsics.checkNotNull(value);
        AnalyticsRoute analyticsRoute = ((NavigationStartModel) value).getAnalyticsRoute();
        subject.onNext(new NavigationStartModel(true, calculationInProgress, countryCode, analyticsRoute));
    }

    public final void setAnalyticsRoute(AnalyticsRoute analyticsRoute, String countryCode) {
        Intrinsics.checkNotNullParameter(analyticsRoute, "analyticsRoute");
        Intrinsics.checkNotNullParameter(countryCode, "countryCode");
        BehaviorSubject<NavigationStartModel> subject = this.state;
        Object value = subject.getValue();
        Intrinsics.checkNotNull(value);
        boolean validActivity = ((NavigationStartModel) value).isValidActivity();
        // Replacing the route also sets the in-progress flag to false, whatever it was; the
        // valid-activity flag is kept.
        subject.onNext(new NavigationStartModel(validActivity, false, countryCode, analyticsRoute));
    }
}
