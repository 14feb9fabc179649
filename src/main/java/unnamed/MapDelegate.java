package unnamed;

import android.app.Activity;
import android.app.AlertDialog;

import pl.galnovex.automapa.R;
import pl.galnovex.common.map.task.route.RouteDeleteTask;
import pl.galnovex.common.map.ui.MapActivity;

/**
 * Clearing the edited route from the route screen. With mapDisplay the map is shown once the
 * route is cleared.
 */
public class MapDelegate {
    private final Activity activity;
    private final RouteActionCallbacks callbacks;
    private final boolean mapDisplay;

    public MapDelegate(Activity activity, RouteActionCallbacks callbacks, boolean mapDisplay) {
        this.activity = activity;
        this.callbacks = callbacks;
        this.mapDisplay = mapDisplay;
    }

    /**
     * Asks before all route points are removed.
     */
    public void showLoadDialog() {
        new AlertDialog.Builder(activity)
                .setMessage(R.string.route_selection_clear_question)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    EventBus2.getInstance().post(new RouteDeleteTask());
                    callbacks.resetRoute();
                    if (mapDisplay) {
                        MapActivity.launchMap(activity);
                        activity.finish();
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
