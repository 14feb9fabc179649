/*
 * Declares two callbacks, one taking a SurfaceProvider and one a ProcessingOutput; both may throw
 * ProcessingException.
 */
package unnamed;

import androidx.camera.core.ProcessingException;

public interface ProcessingCallback {
    void onFailed(ProcessingOutput output) throws ProcessingException;

    void onProcessed(SurfaceProvider surfaceProvider) throws ProcessingException;
}
