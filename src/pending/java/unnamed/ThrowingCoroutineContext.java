/*
 * Wraps a CoroutineContext and forwards get, minusKey, plus and fold to it, so lookups behave like
 * the delegate's. plus and minusKey return the delegate's result, not a wrapped one, so the
 * wrapper drops out of any context derived from it.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class ThrowingCoroutineContext implements CoroutineContext {
  public final CoroutineContext delegate;

  public final Throwable error;

  public ThrowingCoroutineContext(Throwable error, CoroutineContext delegate) {
    this.delegate = delegate;
    this.error = error;
  }

  @Override
  public <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
    return delegate.get(key);
  }

  @Override
  public CoroutineContext minusKey(CoroutineContext.Key<?> key) {
    return delegate.minusKey(key);
  }

  @Override
  public CoroutineContext plus(CoroutineContext context) {
    return delegate.plus(context);
  }

  @Override
  public <R> R fold(R initial, BiCallback<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
    return delegate.fold(initial, operation);
  }
}
