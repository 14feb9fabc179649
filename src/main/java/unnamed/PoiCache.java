package unnamed;

/**
 * What the engine keeps drawn of the POIs: its rendering cache. The POI screen flushes it when
 * its searches are done, so the next map render draws the POIs anew.
 */
public final class PoiCache {
    public final AutoMapaWrapper autoMapaWrapper;

    public PoiCache(AutoMapaWrapper autoMapaWrapper) {
        this.autoMapaWrapper = autoMapaWrapper;
    }

    /** Runs on the exclusive native executor, as the address search calls of OnlineSearchPresenter do. */
    public void flush() {
        EventBus2.getInstance().execute(autoMapaWrapper::clearRenderingCache, EventBus2.ExecutorType.EXCLUSIVE);
    }
}
