package unnamed;

/**
 * The outcome of PageLoadCallback.loadPage; its callers read nothing from it.
 */
public interface PageLoadResult {
}
