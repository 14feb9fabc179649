/*
 * Adds FLAG_IMMUTABLE to the flags when the intent is not mutable, and FLAG_MUTABLE only on
 * Android 12 or later. Older releases get the flags unchanged, so flags 0 with mutable false give
 * FLAG_IMMUTABLE.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

public final class PendingIntentFlags {
  public static PendingIntent getActivity(
      Context context, int requestCode, Intent intent, int flags, boolean mutable) {
    return PendingIntent.getActivity(
        context, requestCode, intent, getFlags(mutable, flags));
  }

  public static int getFlags(boolean mutable, int flags) {
    if (!mutable) {
      return flags | PendingIntent.FLAG_IMMUTABLE;
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
      return flags | PendingIntent.FLAG_MUTABLE;
    } else {
      return flags;
    }
  }
}
