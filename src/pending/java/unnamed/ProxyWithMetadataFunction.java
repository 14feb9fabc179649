/*
 * Turns a ProcessableImage holding an ImageProxy into an ImageWithMetadata. The metadata combines
 * the image's own tag bundle, timestamp and rotation with the wrapper's format and
 * sensor-to-buffer transform, and the result carries the wrapper's size and crop rect.
 */
package unnamed;

import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.ImageProxy;

public class ProxyWithMetadataFunction implements ThrowingFunction<ProcessableImage<ImageProxy>, ImageProxy> {

    @Override
    public ImageProxy apply(ProcessableImage<ImageProxy> processableImage) throws ImageCaptureException {
        ImageProxy image = processableImage.getData();
        ValueSource2 metadata =
                MatrixTransform.create(
                        image.getImageInfo().getTagBundle(),
                        image.getImageInfo().getTimestamp(),
                        processableImage.getFormat(),
                        processableImage.getSensorToBufferTransform(),
                        image.getImageInfo().getRotationDegrees());
        ImageProxy imageWithMetadata = new ImageWithMetadata(image, processableImage.getSize(),
                metadata);
        // The crop rect comes from the ProcessableImage, not from the underlying image, and is
        // applied after wrapping.
        imageWithMetadata.setCropRect(processableImage.getCropRect());
        return imageWithMetadata;
    }
}
