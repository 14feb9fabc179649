package unnamed;

/**
 * Adapter that sets the next maneuvers on the next-maneuvers use case (the car service's
 * nextManeuversUseCaseSetNextManeuversAdapter).
 */
public interface CarRouteHolder {
}
