/*
 * Dialog task that navigates to the chosen point. Its positive button follows the same steps as
 * NavigateToNavigationPointTask until it schedules the destination without a start. Once the point
 * is added, it posts a HistArchNot and closes listening activities again. It then submits a
 * PrepareRouteTask, builds, runs and records a RouteCalculatedEvent, and refreshes the map route
 * controller.
 */
package pl.galnovex.common.map.ui.mvvm.pointoptionsbar.model.usecase.task;
import pl.galnovex.common.settings.SettingsValues;
import pl.galnovex.common.settings.SettingsKeys;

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
import pl.galnovex.common.route.routeselection.model.AcceptType;

import unnamed.AcceptSettings;
import unnamed.BroadcastActions;
import unnamed.HistArch;
import unnamed.HistArchManager;
import unnamed.HistArchNot;
import kotlin.jvm.internal.Intrinsics;
import unnamed.LicenseManager;
import unnamed.MapRouteController;
import unnamed.EventBus2;
import unnamed.PrepareRouteTask;
import unnamed.RoadPointAddedAware;
import unnamed.RouteCalculatedEvent;

public final class NavigateToNavigationPointWithoutResettingStartTask extends PointOptionsBarNavigateTask implements RoadPointAddedAware {

    public NavigateToNavigationPointWithoutResettingStartTask(int messageCode) {
        super(messageCode);
    }

    @Override
    public DialogInterface.OnClickListener getPositiveListener() {
        return (dialog, which) -> {
            RoadPointAddedAware callback = getCallback();
            proceedWithCallback(callback);
        };
    }

    @Override
    public RoadPointAddedAware getCallback() {
        return this;
    }

    @Override
    public void proceedWithCallback(RoadPointAddedAware listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");

        Context appCtx = AppBase.getAppCtx();
        appCtx.sendBroadcast(new Intent(BroadcastActions.Intents.FINISH_ACTIVITY));
        LicenseManager.getOrCreateInstance().refreshLicense();

        SectionAccept sectionAccept = RouteSelectionListActivity.buildRouteParameters().build();
        SetRouteParametersTask setRouteParametersTask = new SetRouteParametersTask(
                null, sectionAccept, null, false
        );
        NativeTaskExecutor.getInstance().submit(setRouteParametersTask);

        // Completion comes back to onRoadPointAdded through the listener, which is this task.
        RoadPointsAddedFromMapTasks.scheduleAddDestinationWithoutStart(
                listener,
                this.getRouteType()
        );
    }

    /**
     * Reads three accept preferences (toll roads, ferries and unpaved roads), each loaded with its
     * key and default. The first two use vehicle setting keys and the third uses the general
     * accept keys. A new AcceptSettings is built on every call.
     */
    public AcceptSettings buildAcceptSettings() {
        AcceptSettings sa = new AcceptSettings();
        Context appCtx = AppBase.getAppCtx();

        sa.setTollRoads(AcceptType.loadFromPreferences(
                        appCtx,
                        SettingsValues.VehicleSettings.routeParametersTollRoadsKey,
                        SettingsValues.VehicleSettings.routeParametersTollRoadsDefault
                )
        );
        sa.setFerries(AcceptType.loadFromPreferences(
                        appCtx,
                        SettingsValues.VehicleSettings.routeParametersFerriesKey,
                        SettingsValues.VehicleSettings.routeParametersFerriesDefault
                )
        );
        sa.setUnpavedRoads(AcceptType.loadFromPreferences(
                        appCtx,
                        SettingsKeys.Accept.unpavedRoadsKey,
                        SettingsKeys.Accept.unpavedRoadsDefault
                )
        );
        return sa;
    }

    @Override
    public void onRoadPointAdded(ContextMenuBehaviourAfterAddingRoadPoint aftermath) {
        EventBus2.getInstance().post(new HistArchNot());

        // Sends FINISH_ACTIVITY a second time in this flow, after the broadcast in
        // proceedWithCallback.
        sendBroadcast(new Intent(BroadcastActions.Intents.FINISH_ACTIVITY));

        NativeTaskExecutor.getInstance().submit(new PrepareRouteTask());
        // The event takes the task's route type and accept settings freshly read from preferences
        // and converted to SectionAccept, plus 0L and true.
        HistArch event = new RouteCalculatedEvent(
                this.getRouteType(),
                this.buildAcceptSettings().toSectionAccept(),
                0L,
                true
        );
        // The event is executed first and then added to the history manager, so the recorded event
        // has already run; the controller is refreshed last.
        event.execute();
        HistArchManager.getInstance().add(event);
        MapRouteController.getInstance().refresh();
    }
}
