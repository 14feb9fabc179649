/*
 * Static helpers around the framework Notification.MediaStyle: applyToStyle takes a
 * support-library session token, unwraps it to the platform MediaSession.Token, and sets it
 * together with the compact-view action indices on the style, skipping whichever argument is null.
 */
package unnamed;

import android.app.Notification;
import android.media.session.MediaSession;
import android.support.v4.media.session.MediaSessionCompat;

public class MediaStyleHelper {
    public static void setStyle(Notification.Builder builder, Notification.MediaStyle style) {
        builder.setStyle(style);
    }

    public static Notification.MediaStyle createMediaStyle() {
        return new Notification.MediaStyle();
    }

    public static Notification.MediaStyle applyToStyle(Notification.MediaStyle style, int[] actionArray, MediaSessionCompat.Token token) {
        if (actionArray != null) {
            setCompactActions(style, actionArray);
        }

        if (token != null) {
            // The cast needs the compat token to wrap a framework MediaSession.Token; any other
            // wrapped object throws ClassCastException.
            MediaSession.Token mediaToken = (MediaSession.Token) token.getToken();
            setMediaSession(style, mediaToken);
        }

        return style;
    }

    public static void setCompactActions(Notification.MediaStyle style, int... actions) {
        style.setShowActionsInCompactView(actions);
    }

    public static void setMediaSession(Notification.MediaStyle style, MediaSession.Token mediaToken) {
        style.setMediaSession(mediaToken);
    }
}
