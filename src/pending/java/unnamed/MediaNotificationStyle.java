/*
 * Notification style that sets a media style on the builder, applying compact action indices and a
 * media session token. From API 34 it first passes the title, small icon, content intent and
 * cancel-button flag through MediaNotificationHelper.applyRemotePlayback. Older versions use only
 * the actions and the token. Both content view methods return null, so the style supplies no
 * custom RemoteViews.
 */
package unnamed;

import androidx.core.app.NotificationCompat;
import android.app.PendingIntent;
import android.os.Build;
import android.support.v4.media.session.MediaSessionCompat;
import android.widget.RemoteViews;

public class MediaNotificationStyle extends NotificationCompat.Style {
   public int[] compactActions = null;
   public MediaSessionCompat.Token token;
   public boolean showCancelButton = false;
   public PendingIntent contentIntent;
   public int smallIconId;
   public CharSequence title;

   @Override
   public void apply(NotificationBuilderProvider builderProvider) {
      if (Build.VERSION.SDK_INT >= 34) {
         MediaStyleHelper.setStyle(builderProvider.createBuilder(), MediaStyleHelper.applyToStyle(MediaNotificationHelper.applyRemotePlayback(MediaStyleHelper.createMediaStyle(), this.title, this.smallIconId, this.contentIntent, this.showCancelButton), this.compactActions, this.token));
      } else {
         MediaStyleHelper.setStyle(builderProvider.createBuilder(), MediaStyleHelper.applyToStyle(MediaStyleHelper.createMediaStyle(), this.compactActions, this.token));
      }

   }

   @Override
   public RemoteViews makeContentView(NotificationBuilderProvider builderProvider) {
      return null;
   }

   @Override
   public RemoteViews makeBigContentView(NotificationBuilderProvider builderProvider) {
      return null;
   }
}
