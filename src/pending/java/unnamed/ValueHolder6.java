/*
 * Typed flow that also lets callers read its current value directly.
 */
package unnamed;

public interface ValueHolder6<T> extends TypedFlow<T> {
    T getValue();
}
