/*
 * Tracks audio focus for playback and turns system focus changes into listener callbacks and a
 * ducking volume. Setting audio attributes picks a focus gain from the usage. A request then
 * lazily builds one focus request and asks the audio manager, and results move focusState between
 * 0 and 4. setFocusState is the only path that changes the volume: state 4 gives 0.2 and every
 * other state gives 1.0. System callbacks arrive on the handler built from the given looper.
 * release clears the listener before resetting the state.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;

import java.util.Objects;

public final class AudioFocusManager {
   /**
    * The audio manager is fetched only when focus is first requested or abandoned.
    */
   public final Lazy<AudioManager> audioManager;
   public Listener listener;
   public final Handler handler;
   /**
    * Values used: 0 initial or released, 1 after a failed request or a -1 change, 2 while held, 3
    * after a -2 change, 4 while ducked.
    */
   public int focusState;
   public PlaybackAudioAttributes audioAttributes;
   public int focusGain;
   public FocusRequest focusRequest;
   public boolean needsRebuild;
   public float duckVolume;

   public AudioFocusManager(Context context, Looper looper, Listener listener) {
      this.duckVolume = 1.0F;
      this.audioManager = LazyKt.lazy(() -> AudioUtils.getAudioManager(context));
      this.listener = listener;
      this.handler = new Handler(looper);
      this.focusState = 0;
   }

   public final boolean isAutoFocusUsage() {
      PlaybackAudioAttributes audioAttributes = this.audioAttributes;
      // Content type 1 means the player pauses on transient loss instead of ducking.
      return audioAttributes != null && audioAttributes.contentType == 1;
   }

   public final void abandonFocus() {
      // Abandons only in states 2, 3 or 4, that is, after a request succeeded and the focus wasn't
      // fully lost.
      if (this.focusState != 1 && this.focusState != 0 && this.focusRequest != null) {
         AudioUtils.abandonAudioFocusRequest(this.audioManager.getValue(), this.focusRequest);
      }

   }

   public final boolean shouldRequestFocus(int playbackState) {
      // Focus is wanted only when playbackState isn't 1 and the chosen gain is 1.
      return playbackState != 1 && this.focusGain == 1;
   }

   public final void notifyListener(int focusChange) {
      Listener listener = this.listener;
      if (listener != null) {
         listener.onFocusChanged(focusChange);
      }

   }

   public void setAudioAttributes(PlaybackAudioAttributes audioAttributes) {
      // Equal attributes cause no recompute and no check.
      if (!Objects.equals(this.audioAttributes, audioAttributes)) {
         this.audioAttributes = audioAttributes;
         int focusGain = focusGainForUsage(audioAttributes);
         this.focusGain = focusGain;
         // The attributes and gain are stored before the check, so a rejected usage (for example
         // usage 2, gain 2) still leaves them set when the exception is thrown.
         Preconditions3.checkArgument(focusGain == 1 || focusGain == 0, "Automatic handling of audio focus is only available for USAGE_MEDIA and USAGE_GAME.");
      }

   }

   public int onRequestResult(boolean requestAudioFocus, int playbackState) {
      // Returns 1 to play, 0 to wait, or -1 to not play. When focus isn't wanted, it releases any
      // held focus and allows playback.
      if (!this.shouldRequestFocus(playbackState)) {
         this.abandonFocus();
         this.setFocusState(0);
         return 1;
      } else if (!requestAudioFocus) {
         // When no request is made, the current state decides: 1 gives -1, 3 gives 0, and any
         // other state gives 1.
         switch(this.focusState) {
         case 1:
            return -1;
         case 3:
            return 0;
         default:
            return 1;
         }
      } else {
         return this.requestFocus();
      }
   }

   public final void setFocusState(int value) {
      if (this.focusState != value) {
         this.focusState = value;
         float volume;
         // For example, moving 2 to 4 drops the volume to 0.2 and notifies once, and moving 4 to 2
         // restores 1.0. A change between two non-ducked states notifies nothing.
         if (value == 4) {
            volume = 0.2F;
         } else {
            volume = 1.0F;
         }

         if (this.duckVolume != volume) {
            this.duckVolume = volume;
            Listener listener = this.listener;
            if (listener != null) {
               listener.onVolumeChanged(this.duckVolume);
            }
         }
      }

   }

   public float getDuckVolume() {
      return this.duckVolume;
   }

   public final void onFocusChange(int focusChange) {
      switch(focusChange) {
      case -3:
      case -2:
         // A -2 change, or a -3 change for a pause-on-duck player, pauses through the listener.
         // Any other -3 change only ducks the volume.
         if (focusChange != -2 && !this.isAutoFocusUsage()) {
            this.setFocusState(4);
         } else {
            this.notifyListener(0);
            this.setFocusState(3);
         }
         break;
      case -1:
         // The listener hears the loss before the focus is abandoned and the state becomes 1.
         this.notifyListener(-1);
         this.abandonFocus();
         this.setFocusState(1);
         break;
      case 1:
         // The state and volume are restored before the listener is told it may resume.
         this.setFocusState(2);
         this.notifyListener(1);
         break;
      default:
         Logger2.w("AudioFocusManager", "Unknown focus change type: " + focusChange);
      }

   }

   public final int ensureFocusRequest() {
      FocusRequest focusRequest = this.focusRequest;
      // The request is built once and reused afterwards. When the rebuild flag is set, the
      // existing request is copied through its builder.
      if (focusRequest == null || this.needsRebuild) {
         FocusRequest.Builder builder;
         if (focusRequest == null) {
            builder = new FocusRequest.Builder(this.focusGain);
         } else {
            builder = focusRequest.toBuilder();
         }

         boolean willPauseWhenDucked = this.isAutoFocusUsage();
         // The audio attributes must already be set, or requireNonNull fails. The focus callback
         // is dispatched on the handler's looper.
         this.focusRequest = builder.setAudioAttributes(Preconditions3.requireNonNull(this.audioAttributes)).setWillPauseWhenDucked(willPauseWhenDucked).setOnAudioFocusChangeListener(change -> this.onFocusChange(change), this.handler).build();
         this.needsRebuild = false;
      }

      return AudioUtils.requestAudioFocus(this.audioManager.getValue(), this.focusRequest);
   }

   public final int requestFocus() {
      // When focus is already held, 1 is returned without asking the system again.
      if (this.focusState == 2) {
         return 1;
      } else if (this.ensureFocusRequest() == 1) {
         this.setFocusState(2);
         return 1;
      } else {
         this.setFocusState(1);
         return -1;
      }
   }

   public static int focusGainForUsage(PlaybackAudioAttributes audioAttributes) {
      if (audioAttributes == null) {
         return 0;
      } else {
         switch(audioAttributes.usage) {
         // Falls through: usage 0 logs a warning, then returns 1 like usages 1 and 14.
         case 0:
            Logger2.w("AudioFocusManager", "Specify a proper usage in the audio attributes for audio focus handling. Using AUDIOFOCUS_GAIN by default.");
         case 1:
         case 14:
            return 1;
         case 2:
         case 4:
            return 2;
         case 3:
            return 0;
         case 5:
         case 6:
         case 7:
         case 8:
         case 9:
         case 10:
         case 12:
         case 13:
            return 3;
         case 11:
            // Usage 11 gets gain 2 for content type 1 and gain 3 otherwise.
            return audioAttributes.contentType == 1 ? 2 : 3;
         case 16:
            return 4;
         default:
            Logger2.w("AudioFocusManager", "Unidentified audio usage: " + audioAttributes.usage);
            return 0;
         }
      }
   }

   public void release() {
      // The listener is cleared first, so resetting the state to 0 doesn't call back into the
      // released owner.
      this.listener = null;
      this.abandonFocus();
      this.setFocusState(0);
   }

   public interface Listener {
      void onVolumeChanged(float value);

      void onFocusChanged(int value);
   }
}
