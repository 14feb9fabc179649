package unnamed;

import androidx.camera.core.ImageCaptureException;

/**
 * A function whose apply may throw the checked ImageCaptureException.
 */
public interface ThrowingFunction<I, O> {
  O apply(I i) throws ImageCaptureException;
}
