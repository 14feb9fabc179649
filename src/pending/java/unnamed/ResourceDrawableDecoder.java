package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import java.io.IOException;
import com.bumptech.glide.util.Preconditions;
import com.bumptech.glide.load.engine.Resource;

/**
 * Decodes {@link android.graphics.drawable.BitmapDrawable}s from resource {@link
 * android.graphics.Bitmap}s.
 *
 * @param <DataType> The type of data that the resource Bitmap was decoded from.
 */
public class ResourceDrawableDecoder<DataType> implements Converter<DataType, BitmapDrawable> {
  public final Resources resources;
  public final Converter<DataType, Bitmap> bitmapDecoder;

  /**
   * Construct the decoder with the given {@link Resources} and {@link
   * Converter}<{@link Bitmap}>.
   *
   * @param resources The resources to create the new {@link BitmapDrawable} from.
   * @param bitmapDecoder A resource decoder that can decode {@link Bitmap}s.
   */
  public ResourceDrawableDecoder(Resources resources, Converter<DataType, Bitmap> bitmapDecoder) {
    this.resources = Preconditions.checkNotNull(resources);
    this.bitmapDecoder = Preconditions.checkNotNull(bitmapDecoder);
  }

  @Override
  public boolean handles(DataType source, Options2 options) throws IOException {
    // Defers fully to the bitmap decoder, so this handles exactly the sources that decoder
    // accepts.
    return bitmapDecoder.handles(source, options);
  }

  @Override
  public Resource<BitmapDrawable> decode(DataType source, int width, int height, Options2 options)
      throws IOException {
    // Width, height and options pass through unchanged, and any IOException from the bitmap
    // decoder propagates to the caller.
    Resource<Bitmap> bitmapResource = bitmapDecoder.decode(source, width, height, options);
    // The Resources given at construction are used to build the drawable around the decoded bitmap
    // resource.
    return BitmapDrawableResource.obtain(resources, bitmapResource);
  }
}
