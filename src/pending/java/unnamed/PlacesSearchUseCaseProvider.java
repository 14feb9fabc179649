/*
 * Dagger provider that builds a PlacesSearchUseCase from a SearchRepository, rejecting a null
 * result.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class PlacesSearchUseCaseProvider implements ObjectProvider<PlacesSearchUseCase> {
	public static PlacesSearchUseCase providePlacesSearchUseCase(SearchRepository searchRepository) {
		return Preconditions.checkNotNullFromProvides(
				PlacesSearchModule.createPlacesSearchUseCase(searchRepository)
		);
	}
}
