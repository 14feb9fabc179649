/*
 * Listens for three broadcast actions about route calculation, and any of them flushes the queued
 * native tasks to the event bus. Tasks queued by addRequest wait in pendingRequests until the next
 * matching broadcast, with adding and flushing both locking the list. When a calculated-route
 * broadcast reports success, it marks the route active, stops the route task, asks for the
 * maneuver list and broadcasts a calculation-finished intent. Every handled broadcast ends by
 * setting the map container value to false.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.util.PrefKeys;

public class RouteReceiver extends PermissionHandler {

    public static final String TAG = LogTags.tagFor(RouteReceiver.class);

    public final List<AbstractNativeTask> pendingRequests = new ArrayList<>();

    public RouteReceiver(final Context context) {
        // The parent gets these actions to listen for; the literal action is treated like the
        // error action.
        super(new String[]{
            PrefKeys.IntentActions.routeCalculatedNativeAction,
            PrefKeys.IntentActions.routeCalculationErrorAction,
            "pl.galnovex.common.E"
        }, context);

    }

    public void addRequest(AbstractNativeTask task) {
        synchronized (pendingRequests) {
            pendingRequests.add(task);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        final String action = intent.getAction();

        boolean isCalculated = false;

        if (PrefKeys.IntentActions.routeCalculationErrorAction.equals(action) ||
                "pl.galnovex.common.E".equals(action)) {
            // isCalculated stays false for these actions
        } else if (PrefKeys.IntentActions.routeCalculatedNativeAction.equals(action)) {
            // Success is read only for this action, and a missing extra counts as failure.
            isCalculated = intent.getBooleanExtra("PARAM_ROUTE_CALCULATED", false);
        } else {
            return;
        }

        // Queued tasks are posted whatever the outcome, so each waits at most until the next
        // handled broadcast.
        synchronized (pendingRequests) {
            for (AbstractNativeTask task : pendingRequests) {
                EventBus2.getInstance().post(task);
            }

            // Clearing under the same lock means a task added concurrently is either posted now or
            // kept for the next broadcast, never dropped.
            pendingRequests.clear();
        }

        if (isCalculated) {
            RouteStateController.setRouteActive(true);
            RouteTaskHelper.stopRouteTask();
            // Posts a GetManeuverListTask before the finished broadcast goes out.
            resetRouteState();

            getContext().sendBroadcast(new Intent(PrefKeys.IntentActions.calculationFinishedAction));
        }

        MapContainer.getInstance().setValue(false);
    }

    public final void resetRouteState() {
        EventBus2.getInstance().post(new GetManeuverListTask());
    }
}
