/*
 * Returns the NotificationManager's currently active notifications as a Parcelable array.
 */
package unnamed;

import android.app.NotificationManager;
import android.os.Parcelable;

public class NotificationHelper3 {
   public static Parcelable[] getActiveNotifications(NotificationManager manager) {
      return manager.getActiveNotifications();
   }
}
