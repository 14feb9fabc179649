package unnamed;

/**
 * The action ServiceLocator holds for the map screen (e.g. loading the route to show).
 */
public interface Action2 {
    void execute();
}
