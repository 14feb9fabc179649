package unnamed;

import pl.galnovex.common.jni.places.GetPlacesResult;
import kotlin.jvm.internal.Intrinsics;

public final class PlacesSearch {
   public final SearchRepository searchRepository;

   public PlacesSearch(SearchRepository searchRepository) {
      Intrinsics.checkNotNull(searchRepository, "searchRepository");
      this.searchRepository = searchRepository;
   }

   public final AsyncResult<GetPlacesResult> search(int type, double latitude, double longitude) {
      return this.searchRepository.getPlaces(type, latitude, longitude);
   }
}
