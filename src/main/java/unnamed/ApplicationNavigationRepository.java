package unnamed;

/**
 * Whether the app is navigating along a calculated route.
 */
public interface ApplicationNavigationRepository {
    boolean isInNavigation();
}
