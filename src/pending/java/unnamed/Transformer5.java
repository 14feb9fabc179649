/*
 * Declares a function that maps an entity and a property descriptor to a value.
 */
package unnamed;

public interface Transformer5<T, V>
{
    V apply(T entity, PropertyDescriptor<?> descriptor);
}
