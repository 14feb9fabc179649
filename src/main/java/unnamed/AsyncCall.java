/*
 * Represents an asynchronous operation whose call method returns a Guava ListenableFuture of its
 * result.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public interface AsyncCall<V> {
    ListenableFuture<V> call() throws Exception;
}
