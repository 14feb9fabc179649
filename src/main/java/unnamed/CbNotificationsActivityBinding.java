/*
 * Rebuilds one text row per notification from the notifications view model each time apply runs,
 * and shows the empty text when there are none. The included toast binding gets its radio view
 * model and lifecycle owner through this binding's setters, so both parts are set up by the same
 * calls. Only the notifications list is watched, in one slot, and the radio view model is just
 * handed on.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.collect.ImmutableList;

import pl.galnovex.cbui.map.ui.mvvm.cb.viewmodel.CbRadioViewModel;
import pl.galnovex.cbui.radio.persistent.notifications.model.Notification;

/**
 * Binding of cb_notifications_activity: the notification shown (included, to accept or reject)
 * and the list of notifications not answered yet, each one shown when picked.
 */
public abstract class CbNotificationsActivityBinding extends LiveBinding {
    public final LinearLayout notificationList;
    public final TextView emptyText;
    public final NotifToastLikeBinding notifToast;
    protected CbRadioViewModel radioViewModel;
    protected CbNotificationsViewModel notificationsViewModel;
    protected EventHandlerFactory.Handler eventHandler;

    protected CbNotificationsActivityBinding(DataBindingComponent component, View root) {
        super(component, root, 1);
        notificationList = root.findViewById(R.id.notificationList);
        emptyText = root.findViewById(R.id.notificationEmpty);
        // The toast binding is built over the included view, not the whole root, so its ids are
        // looked up inside that part only.
        notifToast = new NotifToastLikeBindingImpl(component, root.findViewById(R.id.notifToast));
    }

    public void setRadioViewModel(CbRadioViewModel radioViewModel) {
        this.radioViewModel = radioViewModel;
        notifToast.setRadioViewModel(radioViewModel);
        changed();
    }

    public void setNotificationsViewModel(CbNotificationsViewModel notificationsViewModel) {
        this.notificationsViewModel = notificationsViewModel;
        changed();
    }

    /** The handler asking for the permissions the notifications' actions need. */
    public void setEventHandler(EventHandlerFactory.Handler eventHandler) {
        this.eventHandler = eventHandler;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        notifToast.setLifecycleOwner(owner);
    }

    @Override
    protected void apply() {
        final ImmutableList<Notification> notifications = watch(0, notificationsViewModel == null ? null : notificationsViewModel.getNotifications());
        // Every row is dropped and inflated again on each apply, so a list that shrinks or
        // reorders leaves no stale rows.
        notificationList.removeAllViews();
        final LayoutInflater inflater = LayoutInflater.from(notificationList.getContext());
        if (notifications != null) {
            for (Notification notification : notifications) {
                // Inflated with attachToRoot false so the row gets the list's layout params but is
                // added explicitly below. simple_list_item_1 is a single TextView, which is why
                // the cast is needed.
                final TextView row = (TextView) inflater.inflate(android.R.layout.simple_list_item_1, notificationList, false);
                row.setText(notification.getTitle());
                row.setOnClickListener(v -> notificationsViewModel.onNotificationClick(notification));
                notificationList.addView(row);
            }
        }
        // A null list, as before any view model is set, counts as empty, so the empty text shows
        // then too.
        show(emptyText, notifications == null || notifications.isEmpty());
    }
}
