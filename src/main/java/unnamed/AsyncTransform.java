package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public interface AsyncTransform<I, O> {

    /**
     * May throw instead of returning a failed future, so callers must handle both.
     */
    ListenableFuture<O> apply(I input) throws Exception;
}
