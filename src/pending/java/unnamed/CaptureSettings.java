/*
 * Keeps camera capture settings as an immutable CaptureState in an atomic reference and turns the
 * current state into a CaptureRequest key map. updateState merges its arguments into the current
 * state, keeping each old value where the argument is null. It retries with compareAndSet until
 * the swap succeeds. The $default helper turns each set bit of mask into a null argument before
 * calling updateState.
 */
package unnamed;

import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.MeteringRectangle;

import java.util.List;
import java.util.Map;

public final class CaptureSettings {
   public final AtomicRef<CaptureState> stateHolder;

   public CaptureSettings() {
      // 1023 is 2^10 - 1, the low ten bits set, the same mask shape updateWithDefaults$default
      // reads for its ten arguments.
      this.stateHolder = ReferenceFactory.of(new CaptureState(null, null, null, null, null, null, null, null, null, null, 1023, null));
   }

   public final CaptureState getState() {
      // Returns a snapshot; updateState swaps in a new object built by copy rather than changing
      // the returned one.
      return this.stateHolder.getValue();
   }

   public final Map<CaptureRequest.Key<?>, Object> buildRequestMap() {
      return CaptureRequestMapper.toRequestMap(this.getState());
   }

   public static void updateWithDefaults$default(CaptureSettings settings, AeMode aeMode, AfMode afMode, AwbMode awbMode, FlashMode flashMode, List aeRegions, List afRegions, List awbRegions, Boolean aeLock, Boolean afLock, Boolean awbLock, int mask, Object unused) {
      // Bit i of mask nulls argument i+1. For example, mask 5 (1 + 4) nulls aeMode and awbMode, so
      // both keep their current values.
      if ((mask & 1) != 0) {
         aeMode = null;
      }

      if ((mask & 2) != 0) {
         afMode = null;
      }

      if ((mask & 4) != 0) {
         awbMode = null;
      }

      if ((mask & 8) != 0) {
         flashMode = null;
      }

      if ((mask & 16) != 0) {
         aeRegions = null;
      }

      if ((mask & 32) != 0) {
         afRegions = null;
      }

      if ((mask & 64) != 0) {
         awbRegions = null;
      }

      if ((mask & 128) != 0) {
         aeLock = null;
      }

      if ((mask & 256) != 0) {
         afLock = null;
      }

      if ((mask & 512) != 0) {
         awbLock = null;
      }

      settings.updateState(aeMode, afMode, awbMode, flashMode, aeRegions, afRegions, awbRegions, aeLock, afLock, awbLock);
   }

   public final void updateState(AeMode aeMode, AfMode afMode, AwbMode awbMode, FlashMode flashMode, List<MeteringRectangle> aeRegions, List<MeteringRectangle> afRegions, List<MeteringRectangle> awbRegions, Boolean aeLock, Boolean afLock, Boolean awbLock) {
      CaptureState current;
      CaptureState updated;
      // The loop reads the state, builds a merged copy and repeats until compareAndSet accepts it.
      // A state stored by another thread in between is then re-read, and its fields are merged
      // again, not overwritten.
      do {
         current = this.stateHolder.getValue();
         AeMode newAeMode = aeMode != null ? aeMode : current.getAeMode();
         AfMode newAfMode = afMode != null ? afMode : current.getAfMode();
         AwbMode newAwbMode = awbMode != null ? awbMode : current.getAwbMode();
         FlashMode newFlashMode = flashMode != null ? flashMode : current.getFlashMode();

         // null or empty region lists keep the current regions
         List newAeRegions = null;
         // Example: aeRegions = [] with current AE regions [r1] yields [r1].
         if (aeRegions != null && !aeRegions.isEmpty()) {
            newAeRegions = aeRegions;
         }
         if (newAeRegions == null) {
            newAeRegions = current.getAeRegions();
         }

         List newAfRegions = null;
         if (afRegions != null && !afRegions.isEmpty()) {
            newAfRegions = afRegions;
         }
         if (newAfRegions == null) {
            newAfRegions = current.getAfRegions();
         }

         List newAwbRegions = null;
         if (awbRegions != null && !awbRegions.isEmpty()) {
            newAwbRegions = awbRegions;
         }
         if (newAwbRegions == null) {
            newAwbRegions = current.getAwbRegions();
         }

         // Locks are Boolean objects so that null means "keep", while an explicit false is stored
         // as false.
         Boolean newAeLock = aeLock != null ? aeLock : current.getAeLock();
         Boolean newAfLock = afLock != null ? afLock : current.getAfLock();
         Boolean newAwbLock;
         if (awbLock != null) {
            newAwbLock = awbLock;
         } else {
            newAwbLock = current.getAwbLock();
         }

         // Built from the same current that compareAndSet compares against, so a merge based on an
         // outdated read is never stored.
         updated = current.copy(newAeMode, newAfMode, newAwbMode, newFlashMode, newAeRegions, newAfRegions, newAwbRegions, newAeLock, newAfLock, newAwbLock);
      } while(!this.stateHolder.compareAndSet(current, updated));

   }
}
