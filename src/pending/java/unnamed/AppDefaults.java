package unnamed;

/**
 * Adds nothing to ClosableStore; it exists only as a distinct type.
 */
public class AppDefaults extends ClosableStore {
}
