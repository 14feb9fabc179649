/*
 * Supplies capture request parameters for each capture template. Its factory chooses an
 * implementation from the camera's quirks.
 */
package unnamed;

import android.hardware.camera2.CaptureRequest;

import androidx.camera.camera2.compat.quirk.CameraQuirks;
import androidx.camera.camera2.compat.quirk.CaptureIntentPreviewQuirk;
import androidx.camera.camera2.compat.quirk.ImageCaptureFailedForVideoSnapshotQuirk;

import java.util.Map;

public interface CaptureRequestOptionsProvider {
   Map<CaptureRequest.Key<?>, Object> getCaptureRequestOptions(CaptureTemplate captureStage);

   public static abstract class Companion {
      public static final Factory INSTANCE = new CaptureRequestOptionsProvider.Companion.Factory();

      public static final class Factory {
         public Factory() {
         }

         public final CaptureRequestOptionsProvider create(CameraQuirks cameraQuirks) {
            ItemList2 quirks = cameraQuirks.getQuirks();
            // The shared DefaultCaptureParams is returned only when the capture-intent-preview
            // workaround does not apply and no ImageCaptureFailedForVideoSnapshotQuirk is listed.
            // In every other case a CaptureIntentOverrides built from the quirks is returned.
            return !CaptureIntentPreviewQuirk.Companion.workaroundByCaptureIntentPreview(quirks) && !quirks.containsType(ImageCaptureFailedForVideoSnapshotQuirk.class) ? (CaptureRequestOptionsProvider)DefaultCaptureParams.INSTANCE : (CaptureRequestOptionsProvider)(new CaptureIntentOverrides(quirks));
         }
      }
   }
}
