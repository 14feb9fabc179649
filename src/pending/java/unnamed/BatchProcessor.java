/*
 * Declares cancellation by object id and two operations, load and process. Each takes a
 * CoroutineContinuation that receives its result and returns an Object.
 */
package unnamed;

import androidx.camera.core.impl.CaptureConfig;
import androidx.camera.core.impl.Config;

import java.util.List;

public interface BatchProcessor {
    void cancel(int objectId);

    Object load(int batchSize, int offset, int chunkSize, CoroutineContinuation<? super LoadResult> continuation);

    Object process(List<CaptureConfig> batch, int startIndex, Config config, int maxItemsPerChunk, int totalItems, int packSize, CoroutineContinuation<? super List<? extends DeferredResult<Void>>> continuation);
}
