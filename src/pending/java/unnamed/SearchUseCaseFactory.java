/*
 * A static Dagger-style factory that builds a SearchUseCase through FeatureFactory and throws via
 * Preconditions if the result is null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class SearchUseCaseFactory implements Provider2<SearchUseCase> {
    public static SearchUseCase create(SearchRepository repo, fYk dispatcher) {
        return Preconditions.checkNotNullFromProvides(FeatureFactory.createSearchUseCase(repo, dispatcher));
    }
}
