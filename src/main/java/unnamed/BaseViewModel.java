package unnamed;

import androidx.lifecycle.ViewModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * A view model that owns the subscriptions added to it: they end when the view model is cleared
 * or released.
 */
public abstract class BaseViewModel extends ViewModel {

    /** Where work is subscribed and observed; null for view models that do not switch threads. */
    protected final ProviderRegistry appSchedulers;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public BaseViewModel() {
        this(null);
    }

    public BaseViewModel(ProviderRegistry appSchedulers) {
        this.appSchedulers = appSchedulers;
    }

    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    /** Ends that subscription and forgets it. */
    public void removeDisposable(Disposable disposable) {
        disposables.remove(disposable);
    }

    /** Ends the subscriptions now, before the view model is cleared. */
    public void release() {
        disposables.clear();
    }

    @Override
    public void onCleared() {
        super.onCleared();
        disposables.clear();
    }
}
