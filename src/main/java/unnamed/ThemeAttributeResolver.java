/*
 * Resolves a theme attribute through the context's current theme and returns its raw data, or a
 * caller-given fallback when the attribute does not resolve.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import kotlin.jvm.internal.Intrinsics;

public final class ThemeAttributeResolver {
   public static final ThemeAttributeResolver INSTANCE = new ThemeAttributeResolver();

   public final int getThemeAttr(Context context, int attrId) {
      Intrinsics.checkNotNull(context, "context");
      // Uses 0 as the fallback, so an unresolved attribute looks the same as one whose data is 0.
      return resolveThemeAttr(context, attrId, 0);
   }

   public final int resolveThemeAttr(Context context, int attrId, int defaultValue) {
      Intrinsics.checkNotNull(context, "context");
      TypedValue typedValue = new TypedValue();
      Resources.Theme theme = context.getTheme();
      // Passing true follows attribute references to the final value before data is read.
      boolean resolved = theme.resolveAttribute(attrId, typedValue, true);
      return resolved ? typedValue.data : defaultValue;
   }
}
