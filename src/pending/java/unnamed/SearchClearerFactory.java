package unnamed;

import dagger.internal.Preconditions;

public final class SearchClearerFactory implements ObjectProvider<SearchClearer> {
    /**
     * Builds the clearer from the repository through FeatureFactory, then Preconditions.checkNotNullFromProvides.
     */
    public static SearchClearer create(SearchRepository searchRepositoryImpl) {
        return Preconditions.checkNotNullFromProvides(FeatureFactory.createSearchClearer(searchRepositoryImpl));
    }
}
