/*
 * A flow whose collection runs a stored block with the emitter and the continuation.
 */
package unnamed;

import kotlin.Unit;

public final class SuspendBlockFlow<T> extends CollectorFlow<T> {
  public final BiCallback<Emitter<? super T>, Continuation<? super Unit>, Object> block;

  @SuppressWarnings("unchecked") public SuspendBlockFlow(BiCallback<? super Emitter<? super T>, ? super Continuation<? super Unit>, ? extends Object> block) {
    // The cast narrows the wildcard types and is unchecked.
    this.block = (BiCallback<Emitter<? super T>, Continuation<? super Unit>, Object>) (BiCallback) block;
  }

  @Override
  public Object collectInternal(Emitter<? super T> emitter, Continuation<? super Unit> continuation) {
    Object res = this.block.invoke(emitter, continuation);
    // The suspended marker is passed on so the caller suspends. Any other result from the block
    // becomes Unit.
    return res == CoroutineSuspended.getCoroutineSuspended() ? res : Unit.INSTANCE;
  }
}
