/*
 * A dialog controller that, when the positive button is pressed, queues a RoutePointAddTask
 * carrying this item's route type and label. When that task ends, it runs the onRoadPointAdd
 * callback. The item hands itself to the task as the RoutePointListener, and its onRouteUpdated
 * does nothing.
 */
package unnamed;

import android.content.DialogInterface;
import pl.galnovex.common.map.ui.dialog.ContextMenuBehaviourAfterAddingRoadPoint;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class RoadPointAddItem extends RouteTypeDialogController implements RoutePointListener {
    public final String label;
    public final Function0<Unit> onRoadPointAdd;

    public RoadPointAddItem(int routeType, String label, Function0<Unit> onRoadPointAdd) {
        super(routeType);
        // Only the callback is null-checked; label may be null.
        Intrinsics.checkNotNull(onRoadPointAdd, "onRoadPointAdd");
        this.label = label;
        this.onRoadPointAdd = onRoadPointAdd;
    }

    public static final void notifyRoadPointAdded(RoadPointAddItem item) {
        item.onRoadPointAdd.invoke();
    }

    public static final void onPositiveClick(RoadPointAddItem item, DialogInterface dialog, int which) {
        item.applyActions(item.getActions());
    }

    @Override
    public RoutePointListener getActions() {
        return (RoutePointListener) this;
    }

    @Override
    public void applyActions(final RoutePointListener listener) {
        Intrinsics.checkNotNull(listener, "listener");
        AbstractNativeTask task = (AbstractNativeTask) (new RoutePointAddTask(listener, this.getRouteType(), this.label));
        // The end listener is attached before the task is enqueued, so it is in place before the
        // queue can run the task.
        task.setInternalOnEndListener(() -> notifyRoadPointAdded(this));
        EventBus2.getQueue().enqueue(task);
    }

    @Override
    public void onRouteUpdated(ContextMenuBehaviourAfterAddingRoadPoint update) {
    }

    @Override
    public DialogInterface.OnClickListener getPositiveListener() {
        // Each call returns a new listener bound to this item, which routes the click through
        // applyActions with this item as listener.
        return (dialog, which) -> onPositiveClick(this, dialog, which);
    }
}
