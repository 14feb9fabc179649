package unnamed;

import io.flutter.plugin.common.BinaryMessenger;
import dagger.internal.Preconditions;

/**
 * Supplies the navigation channel handler. It is built from the given stores, disposables and
 * messenger, then passed through Preconditions.checkNotNullFromProvides.
 */
public final class NavigationChannelHandlerProvider implements ObjectProvider<NavigationChannelHandler> {

    public static NavigationChannelHandler create(ChannelProvider routePointStore, NavigationStateStore navigationStateStore, ManeuversListStore maneuversListStore, NavigationDisposables navigationDisposables, BinaryMessenger binaryMessenger) {
        return Preconditions.checkNotNullFromProvides(FeatureFactory.createNavigationChannelHandler(routePointStore, navigationStateStore, maneuversListStore, navigationDisposables, binaryMessenger));
    }
}
