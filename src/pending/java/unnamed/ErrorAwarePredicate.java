/*
 * Extends TypedSource with two boolean callbacks, one for an error and one for an item.
 */
package unnamed;

public interface ErrorAwarePredicate<T> extends TypedSource<T> {
   boolean handleError(Throwable error);

   boolean matchesItem(T item);
}
