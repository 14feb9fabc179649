package unnamed;

/**
 * Adds no methods; it only narrows DependencyProvider for factory classes.
 */
public interface DependencyFactory<T> extends DependencyProvider<T> {

}
