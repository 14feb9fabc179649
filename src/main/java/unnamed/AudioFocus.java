/*
 * Holds an audio focus request for a handle and clears its inherited flag when focus is lost. The
 * request is built lazily on the first getFocusRequest call and captures the change listener
 * created in the constructor. For that reason the listener field must be assigned before the lazy
 * value is read. When the listener receives a permanent loss, onAudioFocusLost logs the handle
 * name if a logger is present, sets the flag to false and then runs the inherited callback.
 */
package unnamed;

import kotlin.LazyKt;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;

public final class AudioFocus extends ConfirmFlag {
   public static final AudioFocus.Companion Companion = new AudioFocus.Companion((DefaultConstructorMarker)null);
   /**
    * Declared final and null, so the logging branch in onAudioFocusLost is always skipped.
    */
   public static final Logger4 logger = null;
   public final AudioFocusHandle audioFocus;
   public final boolean canDuck;
   public final Lazy focusRequest;
   public final AudioManager.OnAudioFocusChangeListener focusChangeListener;

   /**
    * The third argument is not read.
    */
   public AudioFocus(AudioFocusHandle audioFocus, boolean canDuck, boolean ignored) {
      Intrinsics.checkNotNull(audioFocus, "audioFocus");
      this.audioFocus = audioFocus;
      this.canDuck = canDuck;
      this.focusRequest = LazyKt.lazy(() -> createFocusRequest(this));
      this.focusChangeListener = focusChange -> onFocusChange(this, focusChange);
   }

   public static final void onFocusChange(AudioFocus focus, int focusChange) {
      // Only AUDIOFOCUS_LOSS (-1) is handled; transient losses and gains leave the flag unchanged.
      if (focusChange == -1) {
         focus.onAudioFocusLost();
      }
   }

   private final void onAudioFocusLost() {
      Logger4 log = logger;
      if (log != null) {
         log.info("onFocusLost name=%s", new Object[]{this.audioFocus.getName()});
      }

      // The flag is cleared before the callback runs, so the callback sees focus as not granted.
      this.setFlag(false);
      this.getCallback().invoke();
   }

   public static final AudioFocusRequest createFocusRequest(AudioFocus focus) {
      // transient focus gain, with ducking of other audio when allowed
      AudioFocusRequest.Builder builder = new AudioFocusRequest.Builder(focus.canDuck ? 3 : 2);
      AudioAttributes.Builder attributes = new AudioAttributes.Builder();
      // USAGE_ASSISTANCE_NAVIGATION_GUIDANCE (12) paired with CONTENT_TYPE_SPEECH (1).
      attributes.setUsage(12);
      attributes.setContentType(1);
      builder.setAudioAttributes(attributes.build());
      builder.setAcceptsDelayedFocusGain(false);
      // Focus changes are delivered on the main handler obtained from LibCore.
      builder.setOnAudioFocusChangeListener(focus.focusChangeListener, LibCore.getInstance().getMainHandler());
      return builder.build();
   }

   public final AudioFocusRequest getFocusRequest() {
      return (AudioFocusRequest)this.focusRequest.getValue();
   }

   public String toString() {
      return "Since26Focus(granted=" + this.isFlag() + ", canDuck=" + this.canDuck + ", focusRequest=" + this.getFocusRequest() + "), name=" + this.audioFocus.getName();
   }

   public static final class Companion {
      public Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
