/*
 * ImageReaderProxy decorator that forwards each call to a delegate and wraps every acquired image
 * in ImageWithMetadata. The wrapper adds the image size, the image timestamp and a KeyValueBundle.
 * A pending request is one-shot: setPendingRequest stores it, and the next non-null image tags its
 * bundle with the request tag and first image id, then clears it. The availability listener is
 * reported with this wrapper, so images a listener acquires also pass through wrapImage.
 */
package unnamed;

import android.util.Pair;
import android.util.Size;
import android.view.Surface;

import androidx.camera.core.ImageProxy;

import java.util.concurrent.Executor;

public class WrappingImageReader implements ImageReaderProxy {
    public final ImageReaderProxy mDelegate;

    public PendingRequest mPendingRequest;

    public WrappingImageReader(ImageReaderProxy delegate) {
        mDelegate = delegate;
    }

    @Override
    public ImageProxy acquireLatestImage() {
        return wrapImage(mDelegate.acquireLatestImage());
    }

    @Override
    public ImageProxy acquireNextImage() {
        return wrapImage(mDelegate.acquireNextImage());
    }

    @Override
    public void close() {
        mDelegate.close();
    }

    @Override
    public void clearBuffers() {
        mDelegate.clearBuffers();
    }

    @Override
    public int getMaxImages() {
        return mDelegate.getMaxImages();
    }

    @Override
    public int getHeight() {
        return mDelegate.getHeight();
    }

    @Override
    public Surface getSurface() {
        return mDelegate.getSurface();
    }

    @Override
    public int getWidth() {
        return mDelegate.getWidth();
    }

    @Override
    public void setOnImageAvailableListener(OnImageAvailableListener listener,
                                            Executor executor) {
        mDelegate.setOnImageAvailableListener(imageReaderProxy -> {
            // The listener gets this wrapper instead of the delegate, so its acquire calls still
            // attach metadata.
            listener.onImageAvailable(WrappingImageReader.this);
        }, executor);
    }

    @Override
    public int getImageFormat() {
        return mDelegate.getImageFormat();
    }

    public void setPendingRequest(PendingRequest pendingRequest) {
        // Only one request may be pending at a time; the state check rejects a second one set
        // before the first is consumed or cleared.
        Checks.checkState(mPendingRequest == null, "Pending request should be null");
        mPendingRequest = pendingRequest;
    }

    /**
     * Clears the pending request.
     */
    public void clearPendingRequest() {
        mPendingRequest = null;
    }

    public final ImageProxy wrapImage(ImageProxy image) {
        if (image == null) {
            // A null image returns early, so the pending request stays in place for the next
            // image.
            return null;
        }
        KeyValueBundle metadataBundle;
        if (mPendingRequest == null) {
            metadataBundle = KeyValueBundle.empty();
        } else {
            // Only the first image id of the request goes into the bundle, keyed by the request
            // tag.
            metadataBundle = KeyValueBundle.of(
                    new Pair<>(
                            mPendingRequest.getRequestTag(),
                            mPendingRequest.getImageIds().get(0)
                    )
            );
        }
        // The request is cleared after one image, so later images get an empty bundle until a new
        // request is set.
        mPendingRequest = null;
        // The wrapper's size comes from the image's width and height, and its timestamp from the
        // image's own ImageInfo.
        return new ImageWithMetadata(image,
                new Size(image.getWidth(), image.getHeight()),
                new CaptureMetadataWrapper(
                        new TimestampedSource(
                                metadataBundle,
                                image.getImageInfo().getTimestamp()
                        )
                )
        );
    }
}
