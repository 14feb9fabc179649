/*
 * A value produced asynchronously: callers can take its Guava future directly or register success
 * and error callbacks, optionally run on a given executor.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

public interface AsyncValue<T> {
    ListenableFuture<T> getFuture();

    void addCallback(AsyncValue.Callback<? super T> callback);

    void addCallbackOn(Executor executor, AsyncValue.Callback<? super T> callback);

    public interface Callback<T> {
        void onSuccess(T t);

        void onError(Throwable throwable);
    }
}
