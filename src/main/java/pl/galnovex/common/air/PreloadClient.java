/*
 * Client side of a Messenger link to PreloaderService, which can start map preloading, report
 * whether it has finished, and stop. start2 first calls bind, which stores the optional callback
 * and binds. It then starts the service, in the foreground or not. When the connection arrives,
 * onServiceConnected wraps the binder in a Messenger, and preload2, requestStatus and stop2 send
 * MESSAGE_START, MESSAGE_STATUS or MESSAGE_STOP through it. Every sender checks both the bound
 * flag and the messenger, because bound turns true at bind time, before any binder exists. Status
 * replies come back through a main-looper Handler into handleStatusMessage.
 */
package pl.galnovex.common.air;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import androidx.core.content.ContextCompat;

import java.io.Serializable;
import java.util.function.Consumer;

import unnamed.Logger4;
import kotlin.jvm.internal.Intrinsics;
import unnamed.Transformer4;
import kotlin.Unit;

/**
 * @see PreloadController
 */
public final class PreloadClient extends PreloadController {

  /**
   * Set true as soon as bindService is called and false in unbind; it does not mean the connection
   * has been established.
   */
  public boolean bound;

  /**
   * Null until onServiceConnected runs and again after unbind; every send is skipped while it is
   * null.
   */
  public Messenger messenger;

  // callback can be optionally set in start2() method
  // it is used to inform about successful connection to service
  public Consumer<Boolean> callback;

  /**
   * The first connection fires the pending callback with TRUE and clears it, so a later reconnect
   * does not fire it again. onServiceDisconnected leaves the messenger as it is.
   */
  public final ServiceConnection connection = new ServiceConnection() {
    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
      Logger4 logger = PreloadController.Companion.getLogger();
      if (logger != null) {
        logger.info(
          "ServiceConnection.onServiceConnected(%s, %s)",
          name,
          service
        );
      }
      messenger = new Messenger(service);
      Consumer consumer = callback;
      if (consumer != null) {
        consumer.accept(Boolean.TRUE);
        callback = null;
      }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {}
  };

  @Override
  public boolean isBound() {
    return bound;
  }

  @Override
  public void start2(Context context, boolean foreground, Consumer<Boolean> callback) {
    Intrinsics.checkNotNullParameter(context, "context");
    Logger4 logger = PreloadController.Companion.getLogger();
    if (logger != null) {
      logger.info(
        "start(%s, %b)",
        context,
        foreground
      );
    }
    bind(context, callback);
    Intent startedIntent = new Intent(context, PreloaderService.class);
    if (foreground) {
      ContextCompat
        .startForegroundService(context, startedIntent);
    } else {
      context.startService(startedIntent);
    }
  }

  @Override
  public void preload2() {
    Logger4 logger = PreloadController.Companion.getLogger();
    if (logger != null) {
      logger.info("preload()");
    }
    Messenger messenger = this.messenger;
    // Before the connection is delivered, or after unbind, the preload request is dropped silently
    // rather than queued.
    if (this.bound && messenger != null) {
      try {
        messenger.send(
          Message.obtain(
            null,
            PreloadController.MESSAGE_START
          )
        );
      } catch (RemoteException e) {
        // sneakyThrow never returns; the throw keyword only lets the compiler see that this branch
        // ends, while the RemoteException escapes unchecked.
        throw sneakyThrow(e);
      }
    }
  }

  @Override
  public void requestStatus(Transformer4<? super PreloadController.Status2, Unit> callback) {
    Intrinsics.checkNotNullParameter(callback, "callback");
    Messenger messenger = this.messenger;
    if (this.bound && messenger != null) {
      Message message = Message.obtain(
        null,
        PreloadController.MESSAGE_STATUS
      );
      if (message != null) {
        // Each request gets its own Handler on the main looper, so the status callback always runs
        // on the UI thread, as the interface promises.
        message.replyTo = new Messenger(
          new Handler(Looper.getMainLooper(),
            msg -> handleStatusMessage(callback, msg)
          )
        );
      }
      try {
        messenger.send(message);
      } catch (RemoteException e) {
        throw sneakyThrow(e);
      }
    }
  }

  @Override
  public void stop2(Context context) {
    Intrinsics.checkNotNullParameter(context, "context");
    Logger4 logger = PreloadController.Companion.getLogger();
    if (logger != null) {
      logger.info("stop(%s)", context);
    }
    Messenger messenger = this.messenger;
    // While connected, only MESSAGE_STOP is sent and the binding is kept; the service stops itself
    // on its side. Otherwise the client unbinds, a no-op if not bound, and stops the service
    // directly.
    if (this.bound && messenger != null) {
      Message message = Message.obtain(null, PreloadController.MESSAGE_STOP);
      Intrinsics.checkNotNullExpressionValue(message, "obtain(...)");
      try {
        messenger.send(message);
      } catch (RemoteException e) {
        throw sneakyThrow(e);
      }
    } else {
      unbind(context);
      context.stopService(new Intent(context, PreloaderService.class));
    }
  }

  /**
   * A second bind while bound does not rebind; it reports FALSE to the new callback and leaves the
   * earlier pending callback in place. The flag 0x1 is Context.BIND_AUTO_CREATE, so binding
   * creates the service if it is not running.
   */
  public final void bind(Context context, Consumer<Boolean> callback) {
    if (bound) {
      if (callback != null) {
        callback.accept(Boolean.FALSE);
      }
      return;
    }

    this.callback = callback;
    context.bindService(
      new Intent(context, PreloaderService.class),
      connection,
      0x1
    );
    bound = true;
  }

  /**
   * Clears the callback and messenger along with the flag, so later sends are skipped until the
   * next bind and connection.
   */
  public final void unbind(Context context) {
    if (!bound) {
      return;
    }
    callback = null;
    context.unbindService(connection);
    bound = false;
    messenger = null;
  }

  /**
   * Returns true for any MESSAGE_STATUS reply, even when the data under STATUS_RESULT_KEY is
   * missing or not a Status2; in that case the callback is simply not called. Any other message
   * code returns false.
   */
  public static final boolean handleStatusMessage(
    Transformer4<? super PreloadController.Status2, Unit> callback,
    Message msg
  ) {
    Intrinsics.checkNotNullParameter(msg, "msg");
    if (msg.what == PreloadController.MESSAGE_STATUS) {
      Serializable resultSerializable = msg
        .getData()
        .getSerializable(
          PreloadController.STATUS_RESULT_KEY
        );
      if (resultSerializable instanceof PreloadController.Status2) {
        callback.invoke(
          (PreloadController.Status2)resultSerializable
        );
      }
      return true;
    }
    return false;
  }

  // rethrows a checked exception without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
