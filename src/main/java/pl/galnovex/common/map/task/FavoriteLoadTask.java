/*
 * Loads a favorites file into the engine on the native thread, passing through the clear and
 * append flags chosen by the caller.
 */
package pl.galnovex.common.map.task;

import pl.galnovex.common.jni.AmFavorites;
import pl.galnovex.common.map.task.generic.DirtyNativeTask;

public class FavoriteLoadTask extends DirtyNativeTask {

    /**
     * These fields are public and mutable, so the run uses the values set last, not necessarily
     * those passed to the constructor.
     */
    public String filePath;
    public boolean clearCurrent;
    public boolean appendToCurrent;

    public FavoriteLoadTask(final String filePath, final boolean clearCurrent, final boolean appendToCurrent) {
        this.filePath = filePath;
        this.clearCurrent = clearCurrent;
        this.appendToCurrent = appendToCurrent;
    }

    @Override
    public void runInNativeThread() {
        AmFavorites.loadFavoritesFile( this.filePath, this.clearCurrent, this.appendToCurrent );

    }

}
