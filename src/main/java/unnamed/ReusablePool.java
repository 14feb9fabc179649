/*
 * Pool contract with acquire, a fill of an array buffer given an int state, and a release that
 * reports a boolean.
 */
package unnamed;

public interface ReusablePool<T> {
    T acquire();

    void fill(T[] buffer, int state);

    boolean release(T instance);
}
