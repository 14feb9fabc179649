/*
 * Starts a Service in the foreground using a version-dependent call. From API 34, and separately
 * from API 29, the typed overload receives the service type masked by a per-level bit mask. Below
 * API 29 the type is dropped and the two-argument startForeground is used.
 */
package unnamed;

import android.app.Notification;
import android.app.Service;
import android.os.Build;

public final class ServiceCompat {
   public static void startForeground(Service service, int id, Notification notification, int foregroundServiceType) {
      if(Build.VERSION.SDK_INT >= 34) {
         ServiceCompatApi34.startForeground(service, id, notification, foregroundServiceType);
      } else if(Build.VERSION.SDK_INT >= 29) {
         ServiceCompatApi29.startForeground(service, id, notification, foregroundServiceType);
      } else {
         service.startForeground(id, notification);
      }

   }

   public static class ServiceCompatApi29 {
      public static void startForeground(Service service, int id, Notification notification, int foregroundServiceType) {
         // Only 0 and -1 are passed through unmasked.
         if(foregroundServiceType != 0 && foregroundServiceType != -1) {
            // Example: 0x1234 & 0xff gives 0x34, so every bit above the low eight is cleared
            // before the platform sees it.
            service.startForeground(id, notification, foregroundServiceType & 0xff);
            return;
         }
         service.startForeground(id, notification, foregroundServiceType);
      }
   }

   public static class ServiceCompatApi34 {
      public static void startForeground(Service service, int id, Notification notification, int foregroundServiceType) {
         // Only 0 and -1 are passed through unmasked.
         if(foregroundServiceType != 0 && foregroundServiceType != -1) {
            // This mask keeps the low twelve bits and bit 30, so a wider set of type flags reaches
            // the platform than on API 29.
            service.startForeground(id, notification, foregroundServiceType & 0x40000fff);
            return;
         }
         service.startForeground(id, notification, foregroundServiceType);
      }
   }
}
