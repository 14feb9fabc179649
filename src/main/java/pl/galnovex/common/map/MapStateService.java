package pl.galnovex.common.map;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.core.util.Consumer;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.jni.GpsState;
import pl.galnovex.common.jni.NavigationInfo;
import pl.galnovex.common.jni.ProgressInfo;
import pl.galnovex.common.map.br.GpsFixBroadcastsReceiver;
import pl.galnovex.common.map.br.LocationServiceBroadcastsReceiver;
import pl.galnovex.common.map.br.PopupInfoBroadcastsReceiver;
import pl.galnovex.core.service.LocalService;

import unnamed.PopupHandler;
import unnamed.PopupLevel;
import unnamed.PopupType;
import unnamed.ReceiverRegistrar;

/**
 * Keeps the map's state outside the map screen. Location services and broadcasts report GPS
 * state, navigation info and popups here, and it passes them on to the registered popup handlers
 * (the GPS state also to the map's GPS state holder).
 * Started with ACTION_CLOSE it stops.
 */
public class MapStateService extends LocalService<MapStateService> {

    /** When the location service next polls the GPS status, in milliseconds. */
    public volatile long nextStatusPollTime;

    private final List<PopupHandler> handlers = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile Consumer<ProgressInfo> progressListener;
    private GpsFixBroadcastsReceiver gpsFixReceiver;
    private PopupInfoBroadcastsReceiver popupReceiver;
    private LocationServiceBroadcastsReceiver locationReceiver;

    /** Work run on the main thread through post. */
    public abstract static class StateTask implements Runnable {
        public boolean trackingEnabled;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        gpsFixReceiver = new GpsFixBroadcastsReceiver(this);
        popupReceiver = new PopupInfoBroadcastsReceiver(this);
        locationReceiver = new LocationServiceBroadcastsReceiver(this);
        ReceiverRegistrar.register(this, gpsFixReceiver, gpsFixReceiver.createIntentFilter());
        ReceiverRegistrar.register(this, popupReceiver, popupReceiver.createIntentFilter());
        ReceiverRegistrar.register(this, locationReceiver, locationReceiver.createAllActionsFilter());
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(gpsFixReceiver);
        unregisterReceiver(popupReceiver);
        unregisterReceiver(locationReceiver);
        handlers.clear();
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        if (intent != null && "ACTION_CLOSE".equals(intent.getAction())) {
            stopSelf();
            return START_NOT_STICKY;
        }
        return START_STICKY;
    }

    public void post(StateTask task) {
        mainHandler.post(task);
    }

    public void addHandler(PopupHandler handler) {
        handlers.add(handler);
    }

    public void setProgressListener(Consumer<ProgressInfo> progressListener) {
        this.progressListener = progressListener;
    }

    public void updateGpsState(GpsState gpsState) {
        AppBase.getAppComponent().getGpsStateHolder().updateGpsState(gpsState);
        for (PopupHandler handler : handlers) {
            handler.sendGpsState(gpsState, GpsStateAwareApplication.getAutoMapa().getLastGpsPosition());
        }
    }

    public void updateNavigationInfo(NavigationInfo navigationInfo) {
        for (PopupHandler handler : handlers) {
            handler.sendNavigationInfoIfReady(navigationInfo);
        }
    }

    /** Shows a popup for the given time, in hundredths of a second. */
    public void showPopup(String text, PopupType type, PopupLevel level, int timeInHundredths, boolean singleLine) {
        for (PopupHandler handler : handlers) {
            handler.sendTimedPopup(text, type, level, timeInHundredths * 10, singleLine);
        }
    }

    public void hidePopup(PopupType type, PopupLevel level) {
        for (PopupHandler handler : handlers) {
            handler.sendPopup(type, level);
        }
    }

    /** The GPS fix changed: the handlers get the engine's GPS state again. */
    public void onGpsFixChanged() {
        updateGpsState(GpsStateAwareApplication.getAutoMapa().getGpsState());
    }

    /** Another location service took over: the next GPS status poll is due at once. */
    public void onLocationSourceChanged() {
        nextStatusPollTime = 0;
    }
}
