package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

/**
 * Colour state lists and drawables, resolved by AppCompat (vector and tinted drawables included).
 */
public final class ResourceHelper {
   public static ColorStateList getColorStateList(Context context, int id) {
      return AppCompatResources.getColorStateList(context, id);
   }

   public static Drawable getDrawable(Context context, int id) {
      return AppCompatResources.getDrawable(context, id);
   }
}
