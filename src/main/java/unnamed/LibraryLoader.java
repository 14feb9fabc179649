/*
 * Declares a loader lifecycle: reset, load returning a LoadError, readiness checks, release.
 */
package unnamed;

import pl.galnovex.common.jni.LoadError;

public interface LibraryLoader {
    void reset();

    LoadError load(LoadMapUseCase useCase);

    boolean isReady();

    boolean isLoaded();

    void release();
}
