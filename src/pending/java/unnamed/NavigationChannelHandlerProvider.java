package unnamed;

import io.flutter.plugin.common.BinaryMessenger;

/**
 * Supplies the navigation channel handler. It is built from the given stores, disposables and
 * messenger, then passed through Providers.of.
 */
public final class NavigationChannelHandlerProvider implements ObjectProvider<NavigationChannelHandler> {

    public static NavigationChannelHandler create(RoutePointStore routePointStore, NavigationStateStore navigationStateStore, ManeuversListStore maneuversListStore, NavigationDisposables navigationDisposables, BinaryMessenger binaryMessenger) {
        return Providers.of(FeatureFactory.createNavigationChannelHandler(routePointStore, navigationStateStore, maneuversListStore, navigationDisposables, binaryMessenger));
    }
}
