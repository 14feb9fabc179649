/*
 * Resolves a value of type T from a supplier-style Provider2.
 */
package unnamed;

public interface ValueResolver {

  <T> T resolve(Provider2<T> provider);

  interface Provider2<T> {

    T get();
  }
}
