/*
 * Runs the traffic feature as a sticky Android service that keeps one state machine (OFF, ON,
 * SEND, RECEIVE, ERROR) and pushes update work onto a single-thread scheduled executor. Start
 * commands, startLiveDrive and setStatusReceiver switch the state ON from the enabled preference,
 * and the stored TrafficRange then either submits an UpdateModeTask or stops traffic. Every state
 * change goes through setState, which creates the executor on OFF to ON, shuts it down when
 * leaving ON or ERROR for OFF, and posts OnTrafficEnableTask events. Result callbacks from update
 * tasks are mapped to states and forwarded to the status listener and receiver. setState then
 * tells a weakly held view when receiving starts and notifies each registered presenter.
 */
package pl.galnovex.common.traffic;
import pl.galnovex.common.settings.SettingsValues;
import pl.galnovex.common.settings.SettingsKeys;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningServiceInfo;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.jni.traffic.InstantObtainError;
import pl.galnovex.common.jni.traffic.TrafficReceiveSpeedsError;
import pl.galnovex.common.jni.traffic.TrafficSentError;
import pl.galnovex.common.service.LocalService;
import pl.galnovex.common.traffic.task.OnTrafficEnableTask;

import unnamed.EventBus2;
import unnamed.TrafficManager;
import unnamed.TrafficObtainCallback;
import unnamed.TrafficReceiveObserver;
import unnamed.TrafficSentCallback;
import unnamed.TrafficSpeedsCallback;
import unnamed.TrafficStateCallback;
import unnamed.TrafficStatePresenter;
import unnamed.TrafficStatusListener;
import unnamed.TrafficStatusReceiver;
import unnamed.TrafficUpdateTask;
import unnamed.UpdateModeTask;

/**
 * Implements all four traffic callback interfaces itself, so scheduleUpdate passes this same
 * instance to TrafficUpdateTask in every callback role.
 */
