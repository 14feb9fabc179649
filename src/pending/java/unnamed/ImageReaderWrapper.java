/*
 * Wraps an Android ImageReader so that every call to it runs under one shared lock, and hands out
 * images as CameraX ImageProxy objects. Both acquire methods return null when no image is queued
 * or when the reader reports it is not initialized, and rethrow any other runtime error. Listener
 * delivery is gated by listenerCleared. setOnImageAvailableListener clears the flag and installs a
 * callback on the main handler that forwards to the caller's executor. clearBuffers sets the flag
 * and detaches the listener.
 */
package unnamed;

import android.media.Image;
import android.media.ImageReader;
import android.view.Surface;

import java.util.concurrent.Executor;

public class ImageReaderWrapper implements ImageReaderSource {
    public final ImageReader imageReader;
    public final Object lock = new Object();
    /**
     * Starts true, so nothing is forwarded until a listener is set; it is read and written only
     * under lock.
     */
    public boolean listenerCleared = true;

    public ImageReaderWrapper(ImageReader imageReader) {
        this.imageReader = imageReader;
    }

    @Override
    public androidx.camera.core.ImageProxy acquireNextImage() {
        androidx.camera.core.ImageProxy imageProxy;
        synchronized (lock) {
            Image image = null;
            try {
                image = imageReader.acquireNextImage();
            } catch (RuntimeException e) {
                if (!isReaderNotInitialized(e)) {
                    throw e;
                }
            }
            // Each acquired Image is wrapped in a new AndroidImageProxy; a null image yields a
            // null proxy.
            imageProxy = image != null ? new androidx.camera.core.AndroidImageProxy(image) : null;
        }
        return imageProxy;
    }

    @Override
    public androidx.camera.core.ImageProxy acquireLatestImage() {
        androidx.camera.core.ImageProxy imageProxy;
        synchronized (lock) {
            Image image = null;
            try {
                image = imageReader.acquireLatestImage();
            } catch (RuntimeException e) {
                if (!isReaderNotInitialized(e)) {
                    throw e;
                }
            }
            imageProxy = image != null ? new androidx.camera.core.AndroidImageProxy(image) : null;
        }
        return imageProxy;
    }

    @Override
    public void close() {
        synchronized (lock) {
            imageReader.close();
        }
    }

    @Override
    public void clearBuffers() {
        synchronized (lock) {
            listenerCleared = true;
            imageReader.setOnImageAvailableListener(null, null);
        }
    }

    @Override
    public int getMaxImages() {
        int maxImages;
        synchronized (lock) {
            maxImages = imageReader.getMaxImages();
        }
        return maxImages;
    }

    @Override
    public int getHeight() {
        int height;
        synchronized (lock) {
            height = imageReader.getHeight();
        }
        return height;
    }

    @Override
    public Surface getSurface() {
        Surface surface;
        synchronized (lock) {
            surface = imageReader.getSurface();
        }
        return surface;
    }

    @Override
    public int getWidth() {
        int width;
        synchronized (lock) {
            width = imageReader.getWidth();
        }
        return width;
    }

    @Override
    public void setOnImageAvailableListener(final OnImageAvailableListener callback, final Executor executor) {
        synchronized (lock) {
            listenerCleared = false;
            // The flag is checked under the same lock that clearBuffers takes, so once
            // clearBuffers has returned, a frame event that arrives later on the main handler is
            // not forwarded.
            imageReader.setOnImageAvailableListener(reader -> {
                synchronized (lock) {
                    if (!listenerCleared) {
                        // The callback receives this wrapper, not the raw reader, and runs on the
                        // caller's executor rather than the main thread.
                        executor.execute(() -> callback.onImageAvailable(ImageReaderWrapper.this));
                    }
                }
            }, MainHandlerHolder.getMainHandler());
        }
    }

    @Override
    public int getImageFormat() {
        int imageFormat;
        synchronized (lock) {
            imageFormat = imageReader.getImageFormat();
        }
        return imageFormat;
    }

    // An uninitialized reader is treated as having no image available.
    public final boolean isReaderNotInitialized(RuntimeException e) {
        // Matches the exact message text only; any other message, including a null one, returns
        // false.
        if ("ImageReaderContext is not initialized".equals(e.getMessage())) {
            return true;
        }

        return false;
    }
}
