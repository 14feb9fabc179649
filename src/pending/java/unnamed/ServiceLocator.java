package unnamed;

/**
 * Looks up a MessageSchema keyed by the given class.
 */
public interface ServiceLocator {
    <T> MessageSchema<T> getService(final Class<T> clazz);
}
