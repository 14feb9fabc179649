package unnamed;

import java.util.concurrent.ExecutionException;

import pl.galnovex.common.jni.LoadError;

/**
 * Loads a map with three flags and lets callers wait for loading to finish. loadMap$default fills
 * in omitted flags as true before calling loadMap on the given loader.
 */
public interface MapLoader {
    LoadError loadMap(boolean showError, boolean showProgress, boolean forceReload);

    boolean awaitLoad(boolean forceStart) throws InterruptedException, ExecutionException;

    // Applies the default value (true) to every argument whose bit is set in the mask.
    static LoadError loadMap$default(
            MapLoader loader,
            boolean showError,
            boolean showProgress,
            boolean forceReload,
            int mask,
            Object superMarker
    ) {
        // A non-null marker means a super call with defaults, which is rejected.
        if (superMarker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: loadMap");
        } else {
            // For example, mask 5 (bits 1 and 4) forces showError and forceReload to true and
            // keeps the caller's showProgress.
            if ((mask & 1) != 0) {
                showError = true;
            }

            if ((mask & 2) != 0) {
                showProgress = true;
            }

            if ((mask & 4) != 0) {
                forceReload = true;
            }

            return loader.loadMap(showError, showProgress, forceReload);
        }
    }
}
