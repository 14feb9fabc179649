/*
 * Copies a metering point into a PointF. When lensFacing is 1, x is mirrored to 1 - x, so 0.2
 * becomes 0.8 while y is unchanged. Any other lensFacing keeps both coordinates.
 */
package unnamed;

import android.graphics.PointF;

public final class MeteringPointMapper implements AfRegionMapper {
   public static final MeteringPointMapper INSTANCE = new MeteringPointMapper();

   @Override
   public PointF mapToPoint(MeteringPoint meteringPoint, int lensFacing) {
      Intrinsics.checkNotNullParameter(meteringPoint, "meteringPoint");
      return lensFacing == 1 ? new PointF(1.0F - meteringPoint.getX(), meteringPoint.getY()) : new PointF(meteringPoint.getX(), meteringPoint.getY());
   }
}
