package pl.galnovex.common.air;

import android.content.Context;

import java.io.Serializable;
import java.util.function.Consumer;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.LazyKt;
import unnamed.Logger4;
import unnamed.Transformer4;
import kotlin.Unit;
import kotlin.Lazy;

/**
 * Client-side contract for PreloaderService. Callers get the one shared PreloadClient through
 * Companion.getInstance().
 */
public abstract class PreloadController {

  public static final Companion Companion = new Companion(null);

  public static final Logger4 logger = null;

  /**
   * Bundle key shared by the service's status reply and the client's reply handler.
   */
  public static final String STATUS_RESULT_KEY = "result";

  /**
   * Message codes must stay distinct and must match the switch in PreloaderService. A code it does
   * not know is ignored.
   */
  public static final int MESSAGE_START = 1;

  public static final int MESSAGE_STATUS = 2;

  public static final int MESSAGE_STOP = 3;

  /**
   * The PreloadClient is created lazily on first getValue and the same one is returned after that.
   */
  public static final Lazy<PreloadClient> instance = LazyKt.lazy(
    PreloadController::createPreloader);

  public static final PreloadClient createPreloader() {
    return new PreloadClient();
  }

  public abstract boolean isBound();

  /**
   * Binds to the PreloaderService (if not bound yet) and starts it.
   */
  public abstract void start2(
    Context context,
    boolean foreground,
    Consumer<Boolean> callback
  );

  /**
   * Sends a message to PreloaderService to start the preloading operation. <br> Does nothing while the service
   * is not bound.
   */
  public abstract void preload2();

  /**
   * Requests preloading status from the service, if bound. <br>
   * Callback will be called in UI thread.
   */
  public abstract void requestStatus(Transformer4<? super PreloadController.Status2, Unit> callback);

  /**
   * If connected, sends a message to PreloaderService to stop preloading.<br> Otherwise unbinds (if needed) and
   * stops the service.
   */
  public abstract void stop2(Context context);

  /**
   * Travels inside a Bundle through Java serialization. Equality and hash depend only on finished.
   */
  public static final class Status2 implements Serializable {

    public final boolean finished;

    public Status2(boolean finished) {
      this.finished = finished;
    }

    public boolean isFinished() {
      return this.finished;
    }

    public boolean equals(Object o) {
      if (this == o) {
        return true;
      } else {
        if (!(o instanceof PreloadController.Status2)) {
          return false;
        } else {
          PreloadController.Status2 other = (PreloadController.Status2)o;
          if (this.finished != other.finished) {
            return false;
          } else {
            return true;
          }
        }
      }
    }

    public int hashCode() {
      return Boolean.hashCode(this.finished);
    }

    public String toString() {
      return "Status(finished=" + this.finished + ")";
    }
  }

  public static final Logger4 getLogger() {
    return logger;
  }

  public static final Lazy getInstance() {
    return instance;
  }

  public static final class Companion {

    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    public Companion() {}

    public final Logger4 getLogger() {
      return PreloadController.getLogger();
    }

    public final PreloadController getInstance() {
      // The cast holds because the holder only yields the PreloadClient from createPreloader.
      return (PreloadController) PreloadController.getInstance().getValue();
    }
  }
}
