/*
 * Dialog task whose positive button submits an AddNavigationPointAsLastViaTask with this task as
 * the listener. Once the point is added, it starts route calculation by submitting a
 * RouteCalculateTask to the native executor instead of opening the route window.
 */
package pl.galnovex.common.map.ui.mvvm.pointoptionsbar.model.usecase.task;

import android.content.DialogInterface;

import pl.galnovex.common.map.task.NativeTaskExecutor;
import pl.galnovex.common.map.task.route.RouteCalculateTask;
import pl.galnovex.common.map.ui.dialog.ContextMenuBehaviourAfterAddingRoadPoint;

import kotlin.jvm.internal.Intrinsics;
import unnamed.RoadPointAddedAware;

public final class AddNavigationPointAsLastViaAndDontShowRouteWindowTask extends PointOptionsBarNavigateTask implements RoadPointAddedAware {
    public AddNavigationPointAsLastViaAndDontShowRouteWindowTask(int messageCode) {
        super(messageCode);
    }

    @Override
    public RoadPointAddedAware getCallback() {
        return this;
    }

    @Override
    public DialogInterface.OnClickListener getPositiveListener() {
        return (dialog, which) -> {
            RoadPointAddedAware callback = getCallback();
            // Goes through getCallback, which returns this, so onRoadPointAdded below receives the
            // completion.
            proceedWithCallback(callback);
        };
    }

    @Override
    public void proceedWithCallback(RoadPointAddedAware listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");

        AddNavigationPointAsLastViaTask task = new AddNavigationPointAsLastViaTask(listener, this.getRouteType());
        NativeTaskExecutor.getInstance().submit(task);
    }

    @Override
    public void onRoadPointAdded(ContextMenuBehaviourAfterAddingRoadPoint contextMenuBehaviourAfterAddingRoadPoint) {
        // The behaviour argument is ignored, so recalculation is queued whatever it says.
        NativeTaskExecutor.getInstance().submit(new RouteCalculateTask());
    }
}
