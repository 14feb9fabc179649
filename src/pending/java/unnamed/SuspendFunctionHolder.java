/*
 * Bundles a receiver with body and handler functions and a result function from ClauseDefaults,
 * and exposes each through the SuspendClause getters. The main constructor takes wildcard-typed
 * functions and stores them under fixed type arguments. The mask constructor goes through the same
 * path and drops the handler when the mask asks.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.coroutines.CoroutineContext;

public final class SuspendFunctionHolder implements SuspendClause {
  public final Object receiver;
  public final TriFunction<Object, ClauseInstance<?>, Object, Unit> bodyFn;
  public final TriFunction<ClauseInstance<?>, Object, Object, TriFunction<Throwable, Object, CoroutineContext, Unit>> handlerFn;
  public final TriFunction<Object, Object, Object, Object> resultFn;

  @Override // unnamed.SuspendClause
  public TriFunction<Object, ClauseInstance<?>, Object, Unit> getBodyFn() {
    return this.bodyFn;
  }

  @Override // unnamed.SuspendClause
  public TriFunction<ClauseInstance<?>, Object, Object, TriFunction<Throwable, Object, CoroutineContext, Unit>> getHandlerFn() {
    return this.handlerFn;
  }

  @Override // unnamed.SuspendClause
  public Object getReceiver() {
    return this.receiver;
  }

  @Override // unnamed.SuspendClause
  public TriFunction<Object, Object, Object, Object> getResultFn() {
    return this.resultFn;
  }

  public SuspendFunctionHolder(Object receiver, TriFunction<Object, ? super ClauseInstance<?>, Object, Unit> bodyFn, TriFunction<? super ClauseInstance<?>, Object, Object, ? extends TriFunction<? super Throwable, Object, ? super CoroutineContext, Unit>> handlerFn) {
    this.receiver = receiver;
    // Casting through the raw TriFunction converts the wildcard types without any runtime check,
    // so nothing is verified here.
    this.bodyFn = (TriFunction<Object, ClauseInstance<?>, Object, Unit>) (TriFunction) bodyFn;
    this.handlerFn = (TriFunction<ClauseInstance<?>, Object, Object, TriFunction<Throwable, Object, CoroutineContext, Unit>>) (TriFunction) handlerFn;
    // Every holder gets the default result function; no constructor accepts one.
    this.resultFn = ClauseDefaults.defaultResultFunction();
  }

  public SuspendFunctionHolder(Object receiver, TriFunction bodyFn, TriFunction handlerFn, int mask, DefaultConstructorMarker marker) {
    // Mask bit 4 makes the handler null whatever was passed; other bits leave it unchanged.
    this(receiver, bodyFn, (mask & 4) != 0 ? null : handlerFn);
  }
}
