/*
 * Static helper that sets a Drawable as an ImageView's content.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class ImageViews {
  public static void setImage(ImageView imageView, Drawable svgDrawable) {
    imageView.setImageDrawable(svgDrawable);
  }
}
