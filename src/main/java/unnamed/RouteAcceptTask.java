/*
 * Dialog controller for one route type that acts as its own RoutePointListener, since getActions
 * returns this. The positive button calls onConfirmClick, which runs applyActions. applyActions
 * broadcasts a route-calculation request, rebroadcasts the license state when there is one, and
 * posts route parameters. It then adds a destination labelled with routeName while keeping the
 * start. onRouteUpdated posts events and broadcasts the same request. It then runs a
 * RouteSectionAction built from buildSettings, hands it to ServiceLocator and notifies
 * CallbackRegistry listeners.
 */
package unnamed;

import pl.galnovex.common.settings.SettingsValues;
import unnamed.LicenseManager.LicenseInfo;
import pl.galnovex.common.map.ui.dialog.ContextMenuBehaviourAfterAddingRoadPoint;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.jni.StringValue;
import pl.galnovex.common.jni.route.SectionAccept;
import pl.galnovex.common.map.task.route.SetRouteParametersTask;
import kotlin.jvm.internal.Intrinsics;

public final class RouteAcceptTask extends RouteTypeDialogController implements RoutePointListener {

    public final String routeName;
    /**
     * Starts as an empty array rather than null.
     */
    public int[] sectionIndexes;

    public RouteAcceptTask(int routeType, String routeName) {
        super(routeType);
        this.routeName = routeName;
        this.sectionIndexes = new int[0];
    }

    @Override
    public void onRouteUpdated(ContextMenuBehaviourAfterAddingRoadPoint routeResult) {
        EventDispatcher.getInstance().post(new RoadCalcIntegrityMessage());
        sendBroadcast(new Intent(pl.galnovex.common.util.PrefKeys.IntentActions.routeCalculationRequestedAction));

        EventBus2.getInstance().post(new NativeThreadTask());
        // Parameters come from a fresh buildSettings call, so the action reflects the preferences
        // as they are at this moment.
        LogEvent rs = new RouteSectionAction(getRouteType(), buildSettings().getParams(), 0L, true);
        rs.execute();
        // The action is registered only after execute has already run on it.
        ServiceLocator.getInstance().setProvider(rs);

        CallbackRegistry.getSharedInstance().notifyListeners();
    }

    @Override
    public RoutePointListener getActions() {
        return this;
    }

    /**
     * Each call builds a new RouteEntry from the current preferences. Each of highways, tolls and
     * ferries falls back to its own default when its key is not stored.
     */
    public final RouteEntry buildSettings() {
        RouteEntry s = new RouteEntry();
        Context ctx = AppBase.getAppCtx();
        s.setHighways(AcceptMode.loadFromPreferences(ctx,
                SettingsValues.VehicleSettings.routeParametersHighwaysKey,
                SettingsValues.VehicleSettings.routeParametersHighwaysDefault));
        s.setTolls(AcceptMode.loadFromPreferences(ctx,
                SettingsValues.VehicleSettings.routeParametersTollRoadsKey,
                SettingsValues.VehicleSettings.routeParametersTollRoadsDefault));
        s.setFerries(AcceptMode.loadFromPreferences(ctx,
                SettingsValues.VehicleSettings.routeParametersFerriesKey,
                SettingsValues.VehicleSettings.routeParametersFerriesDefault));
        s.setAcceptList(AcceptMode.readAcceptList(ctx));
        return s;
    }

    @Override
    public void applyActions(RoutePointListener listener) {
        // A null listener fails here with an exception before any broadcast is sent.
        Intrinsics.checkNotNull(listener, "listener");
        AppBase.getAppCtx().sendBroadcast(new Intent(pl.galnovex.common.util.PrefKeys.IntentActions.routeCalculationRequestedAction));

        LicenseInfo license = AppBase.getAppComponent().getLicenseState().getLicenseInfo();
        // With no license info, the license broadcast is skipped and the rest still runs.
        if (license != null) {
            LicenseManager.getOrCreateInstance().broadcastLicenseState(license);
        }

        // These parameters come from SettingsHolder.factory, not from buildSettings.
        SectionAccept acceptedModes = SettingsHolder.factory.create().getParams();
        SetRouteParametersTask config = new SetRouteParametersTask(null, acceptedModes, null, false);
        EventBus2.getInstance().post(config);

        // A null routeName becomes an empty label, so StringValue never receives null.
        String label = routeName != null ? routeName : "";
        RoutePointSelection.addDestinationKeepingStart(listener, getRouteType(), new StringValue(label));
    }

    /**
     * The dialog and button index are ignored; every click applies the task's own actions.
     */
    public static final void onConfirmClick(RouteAcceptTask task, DialogInterface dialog, int which) {
        task.applyActions(task.getActions());
    }

    @Override
    public DialogInterface.OnClickListener getPositiveListener() {
        RouteAcceptTask task = this;
        return (dialog, which) -> onConfirmClick(task, dialog, which);
    }
}
