/*
 * Adapts a Subscribable2 into an RxJava Observable by passing each subscribing observer straight
 * to the source's subscribe.
 */
package unnamed;

import io.reactivex.Observer;
import io.reactivex.Observable;

public final class SourceObservable<T> extends Observable<T> {
    public final Subscribable2<T> source;

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        this.source.subscribe(observer);
    }

    public SourceObservable(Subscribable2<T> source) {
        this.source = source;
    }
}
