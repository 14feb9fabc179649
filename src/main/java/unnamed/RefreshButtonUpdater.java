package unnamed;

import android.widget.Button;

import pl.galnovex.common.traffic.activity.TrafficEventsListActivity;

/**
 * Keeps the traffic list's refresh button off while an update is scheduled, and reloads the
 * events when the service's status changes. Runs on the button's thread.
 */
public class RefreshButtonUpdater implements TrafficStatusListener {

    private final Button refreshButton;
    private final TrafficEventsListActivity activity;

    public RefreshButtonUpdater(Button refreshButton, TrafficEventsListActivity activity) {
        this.refreshButton = refreshButton;
        this.activity = activity;
    }

    @Override
    public void onUpdateScheduled() {
        refreshButton.post(() -> refreshButton.setEnabled(false));
    }

    @Override
    public void refresh() {
        refreshButton.post(() -> {
            refreshButton.setEnabled(true);
            activity.reloadEvents();
        });
    }
}
