/*
 * Declares one generic method that registers a callback under a name together with its arguments.
 */
package unnamed;

public interface EventRegistry {
    <T> void register(final String name, final ArgumentsHolder arguments, final Callback2<T> callback);
}
