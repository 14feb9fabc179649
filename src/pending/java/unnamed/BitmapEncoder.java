/*
 * Encodes a Bitmap resource into compressed bytes held in memory, using JPEG at quality 100 unless
 * a format and quality are given.
 */
package unnamed;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import com.bumptech.glide.load.engine.Resource;

public class BitmapEncoder implements Transformer2<Bitmap, byte[]> {
  public final Bitmap.CompressFormat compressFormat;
  public final int quality;

  public BitmapEncoder() {
    this(Bitmap.CompressFormat.JPEG, 100);
  }

  public BitmapEncoder(Bitmap.CompressFormat format, int quality) {
    this.compressFormat = format;
    this.quality = quality;
  }

  @Override
  public Resource<byte[]> encode(Resource<Bitmap> source, Options2 options) {
    ByteArrayOutputStream stream = new ByteArrayOutputStream();
    // Android ignores the quality value for lossless formats such as PNG.
    source.get().compress(compressFormat, quality, stream);
    // The source is recycled after compressing, so callers must not use it afterwards. The bytes
    // come back as a new ByteArrayResource.
    source.recycle();
    return new ByteArrayResource(stream.toByteArray());
  }
}
