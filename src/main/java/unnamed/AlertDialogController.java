/*
 * Runs a route action for a point index, street index and timestamp, and shows alerts about it
 * either on the car screen or as a phone dialog. Each message posted to the handler carries a
 * RouteRequest in obj, a string resource id in arg1 and a kind in what. dispatchMessage sends the
 * message to the car service when the car app is active, and to the dialogs repository otherwise.
 * Confirming or retrying calls showRoute, which binds a LifecycleBinding to the created task.
 * onComplete later detaches that binding, finishes the Searching object and, unless
 * disableNotifications was called, refreshes MapRouteController.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.widget.CompoundButton;

import java.lang.ref.Reference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import pl.galnovex.automapa.R;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.androidauto.services.AutoMapaCarAppService;

public class AlertDialogController
implements CompletionListener,
Handler.Callback {
    /**
     * Built with this as its callback, so every message it delivers reaches handleMessage on the
     * thread whose Looper was current at construction.
     */
    public final Handler handler = new Handler(this);
    public final Searching onDismiss;
    public final RouteActionFactory routeManager;
    /**
     * Only the three-argument constructor sets this, and both dismiss paths skip it when it is
     * null.
     */
    public Action3 dismissCallback;
    public LifecycleBinding dialog;
    /**
     * Starts true; disableNotifications clears it, so onComplete then skips the MapRouteController
     * refresh.
     */
    public boolean notifyOnDestroy = true;

    public AlertDialogController(RouteActionFactory routeManager, Searching searching) {
        this.routeManager = routeManager;
        this.onDismiss = searching;
    }

    public AlertDialogController(RouteActionFactory routeManager, Searching searching, Action3 action3) {
        this(routeManager, searching);
        this.dismissCallback = action3;
    }

    public void showRoute(int n, int n2, long l) {
        RouteActionTask abstractNativeTask = this.routeManager.createRouteAction(n, n2, l);
        // A null task means the route manager made nothing to run, so no binding is made and any
        // earlier binding in dialog stays in place.
        if (abstractNativeTask != null) {
            this.dialog = new LifecycleBinding(this).bindTo(abstractNativeTask);
        }
    }

    @Override
    public boolean handleMessage(Message message) {
        this.dispatchMessage(message);
        // Always reports the message as handled, even when dispatchMessage returned false for an
        // unknown kind.
        return true;
    }

    @Override
    public void onComplete() {
        if (this.dialog != null) {
            // The binding's target is cleared before the reference is dropped, so the binding no
            // longer holds a target.
            this.dialog.setTarget(null);
            this.dialog = null;
        }
        if (this.onDismiss != null) {
            this.onDismiss.finish();
        }
        if (this.notifyOnDestroy) {
            MapRouteController.getInstance().refresh();
        }
    }

    public final boolean dispatchMessage(Message message) {
        if (AutoMapaCarAppService.Companion.isCarAppActive()) {
            // The car-app state is checked here and again in sendToCarService; a false result from
            // there is returned as is, with no fallback to the phone dialog.
            return this.sendToCarService(message);
        }
        return this.showDialog(message);
    }

    public final void onDismissClicked(DialogInterface dialogInterface, int n) {
        if (this.onDismiss != null) {
            this.onDismiss.finish();
        }
        if (this.dismissCallback != null) {
            this.dismissCallback.invoke();
        }
    }

    public CompoundButton.OnCheckedChangeListener createCheckedListener() {
        return (compoundButton, bl) -> AppBase.setNoMoreDisplayWarningAboutSettingRoadPointAtStreetWithDifferentName(true);
    }

    public final DialogInterface.OnClickListener createDismissListener() {
        return (dialogInterface, n) -> this.onDismissClicked(dialogInterface, n);
    }

    public final boolean sendToCarService(Message message) {
        AutoMapaCarAppService.Companion bridge = AutoMapaCarAppService.Companion;
        if (!bridge.isCarAppActive()) {
            return false;
        }
        // The service is held through a Reference; a missing reference or a cleared one (get
        // returning null) makes the call return false with nothing shown.
        Reference reference = bridge.getServiceReference();
        if (reference == null) {
            return false;
        }
        AutoMapaCarAppService autoMapaCarAppService = (AutoMapaCarAppService) reference.get();
        if (autoMapaCarAppService == null) {
            return false;
        }
        // The cast happens before the switch, so obj must be a RouteRequest or null even for a
        // kind that is then rejected.
        RouteRequest routeRequest = (RouteRequest) message.obj;
        RetryClickListener retryClickListener = new RetryClickListener(routeRequest);
        // Kinds 0 and 1 show the same information dialog with arg1 as its text; any other kind
        // returns false.
        switch (message.what) {
            default: {
                return false;
            }
            case 1: {
                autoMapaCarAppService.showResourceDialog(R.string.s_information, message.arg1, this.createDismissListener(), retryClickListener);
                return true;
            }
            case 0: 
        }
        autoMapaCarAppService.showResourceDialog(R.string.s_information, message.arg1, this.createDismissListener(), retryClickListener);
        return true;
    }

    public final boolean showDialog(Message message) {
        boolean bl = true;
        RouteRequest routeRequest = (RouteRequest) message.obj;
        // Confirm re-runs showRoute with the request's indexes and timestamp; decline finishes and
        // notifies like the dismiss button; cancel does nothing.
        Function0<Unit> onConfirm = () -> this.handleRequest(routeRequest);
        Function0<Unit> onDecline = () -> this.dismiss();
        Function0<Unit> onCancel = () -> null;
        // Kind 1 gives a Yes/No dialog whose extra callback sets the do-not-warn-again flag, and
        // kind 0 gives an OK/Cancel dialog whose extra callback does nothing. Any other kind posts
        // nothing and returns false.
        switch (message.what) {
            default: {
                return false;
            }
            case 1: {
                AppBase.getAppComponent().dialogsRepository().onDayUpdated(new DialogEntity("commonAlertDialog", "", AppResources.getString(message.arg1), "", true, onConfirm, onDecline, onCancel, () -> this.acknowledgeWarning(), true, AppResources.getString(R.string.yes), AppResources.getString(R.string.no), 0, DialogEntity.Companion.nextId(), false));
                break;
            }
            case 0: {
                AppBase.getAppComponent().dialogsRepository().onDayUpdated(new DialogEntity("commonAlertDialog", "", AppResources.getString(message.arg1), "", false, onConfirm, onDecline, onCancel, () -> Unit.INSTANCE, true, AppResources.getString(R.string.s_ok), AppResources.getString(R.string.s_cancel), 0, DialogEntity.Companion.nextId(), false));
                break;
            }
        }
        return bl;
    }

    public final Unit handleRequest(RouteRequest routeRequest) {
        this.showRoute(routeRequest.pointIndex, routeRequest.streetIndex, routeRequest.timeStamp);
        return null;
    }

    public final Unit acknowledgeWarning() {
        // JUDGEMENT: the tick set nothing (the listener built here was dropped); it sets the flag the listener would.
        AppBase.setNoMoreDisplayWarningAboutSettingRoadPointAtStreetWithDifferentName(true);
        return Unit.INSTANCE;
    }

    public final Unit dismiss() {
        if (this.onDismiss != null) {
            this.onDismiss.finish();
        }
        if (this.dismissCallback != null) {
            this.dismissCallback.invoke();
        }
        return null;
    }

    public void disableNotifications() {
        this.notifyOnDestroy = false;
    }

    public void postEvent(AbstractNativeTask event) {
        EventBus2.getDefault().post(event);
    }

    /**
     * Click handler for the car-screen dialog; it repeats showRoute with the captured request,
     * which creates and binds a new task.
     */
    public class RetryClickListener
    implements DialogInterface.OnClickListener {
        public final RouteRequest request;

        public RetryClickListener(RouteRequest routeRequest) {
            this.request = routeRequest;
        }

        @Override
        public void onClick(DialogInterface dialogInterface, int n) {
            AlertDialogController.this.showRoute(this.request.pointIndex, this.request.streetIndex, this.request.timeStamp);
        }
    }

    /**
     * Carried in Message.obj; its fields go to createRouteAction in the order point index, street
     * index, timestamp.
     */
    public static class RouteRequest {
        public int streetIndex;
        public long timeStamp;
        public int pointIndex;
    }
}
