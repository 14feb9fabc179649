package unnamed;

public final class SearchClearerFactory implements ObjectProvider<SearchClearer> {
    /**
     * Builds the clearer from the repository through FeatureFactory, then Providers.of.
     */
    public static SearchClearer create(SearchRepository searchRepositoryImpl) {
        return Providers.of(FeatureFactory.createSearchClearer(searchRepositoryImpl));
    }
}
