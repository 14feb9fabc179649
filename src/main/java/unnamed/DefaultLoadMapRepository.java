/*
 * Holds the latest map-load result and broadcasts each new one. observe() is deferred, so each
 * subscriber first gets the result stored when it subscribes and then every later one. clean()
 * forgets the stored result without emitting anything.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import pl.galnovex.common.jni.LoadError;

public final class DefaultLoadMapRepository implements LoadMapRepository {

    private final PublishSubject<LoadError> results = PublishSubject.create();

    private volatile LoadError lastResult;

    @Override
    public Observable<LoadError> observe() {
        return Observable.defer(() -> {
            // The field is read once so the null test and startWith use the same value even if
            // setLoadError runs on another thread meanwhile.
            final LoadError last = lastResult;
            return last == null ? results : results.startWith(last);
        });
    }

    @Override
    public void setLoadError(LoadError loadError) {
        lastResult = loadError;
        results.onNext(loadError);
    }

    @Override
    public LoadError getStatus() {
        return lastResult;
    }

    @Override
    public void clean() {
        lastResult = null;
    }
}
