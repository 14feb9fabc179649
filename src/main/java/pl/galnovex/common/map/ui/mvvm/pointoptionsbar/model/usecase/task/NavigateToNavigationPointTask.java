/*
 * Dialog task that starts navigation to the chosen point. Its positive button closes activities
 * listening for the finish broadcast, refreshes the license and submits route parameters, then
 * schedules the point as destination with the via points removed. When the point is added,
 * onRoadPointAdded asks the injected use case to request tracking.
 */
package pl.galnovex.common.map.ui.mvvm.pointoptionsbar.model.usecase.task;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.jni.route.SectionAccept;
import pl.galnovex.common.map.task.NativeTaskExecutor;
import pl.galnovex.common.map.task.route.RoadPointsAddedFromMapTasks;
import pl.galnovex.common.map.task.route.SetRouteParametersTask;
import pl.galnovex.common.map.ui.dialog.ContextMenuBehaviourAfterAddingRoadPoint;
import pl.galnovex.common.route.routeselection.RouteSelectionListActivity;

import unnamed.BroadcastActions;
import kotlin.jvm.internal.Intrinsics;
import unnamed.LicenseManager;
import unnamed.RoadPointAddedAware;
import unnamed.AllowTrackingAction;

public final class NavigateToNavigationPointTask extends PointOptionsBarNavigateTask implements RoadPointAddedAware {
    private final AllowTrackingAction startNavigationUseCase;

    public NavigateToNavigationPointTask(AllowTrackingAction startNavigationUseCase, int messageCode) {
        super(messageCode);
        Intrinsics.checkNotNullParameter(startNavigationUseCase, "startNavigationUseCase");
        this.startNavigationUseCase = startNavigationUseCase;
    }

    @Override
    public RoadPointAddedAware getCallback() {
        return this;
    }

    @Override
    public DialogInterface.OnClickListener getPositiveListener() {
        return (dialog, which) -> {
            RoadPointAddedAware callback = getCallback();
            proceedWithCallback(callback);
        };
    }

    @Override
    public void proceedWithCallback(RoadPointAddedAware listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        
        Context appCtx = AppBase.getAppCtx();
        // Only receivers registered for FINISH_ACTIVITY react, and this call does not wait for
        // them.
        appCtx.sendBroadcast(new Intent(BroadcastActions.Intents.FINISH_ACTIVITY));
        LicenseManager.getOrCreateInstance().refreshLicense();

        // The section accept settings come from RouteSelectionListActivity's builder; the other
        // three constructor arguments are left null or false.
        SectionAccept sectionAccept = RouteSelectionListActivity.buildRouteParameters().build();
        SetRouteParametersTask setRouteParametersTask = new SetRouteParametersTask(
                null, sectionAccept, null, false
        );
        NativeTaskExecutor.getInstance().submit(setRouteParametersTask);

        // This is scheduled after the route parameters task is submitted. The listener is this
        // task, so tracking is requested from onRoadPointAdded once the destination has been
        // added.
        RoadPointsAddedFromMapTasks.scheduleAddDestinationWithViaPointsRemoval(
                listener,
                this.getRouteType()
        );
    }

    @Override
    public void onRoadPointAdded(ContextMenuBehaviourAfterAddingRoadPoint aftermath) {
        // The aftermath argument is ignored.
        startNavigationUseCase.requestTracking();
    }
}