public class TrafficService extends LocalService<TrafficService>
    implements
        TrafficSpeedsCallback,
        TrafficSentCallback,
        TrafficObtainCallback,
        TrafficStateCallback
{
    /**
     * Exists only between an OFF to ON transition and the next shutdown; every submit checks for
     * null, so work offered while traffic is off is dropped. volatile makes the write from
     * setState visible to other threads that read it.
     */
    private volatile ScheduledExecutorService   executor;

    /**
     * Only setState assigns this after onCreate; submitTask reads it to refuse work while OFF.
     */
    private TrafficServiceState                        state                 = TrafficServiceState.OFF;

    /**
     * When true, presenters whose showsErrorState returns true are sent ERROR instead of the real
     * state.
     */
    private boolean                             errorMode             = false;

    /** task updating traffic data */
    private TrafficUpdateTask                   currentTask           = null;

    /** listeners notified about state changes ( presenters bound to views ) */
    private ArrayList<TrafficStatePresenter>    listeners = new ArrayList<TrafficStatePresenter>();

    /**
     * Weak, so a registered activity can still be collected; null until setViewCallback is called
     * with a view.
     */
    private WeakReference<TrafficReceiveObserver> viewRef;

    /** incorporates implementation of traffic */
    private TrafficManager                      trafficManager;

    /**
     * Readers copy this into a local first, so the value checked for null is the same one that is
     * called.
     */
    private TrafficStatusListener               statusListener;

    /**
     * Receives details, messages and obtain results; its refresh in refreshStatus happens only
     * while the state is ON.
     */
    private TrafficStatusReceiver               statusReceiver;

    @Override
    public IBinder onBind( Intent intent )
    {
        return super.onBind( intent );
    }

    @Override
    public void onCreate()
    {
        super.onCreate();

        // Starting from OFF makes the first setState(ON) take the OFF to ON branch that creates
        // the executor.
        state = TrafficServiceState.OFF;
        trafficManager = TrafficManager.getInstance();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Returns before touching the executor or state when services were never started.
        if( !AppBase.isServicesWereStarted() )
        {
            return;
        }
        if( executor != null )
        {
            // Done before stopTraffic, so with the executor already null the ON to OFF branch in
            // setState only posts the disable event.
            executor.shutdown();
            executor = null;
        }
        stopTraffic();
    }

    @Override
    public int onStartCommand( Intent intent,
                               int flags,
                               int startId )
    {
        // A repeated start command keeps the service sticky without reading preferences again.
        if( isStartCommandReceived() )
        {
            return Service.START_STICKY;
        }
        super.onStartCommand( intent, flags, startId );
        if( !AppBase.isServicesWereStarted() )
        {
            // START_NOT_STICKY together with stopSelf stops the system from recreating the
            // service.
            stopSelf();
            return START_NOT_STICKY;
        }

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        if(sharedPreferences.getBoolean( SettingsKeys.Traffic.ENABLED, SettingsKeys.Traffic.ENABLED_DEFAULT)) {
            // From OFF this also creates the executor and posts OnTrafficEnableTask(true).
            setState( TrafficServiceState.ON, "" );
        }
        // Runs whether or not traffic is enabled; with state still OFF submitTask drops the task,
        // while a stored DISABLED goes to stopTraffic.
        applyStoredMode();

        return Service.START_STICKY;
    }

    /**
     * valueOf throws IllegalArgumentException unless the stored string is exactly a
     * TrafficRange constant name.
     */
    private void applyStoredMode() {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        String orientationName = sharedPreferences.getString( SettingsValues.VehicleSettings.routeTrafficLivedriveDataRangeKey, SettingsValues.VehicleSettings.routeTrafficLivedriveDataRangeDefault);
        setLiveDriveType(TrafficRange.valueOf(orientationName));
    }

    /**
     * DISABLED stops traffic; any other mode is submitted as a task.
     */
    public void setLiveDriveType( TrafficRange orientation )
    {
        if( TrafficRange.DISABLED.equals( orientation ))
        {
            stopTraffic();
        }
        else
        {
            submitTask(orientation);
        }
    }

    /**
     * Switches traffic on, as a start command with traffic enabled does, then applies the stored
     * mode.
     */
    public void startLiveDrive()
    {
        // Same path a start command takes when the enabled preference is true.
        setState( TrafficServiceState.ON, "" );
        // Needed after setState: the mode applied inside setState runs while the state is still
        // OFF, so submitTask drops it, and this call runs with the state ON and submits the task.
        applyStoredMode();
    }

    public void stopLiveDrive()
    {
        stopTraffic();
    }

    @Override
    public boolean onUnbind( Intent intent )
    {
        return super.onUnbind( intent );
    }

    public void scheduleUpdate()
    {
        // A fresh task each call, replacing currentTask; this service is the speeds, sent, obtain
        // and state callback.
        currentTask = new TrafficUpdateTask( true,
                                  this,
                                  this,
                                  trafficManager,
                                  this,
                                  this );
        // With no executor the task is never run, but the listener below is still told an update
        // was scheduled.
        if( executor != null )
        {
            executor.submit( currentTask );
        }

        TrafficStatusListener listener = statusListener;
        if( listener != null )
        {
            listener.onUpdateScheduled();
        }

    }

    /**
     * Callback indicates about result of retrieving event data
     * Used to inform user
     *
     * @param resultCause
     * @param resultDetails
     */
    public void onReceiveSpeedsResult( TrafficReceiveSpeedsError resultCause,
                                       String resultDetails )
    {
        // Only the two success causes map to ON; every other cause, null included, gives ERROR.
        setState( ( resultCause == TrafficReceiveSpeedsError.EVENTS_RETRIEVE_SUCCESS
                    || resultCause == TrafficReceiveSpeedsError.SPEEDS_RETRIEVE_SUCCESS ) ? TrafficServiceState.ON : TrafficServiceState.ERROR,
                  resultDetails );
        // The state change happens regardless; details are shown only when a receiver is set and
        // the text is not empty.
        if( statusReceiver != null && !TextUtils.isEmpty( resultDetails ) )
        {
            statusReceiver.setDetails( resultDetails );
            showMessage( resultDetails );
        }
    }

    /**
     * Callback indicates about result of sending events created by user
     *
     * @param resultCause
     * @param resultDetails
     */
    public void onSentResult( TrafficSentError resultCause,
                              String resultDetails )
    {
        // SUCCESS gives ON and every other cause gives ERROR, each carrying resultDetails into
        // setState.
        if( resultCause == TrafficSentError.SUCCESS )
        {
            setState( TrafficServiceState.ON, resultDetails );
        }
        else if( resultCause == TrafficSentError.BAD_LICENSE )
        {
            setState( TrafficServiceState.ERROR, resultDetails );
        }
        else
        {
            setState( TrafficServiceState.ERROR, resultDetails );
        }
    }

    public void onInstantObtainError( InstantObtainError resultCause,
                                      String resultDetails )
    {
        // The two too-fast and no-data causes show resultDetails directly; causes not listed do
        // nothing.
        switch( resultCause )
        {
            case AMT_REQUEST_ERROR_ANOTHER_OBTAIN_ACTION_IN_PROGRESS:
            {
                onObtainInProgress();
                break;
            }
            case AMT_REQUEST_ERROR_ALL_DATA_IS_UP_TO_DATE:
            {
                onDataUpToDate();
                break;
            }
            case AMT_REQUEST_ERROR_COUNTRY_NOT_ENABLED_FOR_LIVE_DRIVE:
            {
                notifyLiveDriveNotEnabled();
                break;
            }
            case AMT_REQUEST_ERROR_OBTAIN_TRY_TOO_FAST_AFTER_PREVIOUS_OBTAIN:
                showMessage( resultDetails );
                break;
            case AMT_REQUEST_ERROR_NO_DATA_FOR_SELECTED_AREA:
                showMessage( resultDetails );
                break;

        }
    }

    /**
     * Callback to driver of traffic update whole state machine - possible
     * values are found in enum TrafficServiceState
     *
     * @param isSendingEvent -
     *            true if there are actually events sending to server
     * @param isReceiveingEventats -
     *            true if there are actually events data receiving
     * @param inError -
     *            true if there was some fatal network error//connection problem,
     *            authorisation refusal etc.
     */
    public void updateStateFromTraffic( boolean isSendingEvent,
                                        boolean isReceiveingEventats,
                                        boolean inError )
    {
        // An error wins over the activity flags, and SEND is checked before RECEIVE, so sending
        // and receiving together gives SEND.
        if( inError )
        {
            setState( TrafficServiceState.ERROR, "" );
        }
        else if( !isSendingEvent && !isReceiveingEventats )
        {
            // The guard stops presenters being notified again while already ON; from OFF this call
            // performs the OFF to ON transition and creates the executor.
            if( state != TrafficServiceState.ON )
            {
                setState( TrafficServiceState.ON, "" );
            }

            if( statusListener != null )
            {
                // Schedules refreshStatus on the main loop one second later, only if a listener is
                // set at this moment.
                AppBase.mainloopHandler.postDelayed( this::refreshStatus, 1000 );
            }

        }
        else if( isSendingEvent )
        {
            if( state != TrafficServiceState.SEND )
            {
                setState( TrafficServiceState.SEND, "" );
            }
        }
        else if( isReceiveingEventats )
        {
            if( state != TrafficServiceState.RECEIVE )
            {
                setState( TrafficServiceState.RECEIVE, "" );
            }
        }
    }

    public TrafficServiceState getState()
    {
        return state;
    }

    public void setStatusReceiver( TrafficStatusReceiver statusReceiver )
    {
        // Setting a receiver also switches ON when the enabled preference is true, which from OFF
        // starts the executor.
        this.statusReceiver = statusReceiver;
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        if(prefs.getBoolean( SettingsKeys.Traffic.ENABLED, SettingsKeys.Traffic.ENABLED_DEFAULT)) {
            setState( TrafficServiceState.ON, "" );
        }
    }

    /**
     * Sets state OFF, which stops traffic.
     */
    public void stopTraffic()
    {
        // The executor is shut down only when the previous state is ON or ERROR; from SEND or
        // RECEIVE the state becomes OFF and the existing executor is kept.
        setState( TrafficServiceState.OFF, "" );
    }

    /**
     * Submits a task applying the given update mode while traffic is not off.
     *
     * @param orientation
     */
    public void submitTask( TrafficRange orientation )
    {
        // Tasks are accepted only while the state is not OFF and an executor exists.
        if(!TrafficServiceState.OFF.equals(state) && executor != null) {
            executor.submit( new UpdateModeTask( orientation ) );
        }
    }

    @Override
    public void setState( TrafficServiceState state,
                          String details )
    {
        // Transition branches compare the old this.state with the requested state before it is
        // overwritten below.
        if( TrafficServiceState.OFF.equals( this.state ) && TrafficServiceState.ON.equals( state ) ) {
            if( executor == null )
            {
                executor = Executors.newSingleThreadScheduledExecutor();
            }
            applyStoredMode();
            EventBus2.getInstance().post( new OnTrafficEnableTask( true ) );
        }
        // Only ON to OFF posts OnTrafficEnableTask(false). ERROR to OFF just shuts the executor
        // down; shutdown lets queued tasks finish but accepts no new ones.
        if( TrafficServiceState.ON.equals( this.state ) && TrafficServiceState.OFF.equals( state ) )
        {
            if( executor != null )
            {
                executor.shutdown();
                executor = null;
            }
            EventBus2.getInstance().post( new OnTrafficEnableTask( false ) );
        }
        if( TrafficServiceState.ERROR.equals( this.state ) && TrafficServiceState.OFF.equals( state ) )
        {
            if( executor != null )
            {
                executor.shutdown();
                executor = null;
            }
        }

        // Kept so the view is told only on the edge into RECEIVE: RECEIVE to RECEIVE does not fire
        // it again.
        TrafficServiceState previousState = this.state;
        this.state = state;

        // notify the view when receiving starts
        if( viewRef != null )
        {
            TrafficReceiveObserver view = viewRef.get();
            if( view != null )
            {
                if( TrafficServiceState.RECEIVE.equals( state ) && !TrafficServiceState.RECEIVE.equals( previousState ) )
                {
                    view.onReceivingStarted();
                }

            }
        }
        if( listeners != null )
        {
            // Same lock as addListener, so a presenter added during notification cannot break the
            // iteration.
            synchronized( listeners )
            {
                if( listeners.size() > 0 )
                {
                    for(TrafficStatePresenter presenter : listeners )
                    {
                        // A throwing presenter is skipped so the rest are still notified.
                        try
                        {
                            if( errorMode && presenter.showsErrorState() )
                            {
                                presenter.onStateChanged( TrafficServiceState.ERROR );
                            }
                            else
                            {
                                presenter.onStateChanged( state );
                            }
                        }
                        catch( Throwable e )
                        {
                        }
                    }
                }
            }
        }
    }

    public void addListener( TrafficStatePresenter presenter )
    {
        synchronized( listeners )
        {
            // No duplicate check: a presenter added twice gets every change twice.
            listeners.add( presenter );
        }
    }

    /**
     * 
     * @param statusListener
     */
    public void setStatusListener( TrafficStatusListener statusListener )
    {
        this.statusListener = statusListener;
    }

    public void setViewCallback( TrafficReceiveObserver view )
    {
        // A null view leaves the current one registered; clearViewCallback removes it.
        if( view == null )
        {
            return;
        }
        setViewRef( view );
    }

    public void clearViewCallback( TrafficReceiveObserver view )
    {
        // Clears only when the registered view is this same instance, so a later registration by
        // another view survives.
        if( viewRef.get() == view ) setViewRef( null );
    }

    private void setViewRef( TrafficReceiveObserver view )
    {
        if( view == null )
        {
            viewRef = null;
        }
        else
        {
            viewRef = new WeakReference<TrafficReceiveObserver>( view );
        }
    }

    public void refreshStatus()
    {
        // The listener always refreshes; the receiver refreshes only while the state is ON.
        TrafficStatusListener listener = statusListener;
        if( listener != null )
        {
            listener.refresh();
        }
        if( getState() == TrafficServiceState.ON )
        {
            TrafficStatusReceiver receiver = statusReceiver;
            if( receiver != null )
            {
                receiver.refresh();
            }
        }
    }

    @Override
    public void showMessage( String message )
    {
        // Each of these notifiers refreshes the listener first, then forwards the event to the
        // receiver if one is set.
        TrafficStatusListener listener = statusListener;
        if( listener != null )
        {
            listener.refresh();
        }
        TrafficStatusReceiver receiver = statusReceiver;
        if( receiver != null )
        {
            receiver.showMessage( message );
        }
    }

    public void notifyLiveDriveNotEnabled()
    {
        TrafficStatusListener listener = statusListener;
        if( listener != null )
        {
            listener.refresh();
        }
        TrafficStatusReceiver receiver = statusReceiver;
        if( receiver != null )
        {
            receiver.onLiveDriveNotEnabled();
        }
    }

    public void onObtainInProgress()
    {
        TrafficStatusListener listener = statusListener;
        if( listener != null )
        {
            listener.refresh();
        }
        TrafficStatusReceiver receiver = statusReceiver;
        if( receiver != null )
        {
            receiver.onObtainInProgress();
        }
    }

    public boolean isErrorMode()
    {
        return errorMode;
    }

    public void onDataUpToDate()
    {
        TrafficStatusListener listener = statusListener;
        if( listener != null )
        {
            listener.refresh();
        }
        TrafficStatusReceiver receiver = statusReceiver;
        if( receiver != null )
        {
            receiver.onDataUpToDate();
        }
    }

    @Override
    public boolean shouldDelayStart()
    {
        return true;
    }

    public static boolean isServiceRunning()
    {
        // Scans the running services for this class name; Integer.MAX_VALUE sets no limit on how
        // many are returned.
        ActivityManager manager = (ActivityManager) AppBase.getAppCtx().getSystemService(
                                                                                          Context.ACTIVITY_SERVICE );
        for( RunningServiceInfo service : manager.getRunningServices( Integer.MAX_VALUE ) )
        {
            if( TrafficService.class.getName().equals( service.service.getClassName() ) )
            {
                return true;
            }
        }
        return false;
    }
}
