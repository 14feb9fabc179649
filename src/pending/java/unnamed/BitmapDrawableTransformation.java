/*
 * Adapts a Glide Bitmap transformation so it can run on Drawable resources. transform turns the
 * drawable into a Bitmap resource using the Glide bitmap pool, runs the wrapped transformation,
 * and wraps any new bitmap back into a drawable resource. If the drawable cannot be converted,
 * isRequired decides between passing the input through and throwing. Equality, hash and cache
 * digest all delegate to the wrapped transformation, so two instances that differ only in
 * isRequired count as equal.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.security.MessageDigest;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.Transformation;

/**
 * A transformation that wraps an existing {@link Bitmap} {@link Transformation} and applies it to a
 * {@link Drawable}.
 */
public class BitmapDrawableTransformation implements Transformation<Drawable> {

  public final Transformation<Bitmap> bitmapTransformation;
  public final boolean isRequired;

  public BitmapDrawableTransformation(
      Transformation<Bitmap> bitmapTransformation, boolean isRequired) {
    this.bitmapTransformation = bitmapTransformation;
    this.isRequired = isRequired;
  }

  /**
   * Returns this transformation cast as a {@link BitmapDrawable} {@link Transformation}.
   */
  public Transformation<BitmapDrawable> asBitmapDrawable() {
    // The double cast through a wildcard skips generic checking; it is unchecked and works because
    // a BitmapDrawable is a Drawable.
    return (Transformation<BitmapDrawable>) (Transformation<?>) this;
  }

  @Override
  public Resource<Drawable> transform(Context context, Resource<Drawable> resource, int outWidth, int outHeight) {
    BitmapPool bitmapPool = com.bumptech.glide.Glide.get(context).getBitmapPool();
    Drawable drawable = resource.get();
    Resource<Bitmap> bitmapResource = BitmapConverter.toBitmap(bitmapPool, drawable, outWidth, outHeight);
    if (bitmapResource != null) {
      Resource<Bitmap> transformedBitmapResource = bitmapTransformation.transform(context, bitmapResource, outWidth, outHeight);
      // If the wrapped transformation hands back the same bitmap resource, nothing changed, so the
      // original drawable resource is returned rather than rewrapped.
      if (!transformedBitmapResource.equals(bitmapResource)) {
        return toDrawableResource(context, transformedBitmapResource);
      } else {
        // The intermediate bitmap is released because the caller receives the original drawable,
        // not this bitmap.
        transformedBitmapResource.recycle();
        return resource;
      }
    } else if (!isRequired) {
      return resource;
    } else {
      throw new IllegalArgumentException("Unable to convert " + drawable + " to a Bitmap");
    }
  }

  @Override
  public boolean equals(Object obj) {
    if (obj instanceof BitmapDrawableTransformation) {
      BitmapDrawableTransformation that = (BitmapDrawableTransformation) obj;
      return bitmapTransformation.equals(that.bitmapTransformation);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return bitmapTransformation.hashCode();
  }

  @Override
  public void updateDigest(MessageDigest messageDigest) {
    bitmapTransformation.updateDigest(messageDigest);
  }

  public final Resource<Drawable> toDrawableResource(Context context, Resource<Bitmap> resource) {
    return (Resource<Drawable>) (Resource<?>)
        LazyBitmapDrawableResource.obtain(context.getResources(), resource);
  }
}
