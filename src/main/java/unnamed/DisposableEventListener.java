/*
 * Callback interface that is handed an RxJava Disposable for each event.
 */
package unnamed;

import io.reactivex.disposables.Disposable;

public interface DisposableEventListener {
    void onEvent(Disposable eventDisposable);
}
