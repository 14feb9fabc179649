/*
 * Encodes a bitmap image as JPEG bytes at a requested quality. The bytes are wrapped as a new
 * image that keeps the source's Exif data, size, crop, format, sensor transform and capture
 * result. getFormatFlags tags the output as JPEG_R when the bitmap has a gain map and as JPEG
 * otherwise.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.os.Build;

import androidx.camera.core.ImageCaptureException;

import java.io.ByteArrayOutputStream;
import java.util.Objects;

public class JpegConverter implements ThrowingFunction<JpegConverter.Request, ProcessableImage<byte[]>> {

    public abstract static class Request {
        public static Request create(ProcessableImage<Bitmap> srcImage, int jpegQuality) {
            return new JpegBitmapPacket(srcImage, jpegQuality);
        }

        public abstract ProcessableImage<Bitmap> getImage();

        public abstract int getJpegQuality();
    }

    @Override
    public ProcessableImage<byte[]> apply(Request request) throws ImageCaptureException {
        ProcessableImage<Bitmap> srcImage = request.getImage();
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // Bitmap.compress takes a quality from 0 to 100. The whole encoded image is buffered in
        // memory before it is copied out.
        srcImage.getData()
                .compress(Bitmap.CompressFormat.JPEG, request.getJpegQuality(), stream);
        byte[] bytes = stream.toByteArray();

        // Exif data is required. A source without it makes requireNonNull throw
        // NullPointerException.
        return ProcessableImage.ofByteArray(bytes,
                Objects.requireNonNull(srcImage.getExifData()),
                getFormatFlags(srcImage.getData()),
                srcImage.getSize(), srcImage.getCropRect(), srcImage.getFormat(),
                srcImage.getSensorToBufferTransform(),
                srcImage.getCaptureResult());
    }

    public static int getFormatFlags(Bitmap bitmap) {
        // The version check comes first and && short-circuits, so hasGainmap, which only exists
        // from API 34, is never called on older devices.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE
                && GainmapUtils.hasGainmap(bitmap)) {
            return ImageFormat.JPEG_R;
        } else {
            return ImageFormat.JPEG;
        }
    }

    public static class GainmapUtils {
        public static boolean hasGainmap(Bitmap bitmap) {
            return bitmap.hasGainmap();
        }
    }

}
