/*
 * Task variant whose deferrable function ignores its argument, runs the AutoMapa select with the
 * inherited data source, location source and listener, stores the result in mapaResult and reports
 * whether data access was deferred. It does no native-thread work. When updateLocation is set,
 * onEnd passes the stored result's country code and coordinates to the app component's AutoMapa.
 */
package unnamed;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.util.lambda.Function;

public class AutoMapaTask3 extends AutoMapaTask {
   public final boolean updateLocation;

   public AutoMapaTask3(AlertDialogController controller, int firstValue, int secondValue, long longValue, boolean updateLocation) {
      super(controller, firstValue, secondValue, longValue);
      this.updateLocation = updateLocation;
   }

   @Override
   public Function<Integer, Boolean> getDefferableTask() {
      return (integers) -> {
         this.mapaResult = GpsStateAwareApplication.getAutoMapa().select(this.dataSource, this.locationSource, this.listener);
         return this.mapaResult.isDataAccessDeferred();
      };
   }

   @Override
   public void runInNativeThread() {
   }

   @Override
   public void onEnd() {
      super.onEnd();
      if (this.updateLocation) {
         AppBase.getAppComponent().getAutoMapa().updateLocation(this.mapaResult.getCountryCode(), this.mapaResult.getLatitudeDec(), this.mapaResult.getLongtitudeDec());
      }

   }
}
