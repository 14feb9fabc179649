/*
 * Callback contract for a ProductTask: it receives the finished task or can be cancelled.
 */
package unnamed;

public interface CancellableTask<TResult> {
    void cancel();

    void onComplete(ProductTask<TResult> task);
}
