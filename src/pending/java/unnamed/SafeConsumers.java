/*
 * Delivers a worker creation failure to a consumer, logging anything the consumer throws under the
 * given tag instead of letting it propagate.
 */
package unnamed;

import androidx.core.util.Consumer;
import kotlin.jvm.internal.Intrinsics;

/** Utilities for safely invoking callbacks or consumers. */
public final class SafeConsumers {

  public static final void acceptSafely(
      Consumer<WorkerCreationFailure> consumer, WorkerCreationFailure info, String tag) {
    // These null checks run before the try, so a null argument still throws to the caller.
    Intrinsics.checkNotNull(consumer, "<this>");
    Intrinsics.checkNotNull(info, "info");
    Intrinsics.checkNotNull(tag, "tag");
    try {
      consumer.accept(info);
    } catch (Throwable t) {
      Logging.getInstance()
          .error(tag, "Exception handler threw an exception", t);
    }
  }
}
