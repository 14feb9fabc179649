package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

/**
 * Colour state lists and drawables are resolved through different helpers.
 */
public final class ResourceHelper {
   public static ColorStateList getColorStateList(Context context, int id) {
      return ActivityCompatBase.getColorStateList(context, id);
   }

   public static Drawable getDrawable(Context context, int id) {
      return ResourceManager.getInstance().getDrawable(context, id);
   }
}
