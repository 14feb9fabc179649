package unnamed;

import androidx.datastore.core.CorruptionException;

import java.io.IOException;

/**
 * Corruption fallback for an androidx DataStore store. handleCorruption ignores the continuation
 * and synchronously returns whatever produceNewData builds from the exception.
 */
public final class CorruptionHandler<T> implements CorruptionFallback<T> {
    public final Transformer4<CorruptionException, T> produceNewData;

    public CorruptionHandler(Transformer4<? super CorruptionException, ? extends T> produceNewData) {
        // This unchecked cast narrows the wildcard types so invoke returns T. Nothing is checked
        // at runtime.
        this.produceNewData = (Transformer4<CorruptionException, T>) produceNewData;
    }

    @Override
    public Object handleCorruption(CorruptionException exception, CoroutineContinuation<? super T> continuation) throws IOException {
        return this.produceNewData.invoke(exception);
    }
}
