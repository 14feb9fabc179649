/*
 * Returns true only when StillCaptureFlashStopRepeatingQuirk is registered in QuirkRegistry and
 * the list holds two independent facts. Some request's template must have type 2, and some request
 * must require AE mode 2 or 3. Different requests may supply the two facts. An empty list gives
 * false.
 */
package unnamed;

import android.hardware.camera2.CaptureRequest;

import androidx.camera.camera2.compat.quirk.StillCaptureFlashStopRepeatingQuirk;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class CaptureRequestChecker {
   public static final boolean needsFlashStopRepeating(List<CaptureRequestInfo> requests) {
      Intrinsics.checkNotNullParameter(requests, "<this>");
      // Without the registered quirk the list is not scanned at all.
      if (QuirkRegistry.INSTANCE.get(StillCaptureFlashStopRepeatingQuirk.class) == null) {
         return false;
      }
      boolean hasRepeatingStillCapture = false;
      boolean oneShotFlashEnabled = false;

      for (CaptureRequestInfo captureRequest : requests) {
         CaptureTemplate template = captureRequest.getTemplate();
         if (template != null && template.getType() == 2) {
            hasRepeatingStillCapture = true;
         }

         Integer aeMode = captureRequest.getRequiredParameter(CaptureRequest.CONTROL_AE_MODE);
         // && binds tighter than ||, so this is a null-guarded test for value 2 or value 3.
         if (aeMode != null && aeMode == 2 || aeMode != null && aeMode == 3) {
            oneShotFlashEnabled = true;
         }
      }

      return hasRepeatingStillCapture && oneShotFlashEnabled;
   }
}
