/*
 * Holds one fixed value. Subscribing through Ttc wraps the observer and value in a KQi.gGv, hands
 * it to the observer's gGv, and then runs it. Implementing Callable lets call return the value
 * directly without subscribing.
 */
package unnamed;

import java.util.concurrent.Callable;
import io.reactivex.Observable;

public final class ScalarPublisher<T> extends Observable<T> implements Callable<T> {

    public final T value;

    public ScalarPublisher(T value) {
        this.value = value;
    }

    @Override
    public void Ttc(ctk<? super T> observer) {
        KQi.gGv<T> parent = new KQi.gGv<>(observer, value);
        observer.gGv(parent);
        parent.run();
    }

    @Override
    public T call() {
        return value;
    }
}
