/*
 * Reorders supported resolutions so that the size a cropping quirk verifies for the config type
 * comes first. Without the quirk or a verified size, the input list is returned as it is;
 * otherwise a new list is built.
 */
package unnamed;

import android.util.Size;

import androidx.camera.camera2.compat.quirk.ExtraCroppingQuirk;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ExtraCroppingResolutionFilter {
   /**
    * Looked up once per instance; it may be null, and then no reordering happens.
    */
   public final ExtraCroppingQuirk quirk = QuirkRegistry.INSTANCE.getQuirk(ExtraCroppingQuirk.class);

   public final List<Size> filterResolutions(SurfaceConfig.ConfigType configType, List<Size> supportedResolutions) {
      Intrinsics.checkNotNull(configType, "configType");
      Intrinsics.checkNotNull(supportedResolutions, "supportedResolutions");
      ExtraCroppingQuirk croppingQuirk = this.quirk;
      if (croppingQuirk != null) {
         Size physical = croppingQuirk.getVerifiedResolution(configType);
         if (physical != null) {
            List<Size> filtered = new ArrayList<>();
            // The verified size goes first even if it is absent from the input, and equal entries
            // are skipped, so it appears once. [A, B, C] with B verified gives [B, A, C].
            filtered.add(physical);
            Iterator<Size> iterator = supportedResolutions.iterator();

            while(iterator.hasNext()) {
               Size item = iterator.next();
               if (!Intrinsics.areEqual(item, physical)) {
                  filtered.add(item);
               }
            }

            return filtered;
         }
      }

      return supportedResolutions;
   }
}
