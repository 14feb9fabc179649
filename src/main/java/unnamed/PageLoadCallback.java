package unnamed;

/**
 * Loads one more page of a paged list when the user scrolls to its end.
 */
public interface PageLoadCallback {

    /** Loads page number page; totalItemsCount is how many rows the list shows now. */
    PageLoadResult loadPage(int page, int totalItemsCount, long id);
}
