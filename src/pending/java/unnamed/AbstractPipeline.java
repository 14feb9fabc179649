package unnamed;

import io.reactivex.Observable;

/**
 * A pipeline represents a stream of data steps and allows transformations on it.
 */
public abstract class AbstractPipeline<T> extends Observable<T> {

    /**
     * Returns this pipeline, or a shared pipeline over its source when it is a
     * {@link ConnectableSource}.
     */
    public final AbstractPipeline<T> unwrapFallback() {
        if (this instanceof ConnectableSource) {
            Source<T> source = ((ConnectableSource<T>) this).getSource();
            return RxHookRegistry.applySingleAssembly(new SharedObservable<T>(source));
        }
        return this;
    }

    public Observable<T> asPipeline() {
        return RxHookRegistry.applyMaybeAssembly(new RefCountFlowable<T>(unwrapFallback()));
    }

    public abstract void connect(ConnectionCallback<? super ConnectionHandle> connection);
}
