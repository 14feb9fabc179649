/*
 * Declares a request that produces a T. start takes a Glide Priority and a Callback, which
 * receives either the data or an exception.
 */
package unnamed;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;

public interface CancelableRequest<T> {

    void start(Priority priority, Callback<? super T> callback);

    /**
     * Cancels the operation.
     */
    void cancel();

    Class<T> getResultType();

    void execute();

    /**
     * Returns the Glide DataSource that the result comes from.
     */
    DataSource getRepository();

    interface Callback<T> {
        void onSuccess(T data);
        void onError(Exception ex);
    }
}
