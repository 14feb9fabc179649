/*
 * Passes a nearby-places query for a type and a coordinate pair straight to the repository and
 * returns its Single unchanged, with no validation or caching here.
 */
package unnamed;

import pl.galnovex.common.jni.places.GetPlacesResult;
import io.reactivex.Single;
import kotlin.jvm.internal.Intrinsics;

public final class PlacesSearch {
   public final SearchRepository searchRepository;

   public PlacesSearch(SearchRepository searchRepository) {
      Intrinsics.checkNotNull(searchRepository, "searchRepository");
      this.searchRepository = searchRepository;
   }

   public final Single<GetPlacesResult> search(int type, double latitude, double longitude) {
      return this.searchRepository.searchNearby(type, latitude, longitude);
   }
}
