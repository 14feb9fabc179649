package unnamed;

import android.app.Notification;
import android.content.Context;

import com.belmenix.bubble.ServiceBubble;
import com.belmenix.cmg.NotificationBuilder;
import com.belmenix.cmg.analytics.Analytics;
import com.belmenix.cmg.model.CmgResponse;

/**
 * Shows a message whose time has come: a "bubble" message as an overlay bubble with its
 * notification, any other as a notification.
 */
public final class CmgDispatcher {

    public static void dispatch(Context context, CmgResponse response, Analytics.AnalyticsData analyticsData) {
        Notification notification = NotificationBuilder.buildNotification(context, response, analyticsData);
        ResponseRegistry.register(response);
        // No notification (NOP, no SMS permission, no app for the action): no bubble either, as the bubble service
        // needs the notification to start in the foreground.
        if ("bubble".equalsIgnoreCase(response.messageType) && notification != null) {
            ServiceBubble.start2(context, response, analyticsData, notification, true);
        } else if (notification != null) {
            NotificationBuilder.showNotification(context, response, analyticsData, notification);
        }
    }
}
