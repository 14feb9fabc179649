/*
 * A native task that runs a places query with the query, coordinates, language, result limit and
 * online flag it was given. The parameters are fixed in the constructor, which also calls
 * AmPlaces.searchingMustStopQueryAnotherThan with maxResults. runInNativeThread then stores the
 * AmPlaces.getPlaces result. Before the run, or when the native call returns null, getPlacesResult
 * gives an empty GetPlacesResult, never null.
 */
package unnamed;

import pl.galnovex.common.jni.AmPlaces;
import pl.galnovex.common.jni.places.GetPlacesResult;

public class PlacesSearchTask extends AbstractNativeTask {
   public GetPlacesResult placesResult = new GetPlacesResult();
   public final String query;
   public final double latitude;
   public final double longitude;
   public final String language;
   public final int maxResults;
   public final boolean onlineOnly;

   public PlacesSearchTask(String query, double latitude, double longitude, String language, int maxResults, boolean onlineOnly) {
      this.query = query;
      this.latitude = latitude;
      this.longitude = longitude;
      this.language = language;
      this.maxResults = maxResults;
      this.onlineOnly = onlineOnly;
      AmPlaces.searchingMustStopQueryAnotherThan(maxResults);
   }

   public GetPlacesResult getPlacesResult() {
      return this.placesResult;
   }

   @Override
   public void runInNativeThread() {
      this.placesResult = AmPlaces.getPlaces(this.query, this.latitude, this.longitude, this.language, this.maxResults, this.onlineOnly);
      if(this.placesResult == null) {
         this.placesResult = new GetPlacesResult();
      }

   }
}
