/*
 * Dagger-style provider factory for AmMethodChannels. Its static create takes the host Flutter
 * activity and the channel handlers, plugins and navigator and hands them, in the same order, to
 * ChannelRegistry.createMethodChannels. It adds no logic of its own beyond rejecting a null
 * result.
 */
package unnamed;

import pl.galnovex.common.flutter.AMFlutterOnlyOneFragmentActivity;
import dagger.internal.Preconditions;

public final class ComponentFactory6 implements ObjectProvider<AmMethodChannels> {
     /**
      * There are twenty-four parameters, and their order here must match the parameter order of
      * ChannelRegistry.createMethodChannels. A parameter added to the registry method has to be
      * added here at the same position.
      */
     public static AmMethodChannels create(
            AMFlutterOnlyOneFragmentActivity amFlutterActivity,
            AppConfigChannel appConfigChannelHandler,
            ApplicationNavigator applicationNavigatorChannelHandler,
            EngineSettingsChannel engineSettingsChannelHandler,
            FlutterNavigator flutterNavigatorChannelHandler,
            AutoradarChannel autoradarChannel,
            RouteChannel routeChannel,
            AnalyticsEventsChannel analyticsEventsChannel,
            OfflineSearchPlugin2 offlineSearchChannel,
            TrafficChannelHandler trafficChannelHandler,
            RecommendChannel recommendChannel,
            BillingChannel billingChannel,
            InstallChannel installChannel,
            BinaryChannel speedCamChannel,
            DeliveriesRouteFetchChannel deliveriesRouteFetchChannel,
            FavoritesBridge favoritesBridge,
            FlutterPlugin2 unsupportedMapHandler,
            CameraSession cameraSession,
            OfflineSearchPlugin offlineSearchPlugin,
            OnlineSearchPlugin onlineSearchPlugin,
            CountryChannelHandler countryChannelHandler,
            RoadLoadChannelHandler roadLoadChannel,
            DialogChannelHandler2 dialogChannelHandler,
            SearchNavigator mainScreenView) {
        // Dagger's checkNotNullFromProvides throws a NullPointerException if the registry returns
        // null, so callers never receive a null AmMethodChannels.
        return Preconditions.checkNotNullFromProvides(ChannelRegistry.createMethodChannels(
                amFlutterActivity,
                appConfigChannelHandler,
                applicationNavigatorChannelHandler,
                engineSettingsChannelHandler,
                flutterNavigatorChannelHandler,
                autoradarChannel,
                routeChannel,
                analyticsEventsChannel,
                offlineSearchChannel,
                trafficChannelHandler,
                recommendChannel,
                billingChannel,
                installChannel,
                speedCamChannel,
                deliveriesRouteFetchChannel,
                favoritesBridge,
                unsupportedMapHandler,
                cameraSession,
                offlineSearchPlugin,
                onlineSearchPlugin,
                countryChannelHandler,
                roadLoadChannel,
                dialogChannelHandler,
                mainScreenView
        ));
    }
}
