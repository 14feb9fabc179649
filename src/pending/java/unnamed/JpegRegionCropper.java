/*
 * Turns an image holding JPEG bytes into a bitmap image of just its crop region. apply decodes
 * only that region with BitmapRegionDecoder. It then builds a new ProcessableImage whose crop rect
 * covers the whole bitmap and whose sensor-to-buffer transform is adjusted by the old crop rect.
 * The EXIF data, format, and capture result are carried over.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Rect;

import androidx.annotation.NonNull;
import androidx.camera.core.ImageCaptureException;

import java.io.IOException;
import java.util.Objects;

public final class JpegRegionCropper
        implements ThrowingFunction<ProcessableImage<byte[]>,
                ProcessableImage<Bitmap>> {

    @NonNull
    @Override
    public ProcessableImage<Bitmap> apply(@NonNull ProcessableImage<byte[]> input)
            throws ImageCaptureException {
        Rect cropRect = input.getCropRect();
        // Decode the cropped region.
        Bitmap cropped = decodeRegion(input.getData(), cropRect);
        // requireNonNull throws if the EXIF data is null. Because the bitmap is already cropped,
        // the new crop rect starts at 0,0: a cropRect of (100,50,740,530) gives a 640x480 bitmap
        // and a crop rect of (0,0,640,480). The transform goes through
        // GeometryUtils.translateMatrix with cropRect because the buffer origin has moved to the
        // crop corner.
        return ProcessableImage.ofBitmap(cropped,
                Objects.requireNonNull(input.getExifData()),
                new Rect(0, 0, cropped.getWidth(),
                        cropped.getHeight()),
                input.getFormat(),
                GeometryUtils.translateMatrix(input.getSensorToBufferTransform(),
                        cropRect),
                input.getCaptureResult());
    }

    @NonNull
    public final Bitmap decodeRegion(byte[] bytes, Rect cropRect)
            throws ImageCaptureException {
        BitmapRegionDecoder regionDecoder;
        try {
            // Uses the whole array from offset 0, with isShareable set to false.
            regionDecoder = BitmapRegionDecoder.newInstance(bytes, 0,
                    bytes.length, false);
        } catch (IOException e) {
            // A decoder that cannot be created becomes an ImageCaptureException with code 1,
            // keeping the IOException as its cause.
            throw new ImageCaptureException(1, "Failed to decode JPEG.",
                    e);
        }

        // Decodes only cropRect with default BitmapFactory options.
        return regionDecoder.decodeRegion(cropRect, new BitmapFactory.Options());
    }
}
