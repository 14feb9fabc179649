package unnamed;

public final class RouteStatusFactory implements ObjectProvider<RouteStatus> {
    public static RouteStatus create(RemoteConfigRepository remoteConfigRepository, ManeuverReportingConfig maneuverReportingConfig) {
        return Providers.wrap(FeatureFactory.createRouteStatus(remoteConfigRepository, maneuverReportingConfig));
    }
}
