package unnamed;

/**
 * The navigation state a car map view and the car session share; implementations hold it.
 */
public interface NavigationState {
}
