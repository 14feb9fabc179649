/*
 * A route-type dialog controller that starts a route calculation when its positive button is
 * confirmed. It broadcasts the request, rebroadcasts license state, and posts fresh route
 * parameters on the event bus. It then adds the named destination, passing itself as the listener.
 * When that route is later updated, it runs the road-point callback and resets route tracking.
 */
package unnamed;

import pl.galnovex.common.map.task.route.SetRouteParametersTask;

import unnamed.LicenseManager.LicenseInfo;
import pl.galnovex.common.map.ui.dialog.ContextMenuBehaviourAfterAddingRoadPoint;

import android.content.DialogInterface;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import android.content.Intent;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.jni.StringValue;
import pl.galnovex.common.util.PrefKeys;

public final class CalculateRouteAction extends RouteTypeDialogController implements RoutePointListener {
    public final RouteTrackingController calculateRouteUseCase;
    public final String routeName;
    public final Function0<Unit> onRoadPointAdd;

    /**
     * This is the static bridge the positive listener calls. The dialog and button index are
     * ignored, and the actions come from getActions, which is this object.
     */
    public static final void onConfirm(CalculateRouteAction calculateRouteAction, DialogInterface dialogInterface, int i) {
        calculateRouteAction.applyActions(calculateRouteAction.getActions());
    }

    public CalculateRouteAction(RouteTrackingController calculateRouteUseCase, int i, String routeName, Function0<Unit> onRoadPointAdd) {
        super(i);
        this.calculateRouteUseCase = calculateRouteUseCase;
        this.routeName = routeName;
        this.onRoadPointAdd = onRoadPointAdd;
    }

    @Override
    public void onRouteUpdated(ContextMenuBehaviourAfterAddingRoadPoint navigationTarget) {
        // The road-point callback runs before tracking is reset.
        this.onRoadPointAdd.invoke();
        this.calculateRouteUseCase.resetTracking();
    }

    @Override
    public RoutePointListener getActions() {
        return this;
    }

    @Override
    public void applyActions(RoutePointListener routePointListener) {
        AppBase.getAppCtx().sendBroadcast(new Intent(PrefKeys.IntentActions.routeCalculationRequestedAction));
        LicenseInfo licenseInfo = LicenseManager.getOrCreateInstance().getLicenseInfoOrLoad();
        // When no license info is available, the license rebroadcast is skipped.
        if (licenseInfo != null) {
            LicenseManager.getOrCreateInstance().broadcastLicenseState(licenseInfo);
        }
        // The parameters are built by SettingsHolder.factory at the moment of confirmation, not
        // when the dialog is created.
        EventBus2.getInstance().post(new SetRouteParametersTask(null, SettingsHolder.factory.create().getParams(), null, false));
        // A null route name becomes an empty StringValue.
        RoutePointSelection.addDestination(routePointListener, getRouteType(), new StringValue(this.routeName == null ? "" : this.routeName));
    }

    @Override
    public DialogInterface.OnClickListener getPositiveListener() {
        return (dialogInterface, i) -> onConfirm(this, dialogInterface, i);
    }
}
