/*
 * Turns a capture request's image into a ProcessableImage by one of two paths. apply reads EXIF
 * from JPEG frames, then asks RecordingSession.quirks whether EXIF is required for this image. If
 * it is, buildRotated rebuilds size, crop rectangle and sensor transform for the part of the
 * requested rotation that EXIF does not already record. Otherwise buildDirect passes the request's
 * crop, rotation and transform through unchanged. Both paths attach capture metadata pulled from
 * the image info, and the static geometry helpers serve the rotated path.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Size;

import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.internal.utils.ImageUtil;

import java.io.IOException;
import java.nio.Buffer;

public final class CaptureProcessor
        implements ThrowingFunction<ImageProcessingStage.ProcessingRequest, ProcessableImage<ImageProxy>> {

    /**
     * Maps the rectangle through the matrix, sorts it so left is at most right and top at most
     * bottom even after a rotation flips edges, then rounds to integer pixels.
     */
    public static Rect transformRect(Rect input, Matrix transform) {
        RectF temp = new RectF(input);
        transform.mapRect(temp);
        temp.sort();
        Rect output = new Rect();
        temp.round(output);
        return output;
    }

    /**
     * Images whose info is not MetadataImageInfo get an empty CaptureMetadata rather than null.
     */
    public static CaptureMetadata extractMetadata(ImageProxy image) {
        if (image.getImageInfo() instanceof MetadataImageInfo) {
            MetadataImageInfo info = (MetadataImageInfo) image.getImageInfo();
            return info.getCaptureMetadata();
        } else {
            return CaptureMetadata.EmptyCaptureInfo.empty();
        }
    }

    /**
     * jpegExifInfo is null here for non-JPEG frames, since apply only parses EXIF for JPEG
     * formats.
     */
    public static ProcessableImage<ImageProxy> buildDirect(
            ProcessingInfo info, ExifData jpegExifInfo, ImageProxy source) {
        return ProcessableImage.ofImageProxy(
                source,
                jpegExifInfo,
                info.getCropRect(),
                info.getRotationDegrees(),
                info.getSensorToBufferTransform(),
                extractMetadata(source));
    }

    /**
     * Swaps width and height when the normalized rotation is a quarter turn: 90 degrees on 640x480
     * gives 480x640.
     */
    public static Size orientSize(int rotationDegrees, Size source) {
        return RotationTransforms.isQuarterTurn(RotationTransforms.normalizeDegrees(rotationDegrees))
                ? new Size(source.getHeight(), source.getWidth()) : source;
    }

    public static ProcessableImage<ImageProxy> buildRotated(
            ProcessingInfo info, ExifData jpegExifInfo, ImageProxy source) {
        Size inputSize = new Size(source.getWidth(), source.getHeight());
        // Only the rotation EXIF does not already record is applied: a request for 90 with EXIF at
        // 90 leaves 0, so the size and crop keep their orientation.
        int totalRotation = info.getRotationDegrees() - jpegExifInfo.getRotationDegrees();
        Size rotatedSize = orientSize(totalRotation, inputSize);
        Matrix rotationMatrix = RotationTransforms.createMatrixNoFlip(
                new RectF(0, 0, inputSize.getWidth(), inputSize.getHeight()),
                new RectF(0, 0, rotatedSize.getWidth(), rotatedSize.getHeight()),
                totalRotation);
        return ProcessableImage.create(
                source,
                jpegExifInfo,
                rotatedSize,
                transformRect(info.getCropRect(), rotationMatrix),
                jpegExifInfo.getRotationDegrees(),
                concatMatrix(info.getSensorToBufferTransform(), rotationMatrix),
                extractMetadata(source));
    }

    /**
     * Copies a before concatenating, so a is left unchanged; postConcat makes b apply after a, so
     * sensor coordinates go to the old buffer first, then to the rotated one.
     */
    public static Matrix concatMatrix(Matrix a, Matrix b) {
        Matrix merged = new Matrix(a);
        merged.postConcat(b);
        return merged;
    }

    @Override
    public ProcessableImage<ImageProxy> apply(ImageProcessingStage.ProcessingRequest request) throws ImageCaptureException {
        ImageProxy image = request.getImage();
        ProcessingInfo info = request.getInfo();
        ExifData jpegExifInfo = null;
        // Non-JPEG frames skip EXIF parsing entirely and leave jpegExifInfo null.
        if (ImageUtil.isJpegFormats(image.getFormat())) {
            try {
                // The first plane's buffer is rewound after parsing, so whoever reads the JPEG
                // bytes next starts at the beginning.
                jpegExifInfo = ExifData.fromImageProxy(image);
                ((Buffer) image.getPlanes()[0].getBuffer()).rewind();
            } catch (IOException e) {
                // A parse failure is rethrown as an ImageCaptureException with code 1, keeping the
                // IOException as its cause.
                throw new ImageCaptureException(1, "Failed to extract EXIF data.", e);
            }
        }
        if (RecordingSession.quirks.isExifRequired(image)) {
            // Throws if the quirk demands EXIF but the frame was not JPEG or yielded no EXIF.
            Intrinsics.checkNotNull(jpegExifInfo, "JPEG image must have exif.");
            return buildRotated(info, jpegExifInfo, image);
        }
        return buildDirect(info, jpegExifInfo, image);
    }
}
