/*
 * Copies CbRadioUi's notifications list into its own LiveData for the screen, and hands a picked
 * notification to the repository's notifications to be shown.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.common.collect.ImmutableList;

import pl.galnovex.core.mvvm.SchedulersViewModel;
import pl.galnovex.cbui.radio.persistent.notifications.model.Notification;

/**
 * The list of CB notifications not answered yet; picking one shows it to be accepted or rejected.
 */
public class CbNotificationsViewModel extends SchedulersViewModel {
    /**
     * Starts as an empty list, so the screen can show its empty state before the first list
     * arrives.
     */
    private final MutableLiveData<ImmutableList<Notification>> notifications = new MutableLiveData<>(ImmutableList.of());

    public CbNotificationsViewModel(ProviderRegistry schedulers) {
        super(schedulers);
        // setValue is LiveData's main-thread setter, so observeOn moves each list to the primary
        // provider before it is stored.
        addSubscription(CbRepository.stream(CbRadioUi.getInstance().notifications)
                .observeOn(schedulers.getPrimaryProvider())
                .doOnNext(notifications::setValue)
                .subscribe());
    }

    public LiveData<ImmutableList<Notification>> getNotifications() {
        return notifications;
    }

    public void onNotificationClick(Notification notification) {
        CbRepository.getInstance().notifications().show(notification);
    }
}
