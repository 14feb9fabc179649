/*
 * Shows Android toasts through one lazily created shared instance and suppresses repeats of the
 * same message within a time window. display does the work: it decides whether to show, picks the
 * toast length, and records the message and the time it was shown. show and showWithOptions
 * forward to it with fixed flags. Throttled calls use a 60-second window instead of 10 seconds,
 * are held back while paused, and mark the message as active, so setSuspended can replay it on
 * resume and getActiveMessage can return it.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;
import pl.galnovex.common.util.PrefKeys;

public class ToastThrottle {
   public static final String TAG = PrefKeys.classTag(ToastThrottle.class);
   public boolean paused;
   public String lastMessage;
   public long lastShownTime;
   public boolean enabled;
   public static volatile ToastThrottle instance;
   public Class lastClass;

   /**
    * Double-checked locking: the volatile field lets threads that skip the lock see a fully built
    * instance.
    */
   public static ToastThrottle getInstance() {
      if (instance != null)
         return instance;
      synchronized (ToastThrottle.class) {
         if (instance == null)
            instance = new ToastThrottle();
      }
      return instance;
   }

   public void setSuspended(Context context, boolean suspended) {
      paused = suspended;
      if (!suspended) {
         if (enabled) {
            // Zeroing the time lets the replayed message pass the repeat window even if it was
            // shown moments ago.
            lastShownTime = 0;
            showWithOptions(context, lastMessage, true, true, true);
         }
      }
   }

   public final int getDuration(boolean throttled) {
      return throttled ? 60000 : 10000;
   }

   public void reset() {
      lastMessage = null;
      lastShownTime = 0;
      enabled = false;
   }

   public void recordMessage(String message) {
      lastMessage = message;
      lastShownTime = System.currentTimeMillis();
   }

   public String getActiveMessage() {
      return enabled ? lastMessage : null;
   }

   public void show(Context context, String message, boolean shortDuration) {
      showWithOptions(context, message, shortDuration, false, true);
   }

   public void showWithOptions(Context context, String message, boolean shortDuration, boolean throttled, boolean pauseOnTouch) {
      display(context, message, shortDuration, throttled, pauseOnTouch, null, false, false);
   }

   public void display(Context context, String message, boolean shortDuration, boolean throttled, boolean pauseOnTouch, Class clazz, boolean allowDuplicate, boolean showOnce) {
      // This is set before the empty check, so an empty throttled call still marks the previous
      // message as active.
      enabled = throttled;
      if (TextUtils.isEmpty(message))
         return;

      // Example: the same message shown 30 seconds ago is shown again when not throttled (30000 >
      // 10000) but is suppressed when throttled (30000 < 60000).
      boolean shouldShow = showOnce || !message.equals(lastMessage) || System.currentTimeMillis() - lastShownTime > getDuration(throttled);
      // A repeat inside the window still shows if a different non-null class is passed than the
      // one remembered.
      if (!shouldShow && lastClass != null && clazz != null && !lastClass.equals(clazz)) {
         shouldShow = true;
      }

      if (clazz != null)
         lastClass = clazz;

      // Throttled messages are held back while paused
      boolean show = shouldShow;
      if (throttled) {
         shouldShow = show && !paused;
      }

      if (shouldShow) {
         // Messages over 40 characters always get the long length, whatever shortDuration says.
         int duration = message.length() > 40 ? Toast.LENGTH_LONG : (shortDuration ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG);
         Toast.makeText(context, message, duration).show();
         recordMessage(message);
      } else if (allowDuplicate) {
         recordMessage(message);
      }
   }
}
