/*
 * Loads a favorites file through the native AmFavorites bridge as an ActionTask. The constructor
 * stores the path and two flags, and runInNativeThread passes them on unchanged.
 */
package unnamed;

import pl.galnovex.common.jni.AmFavorites;
import pl.galnovex.common.map.rendering.MapRenderingStrategy;

public class FavoritesLoader extends ActionTask {
    public boolean mergeExisting;
    public boolean createIfMissing;
    public String filePath;

    /**
     * &bull;ENGLISH load favorites from file.
     * <br>&bull;POLISH wczytaj ulubione z pliku.
     *
     * @param filePath filename
     */
    public FavoritesLoader(String filePath, boolean createIfMissing, boolean mergeExisting) {
        this.filePath = filePath;
        this.createIfMissing = createIfMissing;
        this.mergeExisting = mergeExisting;
    }

    @Override
    public void _applyStrategy(MapRenderingStrategy engine, RenderingListener request, DelayProvider listener) {
        applyStrategy(engine, request, listener);
    }

    @Override
    public void runInNativeThread() {
        // Reads the public fields at run time, so changes made after construction still take
        // effect.
        AmFavorites.loadFavoritesFile(filePath, createIfMissing, mergeExisting);
    }

}
