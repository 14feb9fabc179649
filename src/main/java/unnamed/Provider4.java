/*
 * Supplies a value whose type is bounded by MarkerType through get.
 */
package unnamed;

public interface Provider4<T extends MarkerType> {

    public T get();
}
