/*
 * A zoom extension for a camera that cannot zoom: the minimum and maximum are both fixed at 1.0,
 * and zoom requests finish at once with Unit and ignore the requested ratio. Only the active array
 * size is live data, read from the held camera metadata on each call. The companion exposes the
 * single characteristics key that the active array comes from.
 */
package unnamed;

import android.graphics.Rect;
import android.hardware.camera2.CameraCharacteristics;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CameraZoomSupport implements Extension {
   public static final Companion COMPANION = new Companion(null);
   /**
    * One key only: the sensor's active array size.
    */
   public static final List<CameraCharacteristics.Key<Rect>> ACTIVE_ARRAY_SIZE_KEYS = ListSettings.of(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
   public final MetadataHolder cameraProperties;
   public final float maxZoom;
   public final float minZoom;

   public CameraZoomSupport(MetadataHolder cameraProperties) {
      Intrinsics.checkNotNullParameter(cameraProperties, "cameraProperties");
      this.cameraProperties = cameraProperties;
      // Both limits are 1.0, so the only valid ratio range is a single point.
      this.maxZoom = this.minZoom = 1.0F;
   }

   public static final List activeArraySizeKeys() {
      return ACTIVE_ARRAY_SIZE_KEYS;
   }

   // Zooming is not supported, so the request completes immediately.
   @Override
   public TypedSource<Unit> setZoom(float zoomRatio, RequestControl requestControl) {
      Intrinsics.checkNotNullParameter(requestControl, "requestControl");
      return ChannelFactory.create(Unit.INSTANCE);
   }

   @Override
   public TypedSource<Unit> resetZoom(RequestControl requestControl) {
      Intrinsics.checkNotNullParameter(requestControl, "requestControl");
      // Behaves like setZoom: the control is checked for null but not used.
      return ChannelFactory.create(Unit.INSTANCE);
   }

   @Override
   public Rect getActiveArraySize() {
      // Not cached; each call reads the current metadata through CameraMetadataHelper.
      return CameraMetadataHelper.getActiveArray(this.cameraProperties.getMetadata());
   }

   @Override
   public float getMaxZoom() {
      return this.maxZoom;
   }

   @Override
   public float getMinZoom() {
      return this.minZoom;
   }

   public static final class Companion {
      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      public final List<CameraCharacteristics.Key<Rect>> getActiveArraySizeKeys() {
         // Returns the same shared list as the static accessor.
         return CameraZoomSupport.activeArraySizeKeys();
      }

      public Companion() {
      }
   }
}
