package unnamed;

/**
 * The car session's navigation state: the navigation controller that drives the car map view.
 */
public class NavigationStateImpl implements NavigationState {
    public final NavigationController navigationController;

    public NavigationStateImpl(NavigationController navigationController) {
        this.navigationController = navigationController;
    }
}
