/*
 * Keeps a route-shown flag in step with the calculating stream and fires the show-route listener
 * only while that flag is false. The constructor subscribes at once and puts the subscription into
 * the caller's CompositeDisposable, so disposing that container stops further updates.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class RouteVisibilityController2 {
    /**
     * Stays false until the first emission arrives.
     */
    public boolean routeShown;
    public final UpdateListener showRouteUseCase;
    public final CompositeDisposable disposable;

    public RouteVisibilityController2(RouteProgressHolder routeCalculationRepository, UpdateListener onShowRouteUseCase, CompositeDisposable disposableDelegate) {
        Intrinsics.checkNotNullParameter(routeCalculationRepository, "routeCalculationRepository");
        Intrinsics.checkNotNullParameter(onShowRouteUseCase, "onShowRouteUseCase");
        Intrinsics.checkNotNullParameter(disposableDelegate, "disposableDelegate");
        this.showRouteUseCase = onShowRouteUseCase;
        this.disposable = disposableDelegate;
        Observable observable = routeCalculationRepository.observeCalculating();
        RouteVisibilityController2 controller = this;
        Function1 routeShownSetter = (Function1<Boolean, Unit>) b -> setRouteShown(controller, b);
        // Each emitted value goes through forward to setRouteShown; subscribe takes no consumer
        // because the work happens in doOnNext.
        Disposable subscription = observable.doOnNext(o -> forward(routeShownSetter, o)).subscribe();
        Intrinsics.checkNotNullExpressionValue(subscription, "subscribe(...)");
        disposableDelegate.add(subscription);
    }

    public static final void forward(Function1 routeShownSetter, Object value) {
        routeShownSetter.invoke(value);
    }

    public static final Unit setRouteShown(RouteVisibilityController2 controller, Boolean shown) {
        // A null value fails here with an exception instead of being stored.
        Intrinsics.checkNotNull(shown);
        controller.routeShown = shown;
        return Unit.INSTANCE;
    }

    public final void showRouteIfHidden() {
        // Before any emission routeShown is false, so an early call always fires onUpdate.
        if (!this.routeShown) {
            this.showRouteUseCase.onUpdate();
        }

    }
}
