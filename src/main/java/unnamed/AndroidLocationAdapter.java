/*
 * Adapts an Android Location to the LocationBase interface by forwarding each getter and setTime
 * to the wrapped object. Only two methods change values on the way out: the provider name and the
 * satellite count read from the location's extras bundle.
 */
package unnamed;

import android.location.Location;
import android.os.BaseBundle;

import pl.galnovex.common.location.services.data.LocationBase;
import kotlin.jvm.internal.Intrinsics;

public final class AndroidLocationAdapter implements LocationBase {
   public final Location location;

   public AndroidLocationAdapter(Location location) {
      // A null location is rejected here, so every later call can use the field without a check.
      Intrinsics.checkNotNullParameter(location, "location");
      this.location = location;
   }

   @Override
   public Location toLocation() {
      // Uses the LocationBase default implementation rather than returning the wrapped Location
      // directly.
      return LocationBase.super.toLocation();
   }

   @Override
   public void setTime(long time) {
      this.location.setTime(time);
   }

   @Override
   public double getLatitude() {
      return this.location.getLatitude();
   }

   @Override
   public double getLongitude() {
      return this.location.getLongitude();
   }

   @Override
   public boolean hasAltitude() {
      return this.location.hasAltitude();
   }

   @Override
   public double getAltitude() {
      return this.location.getAltitude();
   }

   @Override
   public float getSpeed() {
      return this.location.getSpeed();
   }

   @Override
   public boolean hasSpeed() {
      return this.location.hasSpeed();
   }

   @Override
   public long getTime() {
      return this.location.getTime();
   }

   @Override
   public float getBearing() {
      return this.location.getBearing();
   }

   @Override
   public boolean hasBearing() {
      return this.location.hasBearing();
   }

   @Override
   public float getAccuracy() {
      return this.location.getAccuracy();
   }

   @Override
   public boolean hasAccuracy() {
      return this.location.hasAccuracy();
   }

   @Override
   public String getProvider() {
      String provider = this.location.getProvider();
      // A null provider becomes an empty string, so callers never see null.
      return provider != null ? provider : "";
   }

   // Returns -1 when the location carries no satellite count.
   @Override
   public int getNumberOfTrackedSatellites() {
      // The extras are fetched again before each use; if the bundle holds the "satellites" key but
      // the last fetch gives null, the result is 0 instead of -1.
      if (this.location.getExtras() != null) {
         BaseBundle extras = this.location.getExtras();
         if (extras != null ? extras.containsKey("satellites") : false) {
            BaseBundle currentExtras = this.location.getExtras();
            if (currentExtras != null) {
               return currentExtras.getInt("satellites");
            }
            return 0;
         }
      }
      return -1;
   }
}
