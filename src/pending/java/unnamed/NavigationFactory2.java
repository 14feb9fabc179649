/*
 * Static provider that builds a RoutePreviewSwitchUseCase through AppHelper from the route
 * progress holder, the update listener and the composite disposable, and throws if AppHelper
 * returns null.
 */
package unnamed;

import io.reactivex.disposables.CompositeDisposable;
import dagger.internal.Preconditions;

public final class NavigationFactory2 implements Provider2<RoutePreviewSwitchUseCase> {
    public static RoutePreviewSwitchUseCase provideRoutePreviewSwitchUseCase(RouteProgressHolder routeDetailsModel, UpdateListener routePreviewListener, CompositeDisposable closeWithResultDelegate) {
      return Preconditions.checkNotNullFromProvides(AppHelper.createRoutePreviewSwitchUseCase(routeDetailsModel, routePreviewListener, closeWithResultDelegate));
   }
}
