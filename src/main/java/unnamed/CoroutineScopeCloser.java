/*
 * Adapts a coroutine context into a CoroutineScope that also works with try-with-resources, so
 * closing it cancels the Job in that context and the coroutines launched in the scope.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.JobKt;

public final class CoroutineScopeCloser implements AutoCloseable, CoroutineScope {
  public final CoroutineContext coroutineContext;

  public CoroutineScopeCloser(CoroutineContext coroutineContext) {
    Intrinsics.checkNotNull(coroutineContext, "coroutineContext");
    this.coroutineContext = coroutineContext;
  }

  @Override
  public CoroutineContext getCoroutineContext() {
    return coroutineContext;
  }

  @Override
  public void close() {
    // A null cause gives a default cancellation exception, and a context without a Job is left
    // untouched.
    JobKt.cancel(getCoroutineContext(), null);
  }
}
