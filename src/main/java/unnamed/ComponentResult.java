package unnamed;

/**
 * The use case that receives the calculated route's type (the car service's gotRouteTypeUseCase),
 * built by FeatureFactory from the RouteOptionsHolder.
 */
public interface ComponentResult {
}
