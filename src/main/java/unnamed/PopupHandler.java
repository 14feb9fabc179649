/*
 * Moves GPS state, routes, navigation info and popup requests onto the Looper this Handler was
 * created on as Messages. handleMessage then dispatches them to the GPS delegate, the popup
 * controller and, while a car app is active, the Android Auto service. Object payloads travel in
 * Message.obj, and popup fields travel in the message data Bundle under the key fields. Queuing a
 * timed popup also drops any pending typed-popup messages.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.androidauto.services.AndroidAutoService;
import pl.galnovex.common.jni.GeoPoint;
import pl.galnovex.common.jni.GpsState;
import pl.galnovex.common.jni.NavigationInfo;
import unnamed.RouteCalculationListener.RouteInfo;

public class PopupHandler extends Handler
{
    public static final String TAG = LogUtils2.tagFor(PopupHandler.class);

    public final GpsDelegate gpsDelegate;
    public final PopupController popupController;

    /**
     * Message what codes read by the switch in handleMessage; each must stay distinct so payload
     * casts match their code.
     */
    public final int WHAT_GPS_STATE = 1;
    public final int WHAT_ROUTE = 2;
    public final int WHAT_NAVIGATION = 3;
    public final int WHAT_POPUP_TEXT = 4;
    public final int WHAT_POPUP_TYPED = 5;

    public PopupHandler(GpsDelegate gpsDelegate, PopupController popupController)
    {
        this.gpsDelegate = gpsDelegate;
        this.popupController = popupController;
    }

    public void sendNavigationInfo(NavigationInfo navigationInfo)
    {
        Message message = obtainMessage(WHAT_NAVIGATION);
        message.obj = navigationInfo;
        sendMessage(message);
    }

    public void sendRoute(RouteInfo routeInfo)
    {
        Message message = obtainMessage(WHAT_ROUTE);
        message.obj = routeInfo;
        sendMessage(message);
    }
    /**
     * Carries only a type and a level; for this code handleMessage just hides the Android Auto
     * notification when a car app is active.
     */
    public void sendPopup(PopupType messageType, PopupLevel popupLevel){
        Message message = obtainMessage(WHAT_POPUP_TYPED);
        // getData creates the Bundle on its first call and returns the same one after, so both
        // values land in one Bundle.
        message.getData().putSerializable(popupMessageTypeKey, messageType);
        message.getData().putSerializable(popupDataKey, popupLevel);
        sendMessage(message);
    }

    /**
     * When the controller reports it is not time yet, the update is dropped, not delayed.
     */
    public void sendNavigationInfoIfReady(NavigationInfo navigationInfo)
    {
        if (popupController.isTimeToUpdate())
        {
            sendNavigationInfo(navigationInfo);
        }
    }

    /**
     * LocationStatePublisher is told synchronously on the caller's thread, while the delegate sees
     * the state only later, when the queued message is handled.
     */
    public void sendGpsState(GpsState gpsState, GeoPoint currentPosition)
    {
        LocationStatePublisher.getInstance().onGpsStateChanged(gpsState, currentPosition);

        Message message = obtainMessage(WHAT_GPS_STATE);
        message.obj = gpsState;
        sendMessage(message);
    }

    public void sendTimedPopup(String text, PopupType messageType, PopupLevel popupLevel, int delayMs, boolean singleLineMsg)
    {
        Message message = obtainMessage(WHAT_POPUP_TEXT);
        message.getData().putString(popupMsgKey, text);
        message.getData().putSerializable(popupMessageTypeKey, messageType);
        message.getData().putSerializable(popupDataKey, popupLevel);
        // Converts milliseconds to seconds as a float, so 2500 becomes 2.5.
        message.getData().putFloat(popupDelayKey, delayMs / 1000f);
        message.getData().putBoolean(popupSingleLineKey, singleLineMsg);
        sendMessage(message);
        // Removing queued typed messages after this one is sent cancels a pending hide, so it
        // cannot clear the notification this popup may show.
        removeMessages(WHAT_POPUP_TYPED);
    }

    /**
     * Bundle keys shared by the send methods and handleMessage; the delay under popupDelayKey is
     * stored in seconds.
     */
    public final String popupMsgKey = "POPUP_MSG_KEY";
    public final String popupMessageTypeKey = "POPUP_MESSAGE_TYPE_KEY";
    public final String popupDataKey = "POPUP_DATA_KEY";
    public final String popupDelayKey = "POPUP_DELAY_SEC";
    public final String popupSingleLineKey = "POPUP_MSG_SINGLELINE";

    @Override
    public void handleMessage(Message message)
    {
        switch (message.what) {
            case WHAT_GPS_STATE:
                GpsState gpsState = (GpsState)message.obj;
                gpsDelegate.onGpsState(gpsState);
                break;

            case WHAT_ROUTE:
                RouteInfo route = (RouteInfo)message.obj;
                // Routes on this path always reach the delegate with false as the second argument.
                gpsDelegate.showRoute(route, false);
                break;

            case WHAT_NAVIGATION:
                NavigationInfo navigationInfo = (NavigationInfo)message.obj;
                popupController.onNavigationInfo(navigationInfo);
                break;

            case WHAT_POPUP_TEXT:
                String msg = message.getData().getString(popupMsgKey);
                PopupType messageType = (PopupType) message.getData().getSerializable(popupMessageTypeKey);
                PopupLevel popupLevel = (PopupLevel) message.getData().getSerializable(popupDataKey);
                float delaySec = message.getData().getFloat(popupDelayKey);
                boolean singleLine = message.getData().getBoolean(popupSingleLineKey);
                // Missing text, type or level fall back to an empty string, PopupType.TEXT and
                // PopupLevel.UNK, while absent delay and single-line keys read as 0.0 and false by
                // Bundle defaults.
                String messageToShow = msg == null ? "" : msg;
                PopupType messageTypeToShow = messageType == null ? PopupType.TEXT : messageType;
                PopupLevel popupLevelToShow = popupLevel == null?PopupLevel.UNK:popupLevel;
                popupController.onMapEvent(messageToShow, messageTypeToShow, popupLevelToShow, delaySec, singleLine);

                AndroidAutoService androidAutoService = AppBase.getAppComponent().getAndroidAutoService();
                // The popup goes to the car only while a car app is active, and only when it is
                // neither of DEBUG type nor of WARNING level.
                if(androidAutoService.isCarAppActive() && messageTypeToShow != null && popupLevelToShow != null && messageTypeToShow != PopupType.DEBUG && popupLevelToShow != PopupLevel.WARNING) {
                    androidAutoService.showNotification(messageToShow, messageTypeToShow, popupLevelToShow, delaySec, singleLine);
                }
                break;
            case WHAT_POPUP_TYPED:
                messageType = (PopupType) message.getData().getSerializable(popupMessageTypeKey);
                popupLevel = (PopupLevel) message.getData().getSerializable(popupDataKey);
                AndroidAutoService androidAutoServiceAutoService = AppBase.getAppComponent().getAndroidAutoService();
                // The car notification is hidden only while a car app is active; otherwise the
                // message has no effect.
                if(androidAutoServiceAutoService.isCarAppActive()) {
                    androidAutoServiceAutoService.hideNotification();
                }
        }
    }
}
