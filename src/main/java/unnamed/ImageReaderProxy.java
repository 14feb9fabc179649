/*
 * Declares an image-reader abstraction that yields CameraX ImageProxy frames, exposes its Surface,
 * size, format and maximum image count, and reports new images to a listener run on a supplied
 * Executor.
 */
package unnamed;

import android.view.Surface;

import androidx.camera.core.ImageProxy;

import java.util.concurrent.Executor;

public interface ImageReaderProxy {

    ImageProxy acquireLatestImage();

    ImageProxy acquireNextImage();

    void close();

    void clearBuffers();

    int getMaxImages();

    int getHeight();

    Surface getSurface();

    int getWidth();

    void setOnImageAvailableListener(OnImageAvailableListener onImageAvailableListener, Executor executor);

    int getImageFormat();

    interface OnImageAvailableListener {

        void onImageAvailable(ImageReaderProxy imageReaderProxy);
    }
}
