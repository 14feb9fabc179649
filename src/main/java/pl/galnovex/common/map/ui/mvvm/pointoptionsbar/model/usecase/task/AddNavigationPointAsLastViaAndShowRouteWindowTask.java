/*
 * Dialog task whose positive button submits an AddNavigationPointAsLastViaTask with this task as
 * the listener. Once the point is added, it opens the route points screen on the current activity.
 */
package pl.galnovex.common.map.ui.mvvm.pointoptionsbar.model.usecase.task;

import android.content.DialogInterface;

import pl.galnovex.common.map.task.NativeTaskExecutor;
import pl.galnovex.common.map.ui.MapActivity;
import pl.galnovex.common.map.ui.dialog.ContextMenuBehaviourAfterAddingRoadPoint;
import pl.galnovex.common.util.activity.BaseAppCompatActivity;

import kotlin.jvm.internal.Intrinsics;
import unnamed.RoadPointAddedAware;

public final class AddNavigationPointAsLastViaAndShowRouteWindowTask extends PointOptionsBarNavigateTask implements RoadPointAddedAware {

    public AddNavigationPointAsLastViaAndShowRouteWindowTask(int messageCode) {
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
        
        final AddNavigationPointAsLastViaTask task = new AddNavigationPointAsLastViaTask(listener, this.getRouteType());
        NativeTaskExecutor.getInstance().submit(task);
    }

    @Override
    public void onRoadPointAdded(ContextMenuBehaviourAfterAddingRoadPoint aftermath) {
        // With no current activity the screen is skipped without error. The aftermath argument is
        // never read, so the screen opens whatever behaviour it carries.
        BaseAppCompatActivity currentActivity = BaseAppCompatActivity.getCurrentActivity();
        if(currentActivity != null)
            MapActivity.showRoutePointsWithCopy(currentActivity);
    }
}
