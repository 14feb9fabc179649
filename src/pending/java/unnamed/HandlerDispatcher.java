/*
 * Coroutine dispatcher that runs work on an Android Handler's thread. dispatch posts runnables,
 * while scheduleDelayed and scheduleWithCallback post them with a delay. When a post fails,
 * handleRejectedTask cancels the context's scope and sends the runnable on to MainDispatchers.
 * Every instance carries an immediate twin that shares its handler and name. That twin skips
 * dispatch when the caller is already on the handler's looper.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CancellationException;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.DisposableHandle;

public final class HandlerDispatcher extends CoroutineDispatcherBase implements Scheduler3 {
  public final HandlerDispatcher _immediate;
  public final Handler handler;
  public final boolean immediate;
  public final String name;

  public HandlerDispatcher(Handler handler, String name) {
    this(handler, name, false);
  }

  public HandlerDispatcher(Handler handler, String name, int mask, DefaultConstructorMarker marker) {
    // (mask & 2) set: the name was omitted and defaults to null
    this(handler, (mask & 2) != 0 ? null : name);
  }

  public HandlerDispatcher(Handler handler, String name, boolean invokeImmediately) {
    super(null);
    this.handler = handler;
    this.name = name;
    this.immediate = invokeImmediately;
    // The immediate instance points at itself. A non-immediate one builds exactly one twin, whose
    // own constructor takes the self branch, so the recursion stops after one step.
    this._immediate = this.immediate ? this : new HandlerDispatcher(this.handler, this.name, true);
  }

  public static final Unit removeCallbackOnCancellation(HandlerDispatcher dispatcher, Runnable runnable, Throwable cause) {
    dispatcher.handler.removeCallbacks(runnable);
    return Unit.INSTANCE;
  }

  public static final void removeCallback(HandlerDispatcher dispatcher, Runnable runnable) {
    dispatcher.handler.removeCallbacks(runnable);
  }

  public static final void resumeContinuation(CancellableContinuation2<? super Unit> continuation, HandlerDispatcher dispatcher) {
    continuation.resumeUndispatched(dispatcher, Unit.INSTANCE);
  }

  @Override
  public boolean isDispatchNeeded(CoroutineContext coroutineContext) {
    // Non-immediate dispatchers always dispatch. An immediate one dispatches only when the current
    // looper differs from the handler's: XOR with true negates the equality. So a call from the
    // handler's own thread returns false and runs in place.
    return !this.immediate || (Intrinsics.areEqual((Object) Looper.myLooper(), (Object) this.handler.getLooper()) ^ true);
  }

  @Override
  public void dispatch(CoroutineContext coroutineContext, Runnable runnable) {
    // Handler.post returns false when the message cannot be queued, for example when its looper is
    // quitting.
    if (!this.handler.post(runnable)) {
      handleRejectedTask(coroutineContext, runnable);
    }
  }

  @Override
  public DisposableHandle scheduleDelayed(long timeMillis, Runnable runnable, CoroutineContext coroutineContext) {
    // Delays above the constant are clamped to it before posting.
    if (this.handler.postDelayed(runnable, RangeUtilsKt.coerceAtMostLong(timeMillis, 4611686018427387903L))) {
      HandlerDispatcher dispatcher = this;
      // Disposing this handle removes the runnable from the handler, so a task that has not yet
      // run is dropped.
      return () -> removeCallback(dispatcher, runnable);
    }
    handleRejectedTask(coroutineContext, runnable);
    // Nothing is queued on the handler after a rejection, so the returned handle has nothing to
    // remove.
    return NonDisposableHandle.INSTANCE;
  }

  public final void handleRejectedTask(CoroutineContext coroutineContext, Runnable runnable) {
    // The scope is cancelled first, and then the runnable is still run through the main
    // dispatcher, so rejected work is not silently lost.
    KtbFacade.cancelScope(coroutineContext, new CancellationException("The task was rejected, the handler underlying the dispatcher '" + this + "' was closed"));
    MainDispatchers.getInstance().dispatch(coroutineContext, runnable);
  }

  @Override
  public boolean equals(Object obj) {
    // The name is ignored, so two dispatchers over the same Handler instance with the same
    // immediate flag are equal. hashCode uses the same two inputs, with 1231 and 1237 for the
    // flag.
    return (obj instanceof HandlerDispatcher) && ((HandlerDispatcher) obj).handler == this.handler && ((HandlerDispatcher) obj).immediate == this.immediate;
  }

  @Override
  public int hashCode() {
    return System.identityHashCode(this.handler) ^ (this.immediate ? 1231 : 1237);
  }

  @Override
  public String toString() {
    // A non-null describeMain result wins. Otherwise the name is used, or the handler's toString
    // when the name is null. The immediate variant gets a suffix, so a dispatcher named "ui"
    // prints as "ui.immediate".
    String describeMain = describeMain();
    if (describeMain != null) {
      return describeMain;
    }
    String description = this.name;
    if (description == null) {
      description = this.handler.toString();
    }
    return this.immediate ? description + ".immediate" : description;
  }

  @Override
  public HandlerDispatcher getImmediate() {
    // Always the twin built in the constructor, the same object on every call.
    return this._immediate;
  }

  @Override
  public void scheduleWithCallback(long timeMillis, CancellableContinuation2<? super Unit> continuation) {
    HandlerDispatcher dispatcher = this;
    // When the delay expires, the continuation is resumed directly on the handler's thread without
    // a further dispatch.
    Runnable runnable = () -> resumeContinuation(continuation, dispatcher);
    if (this.handler.postDelayed(runnable, RangeUtilsKt.coerceAtMostLong(timeMillis, 4611686018427387903L))) {
      // Only after a successful post is a cancellation hook registered. The hook removes the
      // pending runnable, so a cancelled continuation is not resumed later.
      continuation.invokeOnCancellation(cause -> removeCallbackOnCancellation(dispatcher, runnable, cause));
      return;
    }
    handleRejectedTask(continuation.getContext(), runnable);
  }
}
