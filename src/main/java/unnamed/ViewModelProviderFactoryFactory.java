/*
 * Static provider that passes the presenter, resource accessor, navigation actions, data provider
 * and route step counter, in that order, to Builder.createService51. checkNotNullFromProvides
 * turns a null result into an exception.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ViewModelProviderFactoryFactory implements ObjectProvider<ViewModelProviderFactory> {
    public static ViewModelProviderFactory create(
            SoundControlPresenter presenter,
            ResourceAccessor decoder,
            NavigationActions navigationActions,
            ProviderRegistry dataProvider,
            RouteStepCounter routeManager) {
        return Preconditions.checkNotNullFromProvides(Builder.createService51(presenter, decoder, navigationActions, dataProvider, routeManager));
    }
}
