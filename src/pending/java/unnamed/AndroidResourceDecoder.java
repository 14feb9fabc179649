/*
 * Converts android.resource URIs into bitmaps in two steps. The DrawableLoader first loads the
 * drawable at the requested size. DrawableBitmapConverter then renders it into a bitmap, using the
 * bitmap pool.
 */
package unnamed;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

public class AndroidResourceDecoder implements Converter<Uri, Bitmap> {
   public final DrawableLoader drawableLoader;
   public final BitmapStore bitmapPool;

   @Override
   public boolean handles(Uri uri, Options2 options) {
      // Calling equals on the constant avoids a NullPointerException when the URI has no scheme,
      // in which case it simply returns false.
      return ContentResolver.SCHEME_ANDROID_RESOURCE.equals(uri.getScheme());
   }

   @Override
   public ResourceHandle<Bitmap> decode(Uri uri, int width, int height, Options2 options) {
      ResourceHandle<Drawable> drawableResource = this.drawableLoader.load(uri, width, height, options);
      ResourceHandle<Bitmap> result;
      // A null drawable result passes through as null, with no conversion attempted.
      if (drawableResource == null) {
         result = null;
      } else {
         Drawable drawable = drawableResource.get();
         result = DrawableBitmapConverter.convert(this.bitmapPool, drawable, width, height);
      }

      return result;
   }

   public AndroidResourceDecoder(DrawableLoader drawableLoader, BitmapStore bitmapPool) {
      this.drawableLoader = drawableLoader;
      this.bitmapPool = bitmapPool;
   }
}
