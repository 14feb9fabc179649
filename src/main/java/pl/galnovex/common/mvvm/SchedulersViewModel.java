/*
 * Base view model that keeps a schedulers registry for subclasses and collects their Rx
 * subscriptions in one CompositeDisposable. onCleared clears it after the base cleanup, disposing
 * every subscription still held.
 */
package pl.galnovex.common.mvvm;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import unnamed.BaseViewModel;
import unnamed.ProviderRegistry;

public abstract class SchedulersViewModel extends BaseViewModel {

    protected final ProviderRegistry schedulers;
    private final CompositeDisposable subscriptions = new CompositeDisposable();

    public SchedulersViewModel(ProviderRegistry schedulers) {
        this.schedulers = schedulers;
    }

    @Override
    public void onCleared() {
        super.onCleared();
        subscriptions.clear();
    }

    protected void subscribe(Disposable subscription) {
        subscriptions.add(subscription);
    }

    protected void unsubscribe(Disposable subscription) {
        // CompositeDisposable.remove also disposes the subscription it removes.
        subscriptions.remove(subscription);
    }
}
