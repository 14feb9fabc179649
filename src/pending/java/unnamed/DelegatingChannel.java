/*
 * Coroutine whose channel operations pass straight to a wrapped channel, so the coroutine itself
 * can be used as that channel. Sending, offering, receiving, closing, close handlers and iteration
 * all go to the delegate unchanged. Cancellation reaches both objects: the delegate is cancelled
 * first with a converted cause, then the coroutine.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.JobCancellationException;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;

/**
 * Coroutine that forwards all channel operations to a wrapped channel.
 */
public class DelegatingChannel<E> extends DeferredCoroutineBase<Unit> implements Channel2<E> {

    public final Channel2<E> delegate;

    public DelegatingChannel(CoroutineContext context, Channel2<E> channel, boolean initParentJob, boolean active) {
        super(context, initParentJob, active);
        this.delegate = channel;
    }

    /**
     * Returns this object, not the delegate, so cancel through the returned channel also cancels
     * the coroutine.
     */
    public final Channel2<E> getChannel() {
        return this;
    }

    public final Channel2<E> getDelegate() {
        return delegate;
    }

    @Override
    public Object send(E element, Continuation<? super Unit> continuation) {
        return delegate.send(element, continuation);
    }

    @Override
    public Object offer(E element) {
        return delegate.offer(element);
    }

    @Override
    public Object receive(Continuation<? super E> continuation) {
        return delegate.receive(continuation);
    }

    @Override
    public Object receiveCatching(Continuation<? super ChannelResult<? extends E>> continuation) {
        Object result = delegate.receiveCatching(continuation);
        CoroutineSuspended.getCoroutineSuspended();
        return result;
    }

    @Override
    public Object tryReceive() {
        return delegate.tryReceive();
    }

    @Override
    public boolean isClosedForSend() {
        return delegate.isClosedForSend();
    }

    @Override
    public boolean close(Throwable cause) {
        return delegate.close(cause);
    }

    @Override
    public void invokeOnClose(Transformer4<? super Throwable, Unit> handler) {
        delegate.invokeOnClose(handler);
    }

    /**
     * The throwable is converted to a CancellationException once, so the delegate and the
     * coroutine are cancelled with the same cause, delegate first.
     */
    @Override
    public void cancelImpl(Throwable throwable) {
        CancellationException cause = CancellationHelper.toCancellationException(this, throwable, null, 1, null);
        delegate.cancel(cause);
        cancelCoroutine(cause);
    }

    @Override
    public final void cancel(CancellationException cause) {
        // Returns at once if the job is already cancelled, so repeated calls do nothing. A null
        // cause is replaced by a JobCancellationException carrying the default message and this
        // job.
        if (isCancelled()) return;
        cancelImpl(cause != null ? cause :
                new JobCancellationException(CancellationHelper.defaultMessage(this), null, this));
    }

    @Override
    public SuspendingIterator<E> iterator() {
        return delegate.iterator();
    }

    @Override
    public ValueHolder7<E> getOnReceive() {
        return delegate.getOnReceive();
    }
}
