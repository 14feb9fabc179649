/*
 * Bound and started service that carries out PreloadClient's commands. Its Messenger, returned
 * from onBind, delivers messages to a Handler on the main looper, so commands run one at a time on
 * the UI thread. MESSAGE_START loads the map, MESSAGE_STATUS builds a Status2 reply from whether
 * the night process has finished, and MESSAGE_STOP clears native navigation and stops the service.
 * A reply is sent only for status requests that carry a replyTo.
 */
package pl.galnovex.common.air;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.map.conf.LoadMapConfiguration;
import pl.galnovex.common.map.conf.LoadMapConfigurationBuilder;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.EventBus2;
import unnamed.LoadMapRequest;
import unnamed.Logger4;
import kotlin.jvm.internal.Intrinsics;

public final class PreloaderService extends Service {

  public static final Companion Companion = new Companion(null);

  public static final Logger4 logger = null;

  public final Messenger messenger;

  public final Handler handler;

  public PreloaderService() {
    handler = new Handler(Looper.getMainLooper(), msg -> {
      Intrinsics.checkNotNullParameter(msg, "msg");
      if (logger != null) {
        logger.info("new message %d",
          Integer.valueOf(msg.what));
      }
      // Only the status branch sets response. The finally block runs after the switch has already
      // chosen its return value, so it sends the reply after the work is done. START and STOP
      // produce no reply, and a status request without replyTo computes a status that is then
      // discarded.
      Message response = null;
      try {
        switch (msg.what) {
          case PreloadController.MESSAGE_START:
            handlePreload();
            return true;
          case PreloadController.MESSAGE_STATUS:
            response = handleStatus2();
            return true;
          case PreloadController.MESSAGE_STOP:
            handleStop2();
            return true;
          default:
            // unknown message type
            return false;
        }
      } finally {
        if (msg.replyTo != null && response != null) {
          try {
            msg.replyTo.send(response);
          } catch (RemoteException e) {
            if (logger != null) {
              logger.wtf(e,
                "error sending reply to message %d",
                Integer.valueOf(msg.what)
              );
            }
          }
        }
      }});
    // Built from the handler after it exists; onBind hands this same binder to every client.
    messenger = new Messenger(handler);
  }

  @Override
  public IBinder onBind(Intent intent) {
    IBinder binder = messenger.getBinder();
    return binder;
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    if (logger != null) {
      logger.info("onStartCommand(%s, %d, %d)", intent, flags, startId);
    }
    // The service is not recreated if its process is killed, and the intent is not redelivered.
    return Service.START_NOT_STICKY;
  }

  public final void handlePreload() {
    // The forced online setup must run before loadMap so that the load uses it.
    AppBase.setupForceOnlineVersion();
    loadMap();
  }

  public final void handleStop2() {
    if (logger != null) {
      logger.info("handleStop()");
    }
    // stopSelf ends the service only once no client is still bound to it; a bound PreloadClient
    // keeps it alive until it unbinds.
    GpsStateAwareApplication.getAutoMapa().clearNativeNavigation();
    stopSelfService();
  }

  public final Message handleStatus2() {
    if (logger != null) {
      logger.info("handleStatus()");
    }
    // The finished flag is packed under STATUS_RESULT_KEY, the key handleStatusMessage reads on
    // the client.
    PreloadController.Status2 status = new PreloadController.Status2(GpsStateAwareApplication.getAutoMapa().isNightProcessFinished());
    Message message = Message.obtain(null,
      PreloadController.MESSAGE_STATUS
    );
    message
      .getData()
      .putSerializable(
        PreloadController.STATUS_RESULT_KEY,
        status
      );
    Intrinsics.checkNotNullExpressionValue(message, "apply(...)");
    return message;
  }

  public final void stopSelfService() {
    stopSelf();
  }

  /**
   * Submits a load request with night updates allowed to the event bus. Any exception is logged
   * and swallowed so it never escapes the message handler.
   */
  public final void loadMap() {
    LoadMapConfigurationBuilder builder = new LoadMapConfigurationBuilder();
    LoadMapConfiguration conf = builder
      .buildLoadMapConfiguration()
      .withNightUpdateAllow(true);
    try {
      LoadMapRequest mapRequest = new LoadMapRequest(conf, true, false);
      EventBus2
        .getInstance()
        .submit(mapRequest);
    } catch (Exception e) {
      if (logger != null) {
        logger.wtf(e, "exception at load map (Preloader)");
      }
    }
  }

  public static final class Companion {

    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    public Companion() {}
  }
}
