/*
 * Provider whose static create builds a RouteStatus through FeatureFactory from remote config and
 * maneuver reporting config, and rejects a null result.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class RouteStatusFactory implements ObjectProvider<RouteStatus> {
    public static RouteStatus create(RemoteConfigRepository remoteConfigRepository, ManeuverReportingConfig maneuverReportingConfig) {
        return Preconditions.checkNotNullFromProvides(FeatureFactory.createRouteStatus(remoteConfigRepository, maneuverReportingConfig));
    }
}
