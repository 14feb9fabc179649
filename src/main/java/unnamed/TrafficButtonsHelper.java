/*
 * Finds the three traffic buttons in the host activity, marks the current screen's button, and
 * opens the other screens. Call setup before any refresh, because select walks all three views and
 * needs them non-null.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import pl.galnovex.common.R;
import pl.galnovex.common.traffic.activity.StatisticsGridActivity;
import pl.galnovex.common.traffic.activity.StatisticsListActivity;
import pl.galnovex.common.traffic.activity.TrafficEventsListActivity;

/**
 * The three buttons that switch between the traffic screens: events, statistics grid and
 * statistics list. The button of the screen shown is selected and disabled.
 */
public class TrafficButtonsHelper {

    private final Activity activity;
    private View eventsButton;
    private View gridButton;
    private View listButton;

    public TrafficButtonsHelper(Activity activity) {
        this.activity = activity;
    }

    public void setup() {
        eventsButton = activity.findViewById(R.id.traffic_button_events);
        gridButton = activity.findViewById(R.id.traffic_button_grid);
        listButton = activity.findViewById(R.id.traffic_button_list);
    }

    public void refreshGridButtons() {
        // The grid button is always the one chosen here, whatever the host activity is.
        select(gridButton);
    }

    public void refreshListButtons() {
        // An events screen selects the events button; any other activity, including the grid
        // screen, selects the list button.
        select(activity instanceof TrafficEventsListActivity ? eventsButton : listButton);
    }

    public void updateButtons() {
        // This does the same as refreshListButtons.
        refreshListButtons();
    }

    public void showEvents() {
        show(TrafficEventsListActivity.class);
    }

    public void showStatisticsGrid() {
        show(StatisticsGridActivity.class);
    }

    public void showStatisticsList() {
        show(StatisticsListActivity.class);
    }

    private void select(View selected) {
        for (View button : new View[] { eventsButton, gridButton, listButton }) {
            // A button is selected exactly when it is disabled, so the current screen's button
            // can't be pressed again; the other two stay enabled.
            button.setSelected(button == selected);
            button.setEnabled(button != selected);
        }
    }

    /** The traffic screens replace one another rather than stacking up. */
    private void show(Class<? extends Activity> screen) {
        // Asking for the screen already shown does nothing: no second copy is started and the
        // current one is not finished.
        if (screen.isInstance(activity)) {
            return;
        }
        activity.startActivity(new Intent(activity, screen));
        activity.finish();
    }
}
