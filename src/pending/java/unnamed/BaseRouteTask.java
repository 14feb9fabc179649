package unnamed;

/**
 * Abstract with no members of its own. All behaviour comes from ObservableListenerHolder.
 */
public abstract class BaseRouteTask extends ObservableListenerHolder {
}
