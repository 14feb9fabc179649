package unnamed;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Looper;

/**
 * Registers a receiver for audio becoming noisy (for example, when a wired headset is
 * unplugged) and passes such events on to a callback.
 */
public final class NoisyAudioController {

  public final Context appContext;
  public final NoisyAudioReceiver receiver;
  public final HandlerWrapper handler;

  public boolean registered;

  /**
   * @param context A context.
   * @param eventLooper A {@link Looper} on which the receiver is registered and unregistered.
   * @param playbackLooper A {@link Looper} on which the callback is notified.
   * @param callback A callback to be notified of becoming noisy events.
   * @param clock Creates the handlers for both loopers.
   */
  public NoisyAudioController(
      Context context,
      Looper eventLooper,
      Looper playbackLooper,
      NoisyCallback callback,
      TimeSource2 clock) {
    // The application context is kept, not the caller's context, so a registration never holds on
    // to that caller.
    appContext = context.getApplicationContext();
    handler = clock.createHandler(eventLooper, null);
    receiver = new NoisyAudioReceiver(clock.createHandler(playbackLooper, null), callback);
  }

  @SuppressLint("UnprotectedReceiver")
  public void setRegistered(boolean registered) {
    // Repeated calls with the same value do nothing, so register and unregister are never posted
    // twice in a row.
    if (registered == this.registered) {
      return;
    }
    if (registered) {
      handler.post(() -> appContext.registerReceiver(receiver, new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY)));
      // The flag changes at once, while the actual registration runs later on the event looper.
      this.registered = true;
    } else {
      handler.post(() -> appContext.unregisterReceiver(receiver));
      this.registered = false;
    }
  }

  public final class NoisyAudioReceiver extends BroadcastReceiver {

    public final NoisyCallback callback;
    public final HandlerWrapper handler;

    public NoisyAudioReceiver(HandlerWrapper handler, NoisyCallback callback) {
      this.handler = handler;
      this.callback = callback;
    }

    /**
     * Notifies the callback if the controller is still registered.
     */
    public final void notifyNoisy() {
      // Events are posted before being checked, so one can arrive after setRegistered(false); this
      // check drops it.
      if (isRegistered(NoisyAudioController.this)) {
        callback.onNoisy();
      }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
      if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(intent.getAction())) {
        // The broadcast is handed to the playback looper; the callback never runs on the receiving
        // thread.
        handler.post(() -> notifyNoisy());
      }
    }
  }

  /**
   * Notified when audio is becoming noisy.
   */
  public interface NoisyCallback {

    void onNoisy();
  }

  /**
   * The inner receiver reads the flag through this accessor.
   */
  public static boolean isRegistered(NoisyAudioController controller) {
    return controller.registered;
  }
}
