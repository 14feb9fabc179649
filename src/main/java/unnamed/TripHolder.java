package unnamed;

/**
 * The use case that receives the trip metrics (the car service's gotMetricsUseCase).
 */
public interface TripHolder {
}
