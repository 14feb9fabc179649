/*
 * Listens for two intent actions, which are passed to the PermissionHandler superclass
 * constructor. It starts a route task only when a calculation-finished broadcast arrives after a
 * route-calculation-requested broadcast. The sawAction flag links the two broadcasts. A request
 * sets it, and a matching finish consumes it.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import pl.galnovex.common.util.PrefKeys;

public class ConnectivityActionReceiver extends PermissionHandler {
    /**
     * Set by a request and cleared once the task starts. Several requests before one finish still
     * start only one task.
     */
    public boolean sawAction;

    public ConnectivityActionReceiver(Context context) {
        super(
                new String[]{pl.galnovex.common.util.PrefKeys.IntentActions.calculationFinishedAction,
                        pl.galnovex.common.util.PrefKeys.IntentActions.routeCalculationRequestedAction
                },
                context);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Intents without an action are ignored and leave the flag unchanged.
        if (action != null) {
            if (action.equals(PrefKeys.IntentActions.routeCalculationRequestedAction)) {
                this.sawAction = true;
            } else {
                // A finish that arrives with no earlier request does nothing.
                if (this.sawAction && action.equals(PrefKeys.IntentActions.calculationFinishedAction)) {
                    RouteTaskHelper.startRouteTask();
                    this.sawAction = false;
                }
            }
        }
    }
}
