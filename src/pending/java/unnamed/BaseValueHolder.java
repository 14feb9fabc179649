/*
 * An abstract ValueHolder subtype that adds no members of its own.
 */
package unnamed;

public abstract class BaseValueHolder<V> extends ValueHolder<V> {
}
