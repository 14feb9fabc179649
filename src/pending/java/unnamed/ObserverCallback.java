package unnamed;

public abstract class ObserverCallback<R> extends DisposableObserver<R> {
    @Override
    public void onComplete() {
    }
}
