package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ScheduledFuture;

/**
 * A {@link ScheduledFuture} that also implements {@link ListenableFuture}.
 */
public interface ListenableScheduledFuture<V>
		extends ScheduledFuture<V>, ListenableFuture<V> {}
