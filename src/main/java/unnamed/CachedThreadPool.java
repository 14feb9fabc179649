/*
 * A Kotlin Function0 that builds a new cached thread pool on each invoke; GpsTopicsManager hands
 * INSTANCE to LazyKt.lazy, so there the pool is created once, on first use.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class CachedThreadPool extends Lambda<ExecutorService> implements Function0<ExecutorService> {

    public static final CachedThreadPool INSTANCE = new CachedThreadPool();

    public CachedThreadPool() {
        super(0);
    }

    @Override
    public final ExecutorService invoke() {
        return Executors.newCachedThreadPool();
    }
}
