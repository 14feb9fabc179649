/*
 * An Android service that holds the traffic state (OFF, ON, SEND, RECEIVE or ERROR) and changes it
 * through native result callbacks, updateState, the start command and setListener. Every change
 * goes through setState. Moving from OFF to ON creates a single-thread scheduler and posts an
 * enable event, and moving from ON or ERROR to OFF shuts the scheduler down. Each change is then
 * reported to a weakly held observer and to a synchronized list of Selectable items.
 * scheduleUpdates reads the range preference and either turns the service off or submits an
 * UpdateModeTask to the scheduler.
 */
package unnamed;

import pl.galnovex.common.traffic.TrafficRange;
import pl.galnovex.common.traffic.TrafficServiceState;
import pl.galnovex.common.traffic.task.OnTrafficEnableTask;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.preference.PreferenceManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.jni.traffic.InstantObtainError;
import pl.galnovex.common.jni.traffic.TrafficReceiveSpeedsError;
import pl.galnovex.common.jni.traffic.TrafficSentError;
import pl.galnovex.common.service.BaseService;
import pl.galnovex.common.settings.SettingsValues.VehicleSettings;

public class TrafficService extends BaseService<TrafficService> {

    /**
     * Held weakly and notified only when the state enters RECEIVE; it stays null until assigned.
     */
    public WeakReference<Updatable> observerRef = null;
    /**
     * Guarded by synchronizing on the list itself, both in addListener and while setState iterates
     * it.
     */
    public ArrayList<Selectable> listeners = new ArrayList<>();
    /**
     * The single receiver for messages and obtain notifications; every use checks it for null
     * first.
     */
    public TrafficStatusReceiver listener;
    public TrafficServiceState state = TrafficServiceState.OFF;
    public StopWatchRegistry store;
    /**
     * Non-null only between an OFF to ON change and the next shutdown; submitUpdate drops work
     * while it is null.
     */
    public volatile ScheduledExecutorService scheduler;
    /**
     * When true, items whose isEnabled() returns true are sent ERROR instead of the real state.
     */
    public boolean speedLogging = false;

    /**
     * Reads the live-drive send preference and falls back to its default when it is unset.
     */
    public static boolean isEnabled(Context context)
    {
        if(PreferenceManager.getDefaultSharedPreferences(context).getBoolean(VehicleSettings.routeTrafficSendLivedriveDataKey, VehicleSettings.routeTrafficSendLivedriveDataDefault))
        {
            return true;
        }
        return false;
    }

