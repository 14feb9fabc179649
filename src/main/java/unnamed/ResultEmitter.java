/*
 * Single-method source that hands its result to a supplied SingleCallback.
 */
package unnamed;

public interface ResultEmitter<T> {
    void subscribe(SingleCallback<T> singleCallback) throws Exception;
}
