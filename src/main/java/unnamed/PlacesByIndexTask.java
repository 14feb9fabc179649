package unnamed;

import pl.galnovex.common.jni.AmPlaces;
import pl.galnovex.common.jni.places.GetPlacesResult;

/**
 * The places behind one entry of the last result list (a "more results" entry or a category of
 * the voice search), around the given point. Same run as PlacesSearchTask, by entry index instead
 * of query text, taking the point in its order.
 */
public class PlacesByIndexTask extends AbstractNativeTask {
   /**
    * Starts as an empty result, so getResult never returns null, even before the native run.
    */
   public GetPlacesResult result = new GetPlacesResult();
   public final int index;
   public final double longitude;
   public final double latitude;
   public final String language;
   public final int queryId;
   public final boolean cached;

   public PlacesByIndexTask(int index, double latitude, double longitude, String language, int queryId, boolean cached) {
      this.index = index;
      this.longitude = longitude;
      this.latitude = latitude;
      this.language = language;
      this.queryId = queryId;
      this.cached = cached;
      AmPlaces.searchingMustStopQueryAnotherThan(queryId);
   }

   public GetPlacesResult getResult() {
      return this.result;
   }

   @Override
   public void runInNativeThread() {
      this.result = AmPlaces.getPlacesByIndex(this.index, this.latitude, this.longitude, this.language, this.queryId, this.cached);
      // A null from the native call is replaced with an empty result, keeping the field non-null.
      if (this.result == null) {
         this.result = new GetPlacesResult();
      }
   }
}