    /**
     * Scans the app's running services for one whose class name equals this class's name.
     */
    public static boolean isRunning()
    {
        ActivityManager manager = (ActivityManager) AppBase.getAppCtx().getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (TrafficService.class.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    public void reportError(String message)
    {
        if(listener != null)
        {
            listener.showMessage(message);
        }
    }

    /**
     * SUCCESS gives ON; BAD_LICENSE and every other error give ERROR.
     */
    public void onSentResult(TrafficSentError error, String message)
    {
        if (error == TrafficSentError.SUCCESS) {
            setState(TrafficServiceState.ON, message);
        } else if(error == TrafficSentError.BAD_LICENSE) {
            setState(TrafficServiceState.ERROR, message);
        } else {
            this.setState(TrafficServiceState.ERROR, message);
        }
    }

    public void onReceiveSpeedsResult(TrafficReceiveSpeedsError error, String message)
    {
        // Either success code counts as ON. The state is changed before the listener sees the
        // message.
        if (error == TrafficReceiveSpeedsError.EVENTS_RETRIEVE_SUCCESS || error == TrafficReceiveSpeedsError.SPEEDS_RETRIEVE_SUCCESS) {
            setState(TrafficServiceState.ON, message);
        } else {
            setState(TrafficServiceState.ERROR, message);
        }
        // The message is forwarded only when non-empty. It goes to setDetails() and then again
        // through reportError().
        if(listener != null && !TextUtils.isEmpty(message))
        {
            listener.setDetails(message);
            this.reportError(message);
        }
    }

    public void onInstantObtainResult(InstantObtainError error, String message)
    {
        // Values not named here do nothing; a null error throws NullPointerException when the
        // switch reads it.
        switch (error)
        {
            case AMT_REQUEST_ERROR_ALL_DATA_IS_UP_TO_DATE:
                this.notifyUpToDate(); break;
            case AMT_REQUEST_ERROR_ANOTHER_OBTAIN_ACTION_IN_PROGRESS:
                this.notifyIdle();
                break;
            case AMT_REQUEST_ERROR_OBTAIN_TRY_TOO_FAST_AFTER_PREVIOUS_OBTAIN:
                this.reportError(message);
                break;
            case AMT_REQUEST_ERROR_COUNTRY_NOT_ENABLED_FOR_LIVE_DRIVE:
                this.notifyCountryNotEnabled();
                break;
            case AMT_REQUEST_ERROR_NO_DATA_FOR_SELECTED_AREA:
                this.reportError(message);
                break;
        }
    }

    /**
     * Priority runs error first, then idle, then sending over receiving: (true, true, false) gives
     * SEND and (false, false, false) gives ON. The guards skip setState when the state is already
     * the target, so repeated calls don't notify again, but the error path always calls it.
     */
    public void updateState(boolean sending, boolean receiving, boolean error)
    {
        if(error)
        {
            setState(TrafficServiceState.ERROR, "");
            return;
        }
        if(sending == false && receiving == false)
        {
            if(this.state != TrafficServiceState.ON)
            {
                setState(TrafficServiceState.ON, "");
            }
        }
        else if(sending == true)
        {
            if(this.state != TrafficServiceState.SEND)
            {
                setState(TrafficServiceState.SEND, "");
            }
        }
        else if(receiving == true)
        {
            if(this.state != TrafficServiceState.RECEIVE)
            {
                setState(TrafficServiceState.RECEIVE, "");
            }
        }
    }

    public TrafficServiceState getState()
    {
        return state;
    }

	public void notifyIdle() {
		if(listener!= null){
			listener.onObtainInProgress();
		}
	}

    public void notifyUpToDate() {
        if(listener!= null){
            listener.onDataUpToDate();
        }
    }

	public void notifyCountryNotEnabled() {
		if(listener!= null){
			listener.onLiveDriveNotEnabled();
		}
	}


    public void setStateOff()
    {
        setState(TrafficServiceState.OFF, "");
    }

    /**
     * Only the three old/new pairs below touch the scheduler. Other changes, such as ERROR to ON
     * or SEND to ON, only store the state and notify. The second argument isn't read.
     */
    public void setState(TrafficServiceState state, String success)
    {
        if (TrafficServiceState.OFF.equals(this.state) && TrafficServiceState.ON.equals(state)) {
            if (this.scheduler == null) {
                this.scheduler = Executors.newSingleThreadScheduledExecutor();
            }
            // This runs before the new state is stored, so scheduleUpdates and anything it calls
            // still see this.state as OFF.
            scheduleUpdates();
            EventBus2.getInstance().post(new OnTrafficEnableTask(true));

        } else if (TrafficServiceState.ON.equals(this.state) && TrafficServiceState.OFF.equals(state)) {
            if (this.scheduler != null) {
                this.scheduler.shutdown();
                this.scheduler = null;
            }
            EventBus2.getInstance().post(new OnTrafficEnableTask(false));
        } else if (TrafficServiceState.ERROR.equals(this.state) && TrafficServiceState.OFF.equals(state)) {
            if (this.scheduler != null) {
                this.scheduler.shutdown();
                this.scheduler = null;
            }
        }

        // The old state is kept so the observer fires only when the state first enters RECEIVE,
        // not on a repeat.
        TrafficServiceState previousState = this.state;
        this.state = state;
        if (this.observerRef != null) {
            Updatable observer = this.observerRef.get();
            if (observer != null && TrafficServiceState.RECEIVE.equals(state) && !TrafficServiceState.RECEIVE.equals(previousState)) {
                observer.onUpdate();
            }
        }

        if (this.listeners != null) {
            // The lock stops addListener from changing the list during iteration. A throwing item
            // is ignored so the rest are still notified.
            synchronized(this.listeners) {
                if (this.listeners.size() > 0) {
                    for (Selectable item : this.listeners) {
                        try {
                            if (this.speedLogging && item.isEnabled()) {
                                item.addListener(TrafficServiceState.ERROR);
                            } else {
                                item.addListener(state);
                            }
                        } catch (Throwable ignored) {
                        }
                    }
                }
            }
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags) {
        // A repeated start returns at once without running the setup again.
        if (isStarted())
        {
            return Service.START_STICKY;
        }
        super.onStartCommand(intent, flags);
        // If services weren't started app-wide, the service unregisters itself and asks not to be
        // restarted.
        if (!AppBase.isServicesWereStarted()){
            this.unregisterService();
            return Service.START_NOT_STICKY;
        }
        if(TrafficService.isEnabled(this))
        {
            setState(TrafficServiceState.ON, "");
        }
        // When the preference has already set ON, setState has called scheduleUpdates while the
        // state was still OFF. This second call sees the new state, so it can submit the task.
        scheduleUpdates();
        return Service.START_STICKY;
    }

    @Override
    public void onCreate()
    {
        super.onCreate();
        // Every new instance starts OFF, so the first ON goes through the scheduler-creating
        // branch.
        this.state = TrafficServiceState.OFF;
        this.store = StopWatchRegistry.getInstance();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // The scheduler is shut down here only while the app-wide services-started flag is set.
        if(AppBase.isServicesWereStarted() && this.scheduler != null)
        {
            this.scheduler.shutdown();
            this.scheduler = null;
        }
    }

    /**
     * The request is dropped while OFF or while no scheduler exists.
     */
    public void submitUpdate(TrafficRange mode)
    {
        if(! TrafficServiceState.OFF.equals(this.state) && this.scheduler != null)
        {
            this.scheduler.submit(new UpdateModeTask(mode));
        }
    }

    /**
     * Replaces any earlier receiver. If the preference is on, ON is applied again; when the state
     * is already ON, this only notifies again.
     */
    public void setListener(TrafficStatusReceiver listener)
    {
        this.listener = listener;
        if(PreferenceManager.getDefaultSharedPreferences(this).getBoolean(VehicleSettings.routeTrafficSendLivedriveDataKey, VehicleSettings.routeTrafficSendLivedriveDataDefault))
        {
            setState(TrafficServiceState.ON, "");
        }
    }

    public final void scheduleUpdates()
    {
        // valueOf() throws IllegalArgumentException when the stored preference is not an
        // TrafficRange name.
        TrafficRange mode = TrafficRange.valueOf(PreferenceManager.getDefaultSharedPreferences(this).getString(VehicleSettings.routeTrafficLivedriveDataRangeKey, VehicleSettings.routeTrafficLivedriveDataRangeDefault));
        // DISABLED turns the service off; any other range is submitted as an update task.
        if(TrafficRange.DISABLED.equals(mode))
        {
            this.setStateOff();
        }
        else
        {
            submitUpdate(mode);
        }
    }

    public boolean isSpeedLogging() {
        return this.speedLogging;
    }

    /**
     * Appends without a duplicate check, so an item added twice is notified twice.
     */
    public void addListener(Selectable listener) {
        synchronized (this.listeners) {
            this.listeners.add(listener);
        }
    }
}
