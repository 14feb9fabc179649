/*
 * Supplies one value through get, typed only as Object.
 */
package unnamed;

public interface ValueProvider2 {
    Object get();
}
