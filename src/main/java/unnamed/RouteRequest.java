package unnamed;

import android.content.DialogInterface;

import pl.galnovex.common.map.ui.dialog.ContextMenuBehaviourAfterAddingRoadPoint;

/**
 * Dialog controller that adds the named point to the route as its last via and closes the point
 * options bar once the route is updated.
 */
public final class RouteRequest extends RouteTypeDialogController implements RoutePointListener {
    public final CancelPointOptionsBarUseCase cancelPointOptionsBarUseCase;
    public final String label;

    public RouteRequest(CancelPointOptionsBarUseCase cancelPointOptionsBarUseCase, int dialogType, String label) {
        super(dialogType);
        this.cancelPointOptionsBarUseCase = cancelPointOptionsBarUseCase;
        this.label = label;
    }

    @Override
    public void onRouteUpdated(ContextMenuBehaviourAfterAddingRoadPoint target) {
        cancelPointOptionsBarUseCase.execute();
    }

    @Override
    public RoutePointListener getActions() {
        return this;
    }

    @Override
    public void applyActions(RoutePointListener listener) {
        EventBus2.getQueue().enqueue(new RoutePointAddTask(listener, getRouteType(), label));
    }

    @Override
    public DialogInterface.OnClickListener getPositiveListener() {
        return (dialog, which) -> applyActions(getActions());
    }
}
