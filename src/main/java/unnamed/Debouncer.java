package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * Emits one event on the main thread once delayMillis have passed since the last trigger() or
 * reset() (both restart the wait), so a burst of keystrokes gives one event. cancel() drops a pending
 * event; dispose() ends the stream.
 */
public class Debouncer {

    private final PublishSubject<Boolean> triggers = PublishSubject.create();
    private final Observable<SingletonHolder> events;

    public Debouncer(long delayMillis) {
        HandlerScheduler mainThread = new HandlerScheduler(new Handler(Looper.getMainLooper()), false);
        events = triggers.switchMap(trigger -> trigger
                ? Observable.timer(delayMillis, TimeUnit.MILLISECONDS, mainThread).map(tick -> SingletonHolder.INSTANCE)
                : Observable.<SingletonHolder>empty());
    }

    public Observable<SingletonHolder> events() {
        return events;
    }

    public void trigger() {
        triggers.onNext(true);
    }

    public void reset() {
        trigger();
    }

    public void cancel() {
        triggers.onNext(false);
    }

    public void dispose() {
        triggers.onComplete();
    }
}
