package pl.galnovex.common.mvvm;

import unnamed.BaseViewModel;
import unnamed.SchedulerProvider;
import unnamed.SubscriptionHandle;
import unnamed.SubscriptionSet;

/**
 * Owns the subscriptions made through subscribe. onCleared clears them all after the base cleanup.
 */
public abstract class SchedulersViewModel extends BaseViewModel {

    protected final SchedulerProvider schedulers;
    private final SubscriptionSet subscriptions = new SubscriptionSet();

    public SchedulersViewModel(SchedulerProvider schedulers) {
        this.schedulers = schedulers;
    }

    @Override
    public void onCleared() {
        super.onCleared();
        subscriptions.clear();
    }

    /**
     * Handles added here are released in onCleared unless unsubscribe removed them earlier.
     */
    protected void subscribe(SubscriptionHandle subscription) {
        subscriptions.add(subscription);
    }

    protected void unsubscribe(SubscriptionHandle subscription) {
        subscriptions.remove(subscription);
    }
}
