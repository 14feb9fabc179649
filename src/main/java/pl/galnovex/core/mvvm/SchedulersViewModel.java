/*
 * Holds the scheduler registry for subclasses and collects their Rx subscriptions in one
 * CompositeDisposable, which release() disposes all at once.
 */
package pl.galnovex.core.mvvm;

import unnamed.ProviderRegistry;
import unnamed.BaseViewModel;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.CompositeDisposable;

public abstract class SchedulersViewModel extends BaseViewModel {

    private final CompositeDisposable disposables = new CompositeDisposable();

    protected final ProviderRegistry schedulers;

    public SchedulersViewModel(ProviderRegistry schedulers) {
        this.schedulers = schedulers;
    }

    @Override
    public void release() {
        super.release();
        // clear disposes every held subscription yet leaves the container usable for later adds.
        disposables.clear();
    }

    protected void addSubscription(Disposable subscription) {
        disposables.add(subscription);
    }

    protected void removeSubscription(Disposable subscription) {
        // In RxJava 2, remove also disposes the subscription rather than only dropping it from the
        // set.
        disposables.remove(subscription);
    }
}
