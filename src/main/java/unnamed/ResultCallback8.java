/*
 * A callback with two outcomes: onFailure receives the throwable and onSuccess receives the value
 * of type V.
 */
package unnamed;

public interface ResultCallback8<V> {
    void onFailure(Throwable throwable);

    void onSuccess(V value);
}
