package unnamed;

import pl.galnovex.common.jni.places.GetPlacesResult;

public final class QueryPlacesUseCase {
	public final SearchRepository repository;

	public QueryPlacesUseCase(SearchRepository searchRepository) {
		this.repository = searchRepository;
	}

	/**
	 * Delegates to the repository with the query and both coordinates passed through in order.
	 */
	public final DeferredResult<GetPlacesResult> searchPlaces(String query, double x, double y) {
		return repository.search(query, x, y);
	}
}
