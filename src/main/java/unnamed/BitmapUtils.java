package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import androidx.core.util.Pair;
import androidx.exifinterface.media.ExifInterface;

import com.google.common.io.ByteStreams;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Avatar pictures: decoding a photo with its EXIF orientation, turning it upright and cutting the
 * round avatar.
 */
public final class BitmapUtils {

    /** Decodes the stream; the bitmap is null when it holds no image. */
    public static Pair<Bitmap, ImageInfo> decode(InputStream stream) throws IOException {
        final byte[] bytes = ByteStreams.toByteArray(stream);
        final Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        final ImageInfo info = ImageInfo.of(new ExifInterface(new ByteArrayInputStream(bytes)));
        if (bitmap == null) {
            throw new IOException("not an image");
        }
        return new Pair<>(bitmap, info);
    }

    /** The bitmap turned and mirrored as its EXIF data says. */
    public static Bitmap apply(Bitmap bitmap, ImageInfo info) {
        if (info.rotation == 0 && !info.flipped) {
            return bitmap;
        }
        final Matrix matrix = new Matrix();
        if (info.flipped) {
            matrix.postScale(-1, 1);
        }
        matrix.postRotate(info.rotation);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /** The round avatar cut from the middle of the bitmap. */
    public static Bitmap process(Bitmap bitmap) {
        final int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
        final Bitmap out = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(out);
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, (size - bitmap.getWidth()) / 2f, (size - bitmap.getHeight()) / 2f, paint);
        return out;
    }
}
