/*
 * Shows the radio view model's current notification as a toast. apply reads the notification and
 * the accept and reject texts, hides the root when there is no notification, and hides each button
 * that has no text. Clicks and changed accept options go back to the view model along with the
 * last applied notification. Both setters call changed() to trigger a new apply.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.google.common.base.Strings;

import pl.galnovex.cbui.map.ui.mvvm.cb.viewmodel.CbRadioViewModel;
import pl.galnovex.cbui.radio.persistent.notifications.model.Notification;
import pl.galnovex.cbui.radio.widget.NotificationAcceptDataEditor;

/**
 * Binding of notif_toast_like: the shown notification's title and message, the options of its
 * acceptance and the accept and reject buttons (each only when the notification offers it).
 */
public abstract class NotifToastLikeBinding extends LiveBinding {
    public final TextView title;
    public final TextView message;
    public final NotificationAcceptDataEditor acceptDataEditor;
    public final Button accept;
    public final Button reject;
    protected CbRadioViewModel radioViewModel;
    protected ThemeViewModel themeViewModel;
    /**
     * The notification last applied, which the click handlers send. It is null until apply finds
     * one.
     */
    private Notification notification;

    protected NotifToastLikeBinding(DataBindingComponent component, View root) {
        // The 3 matches the watch slots 0, 1 and 2 that apply uses.
        super(component, root, 3);
        title = root.findViewById(R.id.notificationTitle);
        message = root.findViewById(R.id.notificationMessage);
        acceptDataEditor = root.findViewById(R.id.acceptDataEditor);
        accept = root.findViewById(R.id.notificationAccept);
        reject = root.findViewById(R.id.notificationReject);
        // A click can come before a view model is set, so each listener checks for null and does
        // nothing in that case.
        accept.setOnClickListener(v -> {
            if (radioViewModel != null) radioViewModel.onAcceptNotification(notification);
        });
        reject.setOnClickListener(v -> {
            if (radioViewModel != null) radioViewModel.onRejectNotification(notification);
        });
        acceptDataEditor.setOnAcceptDataChangedListener(values -> {
            if (radioViewModel != null) radioViewModel.setAcceptData(values);
        });
    }

    public void setRadioViewModel(CbRadioViewModel radioViewModel) {
        this.radioViewModel = radioViewModel;
        changed();
    }

    public void setThemeViewModel(ThemeViewModel themeViewModel) {
        this.themeViewModel = themeViewModel;
        acceptDataEditor.setThemeViewModel(themeViewModel);
        changed();
    }

    @Override
    protected void apply() {
        final CbRadioViewModel vm = radioViewModel;
        final Notification current = watch(0, vm == null ? null : vm.getCurrentNotification());
        // Compared by reference, so applying the same notification again keeps the options the
        // user has already changed in the editor.
        if (current != notification) {
            notification = current;
            acceptDataEditor.setNotification(current);
            // the new switches show the defaults, so Accept sends them (a rotated screen too)
            acceptDataEditor.notifyAcceptDataChanged();
        }
        // Notification.NULL also hides the toast, but its title and message are still written
        // below.
        show(getRoot(), current != null && !Notification.NULL.equals(current));
        title.setText(current == null ? "" : current.getTitle());
        message.setText(current == null ? "" : current.getMessage());
        final String acceptText = watch(1, vm == null ? null : vm.getAcceptText());
        final String rejectText = watch(2, vm == null ? null : vm.getRejectText());
        accept.setText(acceptText);
        reject.setText(rejectText);
        // Strings.isNullOrEmpty hides a button for null or "". For example, a notification with no
        // reject text shows only Accept.
        show(accept, !Strings.isNullOrEmpty(acceptText));
        show(reject, !Strings.isNullOrEmpty(rejectText));
    }
}
