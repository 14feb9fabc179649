package unnamed;

import android.os.Looper;

import androidx.media3.common.C;
import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.media3.common.Timeline;

public final class MessageTask {

  /** Handles a message delivered to the task. */
  public interface MessageHandler {

    void handleMessage(int messageType, Object message) throws ExoPlaybackException;
  }

  /** A completion listener for a {@link MessageTask}. */
  public interface Completion {

    void onComplete(MessageTask message);
  }

  public final Completion completion;
  public final MessageHandler messageHandler;
  public final Timeline queue;
  public Looper looper;
  public boolean prepared;
  public int type;
  public int flags;
  public Object payload;
  public long timeUs;
  public boolean valid;
  public final TimeSource2 target;
  public boolean notified; // This field should be accessed only when synchronized on this.
  public boolean cancelled; // This field should be accessed only when synchronized on this.
  public boolean done; // This field should be accessed only when synchronized on this.

  /**
   * Creates a message task.
   *
   * @param completion A completion listener notified once the task is prepared.
   */
  public MessageTask(
      Completion completion,
      MessageHandler messageHandler,
      Timeline queue,
      int type,
      TimeSource2 target,
      Looper looper) {
    this.completion = completion;
    this.messageHandler = messageHandler;
    this.queue = queue;
    this.looper = looper;
    this.target = target;
    this.type = type;
    // Starts with no time set, so prepare() then needs valid to be true.
    this.timeUs = C.TIME_UNSET;
    this.valid = true;
  }

  /** Returns whether the task is valid; this is required when no time is set. */
  public boolean isValid() {
    return valid;
  }

  /**
   * Once done is true it stays true; a later false call only sets notified. All threads waiting on
   * this object are woken.
   */
  public synchronized void finish(boolean autoExecuted) {
    done |= autoExecuted;
    notified = true;
    notifyAll();
  }

  public MessageTask prepare() {
    // A task can be prepared only once, and the setters below also refuse after that.
    Checks.checkState(!prepared);
    // Without a time the task must still be valid, or prepare() throws.
    if (timeUs == C.TIME_UNSET) {
      Checks.checkArgument(valid);
    }
    prepared = true;
    // The listener runs after prepared is set, so setter calls made from it fail.
    completion.onComplete(this);
    return this;
  }

  public MessageHandler getMessageHandler() {
    return messageHandler;
  }

  public MessageTask setPayload(Object payload) {
    Checks.checkState(!prepared);
    this.payload = payload;
    return this;
  }

  public Object getPayload() {
    return payload;
  }

  /** Returns the timeline of this task. */
  public Timeline getQueue() {
    return queue;
  }

  public MessageTask setFlags(int flags) {
    Checks.checkState(!prepared);
    this.flags = flags;
    return this;
  }

  public int getFlags() {
    return flags;
  }

  public long getTimeUs() {
    return timeUs;
  }

  public int getType() {
    return type;
  }

  public Looper getLooper() {
    return looper;
  }

  public synchronized boolean isCancelled() {
    return cancelled;
  }
}
