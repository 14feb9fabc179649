package unnamed;

/**
 * Receives a Disposable along with each event.
 */
public interface DisposableEventListener {
    void onEvent(Disposable eventDisposable);
}
