/*
 * Turns a processed camera image into a bitmap. apply() passes the input through the wrapped
 * processor and converts the returned image's planes into a bitmap of the same width and height.
 * It then wraps that bitmap with the input's metadata.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.internal.utils.ImageUtil;

import java.util.Objects;

public class CaptureToBitmapProcessor implements ThrowingFunction<ProcessableImage<Bitmap>, ProcessableImage<Bitmap>> {

    public final ProcessorWrapper imageCapture;

    public CaptureToBitmapProcessor(ProcessorWrapper imageCapture) {
        this.imageCapture = imageCapture;
    }

    @Override
    public ProcessableImage<Bitmap> apply(final ProcessableImage<Bitmap> processableImage) throws ImageCaptureException {
        final androidx.camera.core.ImageProxy image = imageCapture.process(new CameraRequest(new ImageWrapper(processableImage),
                1)).get();
        // A null result from the processor ends in NullPointerException rather than a bitmap.
        Objects.requireNonNull(image);
        final Bitmap bitmap = ImageUtil.createBitmapFromPlane(image.getPlanes(), image.getWidth(), image.getHeight());
        // Only the pixels come from the processed image; every other field is copied from the
        // input, and missing exif data throws.
        return ProcessableImage.ofBitmap(
                bitmap,
                Objects.requireNonNull(processableImage.getExifData()),
                processableImage.getCropRect(),
                processableImage.getFormat(),
                processableImage.getSensorToBufferTransform(),
                processableImage.getCaptureResult());

    }
}
