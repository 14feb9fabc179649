/*
 * Implements Searching so that finishing resets the repository's search mode; finish and
 * clearSearch do the same, and the constructor throws on a null repository.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Clears the search repository.
 */
public final class SearchClearer implements Searching {
    public final SearchRepository searchRepository;

    public SearchClearer(final SearchRepository searchRepository) {
        Intrinsics.checkNotNull((Object)searchRepository, "searchRepository");
        this.searchRepository = searchRepository;
    }

    public final void clearSearch() {
        this.searchRepository.resetSearchMode();
    }

    @Override
    public void finish() {
        clearSearch();
    }
}
