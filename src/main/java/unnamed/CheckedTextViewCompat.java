/*
 * Static helpers that pass check-mark drawable, tint list and tint mode calls straight to the
 * CheckedTextView. The two tint setters go through the nested Api21 class, which calls the
 * platform setters directly.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.widget.CheckedTextView;

public final class CheckedTextViewCompat {
   /**
    * Returns whatever check-mark drawable the view currently holds, which may be null.
    */
   @Deprecated
   public static Drawable getCheckMarkDrawable(CheckedTextView view) {
      return view.getCheckMarkDrawable();
   }

   public static void setCheckMarkTintList(CheckedTextView view, ColorStateList colors) {
      CheckedTextViewCompat.Api21.setTintList(view, colors);
   }

   public static void setCheckMarkTintMode(CheckedTextView view, PorterDuff.Mode mode) {
      CheckedTextViewCompat.Api21.setTintMode(view, mode);
   }

   public static class Api21 {
      public static void setTintList(CheckedTextView view, ColorStateList colors) {
         view.setCheckMarkTintList(colors);
      }

      public static void setTintMode(CheckedTextView view, PorterDuff.Mode mode) {
         view.setCheckMarkTintMode(mode);
      }
   }
}
