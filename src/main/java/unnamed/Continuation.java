/*
 * Callback contract that exposes a coroutine context and resumes with an untyped result value.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public interface Continuation<T> {
  public CoroutineContext getContext();
  public void resumeWith(Object result);
}
