/*
 * Contract for code that creates a Notification.Builder; each implementation decides how it is
 * configured.
 */
package unnamed;

import android.app.Notification;

public interface NotificationBuilderProvider {
  Notification.Builder createBuilder();
}
