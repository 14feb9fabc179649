package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * An object that can transform an input into a listenable future output.
 */
@FunctionalInterface
public interface AsyncTransform<I, O> {

    /**
     * May throw instead of returning a failed future, so callers must handle both.
     */
    ListenableFuture<O> apply(I input) throws Exception;
}
