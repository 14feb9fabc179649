/*
 * Stores a flash strength level in a mutable map of camera2 capture request parameters under
 * FLASH_STRENGTH_LEVEL, replacing any earlier level there; a null map throws.
 */
package unnamed;

import android.hardware.camera2.CaptureRequest;

import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class FlashStrength {
   public static final FlashStrength INSTANCE = new FlashStrength();

   public static final void setStrength(Map<CaptureRequest.Key<?>, Object> parameters, int level) {
      Intrinsics.checkNotNull(parameters, "parameters");
      parameters.put(CaptureRequest.FLASH_STRENGTH_LEVEL, level);
   }
}
