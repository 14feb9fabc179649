package unnamed;

import android.net.Uri;

import androidx.camera.core.ImageCaptureException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Objects;

/**
 * Saves an image to disk and returns the result pointing to the saved file.
 */
public class ImageSaveFunction
        implements ThrowingFunction<ImageSaveFunction.SaveRequest, CaptureCallbacks.OnCaptureSuccess> {

    /** Writes the trimmed image bytes to the given file. */
    public static void writeBytes(File file, byte[] bytes) throws ImageCaptureException {
        try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
            JpegTrimmer trimmer = new JpegTrimmer();
            int newLength = trimmer.getJpegLength(bytes);
            fileOutputStream.write(bytes, 0, newLength);
        } catch (IOException e) {
            throw new ImageCaptureException(1,
                    "Failed to write to temp file", e);
        }
    }

    /**
     * Writes the image to a file, applies its Exif data and returns the URI of the saved file.
     */
    @Override
    public CaptureCallbacks.OnCaptureSuccess apply(SaveRequest saveRequest)
            throws ImageCaptureException {
        ProcessableImage<byte[]> image = saveRequest.getImage();
        CaptureCallbacks.OnDiskCallback onDiskCallback = saveRequest.getOutput();
        File file = ImageFileUtils.createOutputFile(onDiskCallback);

        // Write image bytes, trimming the JPEG end.
        writeBytes(file, image.getData());

        // Apply Exif operations
        ExifData exifData = Objects.requireNonNull(image.getExifData());
        ImageFileUtils.writeExif(file, exifData, onDiskCallback, image.getFormat());

        Uri uri = ImageFileUtils.toUri(file, onDiskCallback);
        return new CaptureCallbacks.OnCaptureSuccess(uri, 256);
    }

    /** A request to save an image to disk. */
    public abstract static class SaveRequest {

        /** Creates a new save request. */
        public static SaveRequest create(ProcessableImage<byte[]> image,
                CaptureCallbacks.OnDiskCallback output) {
            return new SaveRequestImpl(image, output);
        }

        /** The underlying image. */
        public abstract ProcessableImage<byte[]> getImage();

        /** The descriptor for how to write the image. */
        public abstract CaptureCallbacks.OnDiskCallback getOutput();
    }
}
