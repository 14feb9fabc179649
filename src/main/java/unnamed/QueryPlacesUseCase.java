/*
 * Use case that passes a place query and an x, y position straight to the search repository and
 * returns its Single.
 */
package unnamed;

import io.reactivex.Single;
import pl.galnovex.common.jni.places.GetPlacesResult;

public final class QueryPlacesUseCase {
	public final SearchRepository repository;

	public QueryPlacesUseCase(SearchRepository searchRepository) {
		this.repository = searchRepository;
	}

	public final Single<GetPlacesResult> searchPlaces(String query, double x, double y) {
		return repository.searchByQuery(query, x, y);
	}
}
