package unnamed;

import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.util.Size;

import androidx.camera.core.ImageProxy;
import androidx.camera.core.internal.utils.ImageUtil;

/**
 * Holds image data of type T with its format, size hint, crop rect, rotation, sensor-to-buffer
 * matrix, Exif and capture metadata.
 */
public abstract class ProcessableImage<T> {

    public static ProcessableImage<ImageProxy> ofImageProxy(
            ImageProxy data,
            ImageInfo exifData,
            Rect cropRect,
            int rotationDegrees,
            Matrix sensorToBufferTransform,
            CaptureMetadata captureMetadata) {
        // The size hint always matches the proxy's own width and height.
        return create(data, exifData, new Size(data.getWidth(), data.getHeight()),
                cropRect, rotationDegrees, sensorToBufferTransform, captureMetadata);
    }

    public static ProcessableImage<Bitmap> ofBitmap(
            Bitmap data,
            ImageInfo exifData,
            Rect cropRect,
            int rotationDegrees,
            Matrix sensorToBufferTransform,
            CaptureMetadata captureMetadata) {
        // Bitmaps are always tagged FLEX_RGBA_8888, whatever their pixel config.
        return new ProcessableImageImpl<>(data, exifData, ImageFormat.FLEX_RGBA_8888,
                new Size(data.getWidth(), data.getHeight()), cropRect,
                rotationDegrees, sensorToBufferTransform, captureMetadata);
    }

    public static ProcessableImage<byte[]> ofByteArray(
            byte[] data,
            ImageInfo exifData,
            int imageFormat,
            Size size,
            Rect cropRect,
            int rotationDegrees,
            Matrix sensorToBufferTransform,
            CaptureMetadata captureMetadata) {
        // A byte array carries neither format nor size, so both come from the caller.
        return new ProcessableImageImpl<>(data, exifData, imageFormat, size, cropRect,
                rotationDegrees, sensorToBufferTransform, captureMetadata);
    }

    /**
     * The format is always read from the proxy and never passed in. The size is supplied by the
     * caller and need not equal the proxy's dimensions.
     */
    public static ProcessableImage<ImageProxy> create(
            ImageProxy data,
            ImageInfo exifData,
            Size size,
            Rect cropRect,
            int rotationDegrees,
            Matrix sensorToBufferTransform,
            CaptureMetadata captureMetadata) {
        if (ImageUtil.isJpegFormats(data.getFormat())) {
            // JPEG must contain Exif.
            ArgumentChecks.checkNotNull(exifData, "JPEG image must have Exif.");
        }

        // ProcessableImage should match the ImageProxy's format.
        return new ProcessableImageImpl<>(data, exifData, data.getFormat(), size,
                cropRect, rotationDegrees, sensorToBufferTransform, captureMetadata);
    }

    /**
     * Gets the image pixel data.
     */
    public abstract T getData();

    /**
     * Gets the image's description of EXIF data.
     */
    public abstract ImageInfo getExifData();

    /**
     * Gets the image's capture metadata.
     */
    public abstract CaptureMetadata getCaptureResult();

    /**
     * Gets hint for the size of image data.
     */
    public abstract Size getSize();

    /**
     * Gets the image format.
     */
    public abstract int getFormat();

    /**
     * Gets the crop rect.
     */
    public abstract Rect getCropRect();

    /**
     * Gets the matrix to transform from sensor coordinate to image buffer coordinate.
     */
    public abstract Matrix getSensorToBufferTransform();

    /**
     * Gets the rotation degrees of the image.
     */
    public abstract int getRotationDegrees();

    public boolean isCropMatchingSize() {
        // The result comes from GeometryUtils.isCropped, given the crop rect and the size hint.
        return GeometryUtils.isCropped(getCropRect(), getSize());
    }
}
