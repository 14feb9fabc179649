package unnamed;

/** Registry of bindings looked up by class. */
public interface BindingRegistry {
    /**
     * Callers can test for a binding before fetching it.
     */
    boolean hasBinding(Class<?> clazz);

    CachedState getBinding(Class<?> clazz);
}
