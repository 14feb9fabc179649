/*
 * Turns navigation updates into via-point events. It tracks the smallest distance seen to the
 * current via point and reports Reached once the distance grows back by a configured margin while
 * staying under a maximum. After a configured time the state resets and Left is reported. While
 * the repository reports an active route, updates return Unchanged and leave the state untouched.
 */
package unnamed;

import pl.galnovex.common.jni.NavigationInfo;
import kotlin.jvm.internal.Intrinsics;

public final class ViaPointStateTracker {
   public final RemoveViaDialogRuleConfig config;
   public final DeliveryStateHolder mapCloudRepository;
   public int lastViaPointIndex;
   public int minDistanceToViaPoint;
   public boolean viaPointReached;
   public long reachedAtMillis;

   public ViaPointStateTracker(RemoveViaDialogRuleConfig config, DeliveryStateHolder mapCloudRepository) {
      super();
      this.config = config;
      this.mapCloudRepository = mapCloudRepository;
      // -1 marks that no via point has been seen yet; on the first update the index differs, so
      // trackDistance overwrites the starting minimum.
      this.lastViaPointIndex = -1;
      this.minDistanceToViaPoint = Integer.MAX_VALUE;
   }

   public final void reset() {
      this.reachedAtMillis = 0L;
      this.minDistanceToViaPoint = -1;
      this.lastViaPointIndex = -1;
      this.viaPointReached = false;
   }

   public final ViaPointState onNavigationInfo(NavigationInfo navigationInfo) {
      Intrinsics.checkNotNullParameter(navigationInfo, "navigationInfo");
      if (this.mapCloudRepository.isRouteActive()) {
         return ViaPointState.Unchanged.INSTANCE;
      }

      int currentViaPointIndex = navigationInfo.getCurrentViaPointIndex();
      int distanceToViaPoint = navigationInfo.getDistanceToViaPoint();
      boolean wasReached = this.viaPointReached;
      // Example with minDistanceToShow 50 and maxDistanceToShow 500: the minimum is 100 on the
      // same index, then a distance of 160 passes (160 >= 150 and 160 < 500), so the reach time is
      // stored.
      if (this.lastViaPointIndex == currentViaPointIndex && currentViaPointIndex != -1 && this.minDistanceToViaPoint != -1 && distanceToViaPoint < this.config.getMaxDistanceToShow() && distanceToViaPoint >= this.minDistanceToViaPoint + this.config.getMinDistanceToShow() && !this.viaPointReached) {
         this.reachedAtMillis = this.config.getSystemTime().currentTimeMillis();
         this.viaPointReached = true;
      }

      // A reachedAtMillis of 0 means no reach is pending.
      if (this.reachedAtMillis != 0L && this.config.getSystemTime().currentTimeMillis() - this.reachedAtMillis > this.config.getTimeToCloseMillis()) {
         this.reset();
      }

      this.trackDistance(currentViaPointIndex, distanceToViaPoint);
      // The event comes from comparing the flag before and after this update, so each transition
      // is reported once.
      if (!wasReached && this.viaPointReached) {
         return (ViaPointState)(new ViaPointState.Reached(this.lastViaPointIndex));
      } else {
         return (ViaPointState)(wasReached && !this.viaPointReached ? ViaPointState.Left.INSTANCE : ViaPointState.Unchanged.INSTANCE);
      }
   }

   public final void trackDistance(int currentIndex, int currentDistance) {
      if (currentIndex != this.lastViaPointIndex) {
         this.minDistanceToViaPoint = currentDistance;
      } else if (currentDistance < this.minDistanceToViaPoint) {
         this.minDistanceToViaPoint = currentDistance;
      }

      this.lastViaPointIndex = currentIndex;
   }
}
