/*
 * Adapts a Channel to an Emitter: emit sends the value into the channel, returning the
 * coroutine-suspended marker when the send suspends and Unit otherwise.
 */
package unnamed;

import kotlin.Unit;

public final class FlowCollectorAdapter<T> implements Emitter<T> {
  public final Channel<T> delegate;

  public FlowCollectorAdapter(Channel<? super T> delegate) {
    this.delegate = (Channel<T>) delegate;
  }

  @Override
  public Object emit(T value, Continuation<? super Unit> continuation) {
    Object result = delegate.send(value, continuation);
    return result == IntrinsicsJvm.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
  }
}
