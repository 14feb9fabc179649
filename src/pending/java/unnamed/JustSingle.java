/*
 * Emits the stored value synchronously to each subscriber right after handing it an empty
 * disposable.
 */
package unnamed;

public final class JustSingle<T> extends SingleStream<T> 
{
    public final T value;

    public JustSingle(T v) 
	{
        this.value = v;
    }

    @Override
    public void subscribeActual(SingleObserverCallback<? super T> s) 
	{
        s.onSubscribe(EmptyDisposables.emptyDisposable());
        s.onSuccess(value);
    }
}
