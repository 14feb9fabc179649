/*
 * Runs a foreground service that shows a draggable overlay bubble for a received message, with or
 * without a notification. start2 stores the notification in a static field and starts the service
 * with the message, analytics data and a bubble flag. onStartCommand goes foreground and calls
 * showMessage, which rebuilds the bubble, positions it, loads pictures on background threads and
 * prepares a PendingIntent routed through BroadcastReceiverAnalytics. Taps go to
 * ConfigChangeDispatcher, while sendPendingAction fires the prepared intent and dismisses. The
 * shared ConfigChangeDispatcher instance is attached and fed positions while a bubble is shown,
 * and is persisted, cleared, detached and reset in removeBubble, which showMessage calls first.
 */
package com.belmenix.bubble;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.belmenix.bubble.views.DragView;
import com.belmenix.cmg.ActivityDialog;
import androidx.core.content.ContextCompat;

import com.belmenix.cmg.analytics.Analytics;
import com.belmenix.cmg.analytics.BroadcastReceiverAnalytics;
import com.belmenix.cmg.model.CmgResponse;

import pl.galnovex.automapa.R;

import unnamed.ActionIntents;
import unnamed.CmgLog;
import unnamed.CmgReporter;
import unnamed.CmgStatus;
import unnamed.CmgUtils;
import unnamed.ConfigChangeDispatcher;
import unnamed.OverlayWindowType;
import unnamed.PendingIntentFlags2;
import unnamed.ResponseRegistry;

public class ServiceBubble extends Service implements DragView.BubbleActionListener, ConfigChangeDispatcher.Listener {
   public WindowManager windowManager;
   public NotificationManager notificationManager;
   public DragView bubbleView;

   /**
    * Static so start2 can hand the notification over before onStartCommand runs; dismiss(false)
    * reposts and clears it, and onDestroy clears it too.
    */
   public static Notification notification;

   public String messageId;
   public String messageType;

   /**
    * Left null until showMessage finds a deliverable target; while null, sendPendingAction does
    * nothing.
    */
   public PendingIntent pendingAction = null;

   @Override
   public IBinder onBind(Intent intent) {
      // Started-only service; binding returns no interface.
      return null;
   }

   @Override
   public int onStartCommand(Intent intent, int flags, int startId) {
      // The system passes a null intent when it recreates this sticky service, and then nothing is
      // shown.
      if (intent != null) {
         final CmgResponse message = (CmgResponse) intent.getSerializableExtra("ARG_MESSAGE");
         final Analytics.AnalyticsData analyticsData = (Analytics.AnalyticsData) intent.getSerializableExtra("ARG_ANALYTICS_DATA");
         Notification notification = ServiceBubble.notification;

         // When the extra is missing the bubble is shown.
         if (intent.getBooleanExtra("ARG_BUBBLE", true)) {
            // Since && binds tighter than ||, this is true when a non-skipped notification exists,
            // or on API 26 and later, or when the registry knows the message key; on API 26+
            // startForeground must follow startForegroundService promptly.
            if (notification != null && !CmgUtils.skipsNotification(message) || Build.VERSION.SDK_INT >= Build.VERSION_CODES.O || ResponseRegistry.find(message.registryKey) != null) {
               // The millisecond clock truncated to int serves as the notification ID.
               startForeground((int) System.currentTimeMillis(), notification);

               CmgReporter.report(CmgStatus.Stage.NOTIFICATION, CmgStatus.Code.INFO_DISPLAYED, "Notification and bubble has been displayed.");
            }
            // Runs even when the condition above was false, so the bubble can appear without a
            // foreground notification.
            showMessage(getApplicationContext(), message, analyticsData);
         } else {
            // Notification-only mode: no bubble view is created.
            startForeground((int) System.currentTimeMillis(), notification);
            CmgReporter.report(CmgStatus.Stage.NOTIFICATION, CmgStatus.Code.INFO_DISPLAYED, "Notification has been displayed.");
         }
      }

      // START_STICKY asks the system to recreate the service after it is killed, which leads to
      // the null-intent case above.
      return START_STICKY;
   }

   /**
    * Tears down any previous bubble before building the new one; if the view cannot be created or
    * attached, dismiss(false) leaves the notification as a plain one and stops the service.
    */
   public final void showMessage(Context context, final CmgResponse message, final Analytics.AnalyticsData analyticsData) {
      removeBubble();
      if (initViews() == false) {
         dismiss(false);
         return;
      }

      // Needs bubbleView from initViews, so it cannot move above that call.
      applyPosition(message.position);

      messageId = message.messageId;
      messageType = message.messageType;
      // Registers for dispatcher callbacks; removeBubble detaches this listener again.
      ConfigChangeDispatcher.getInstance(ServiceBubble.this).addListener(ServiceBubble.this);
      if (message.bigPicUrl != null) {
         new Thread(
               new Runnable() {
                  public void run() {
                     // Downloads on a worker thread because network access is not allowed on the
                     // main thread.
                     final byte[] imageBytes = CmgUtils.downloadBytes(message.bigPicUrl);

                     // Shows the image on the main thread after 1200 ms; messageId and messageType
                     // are read when the runnable runs, so they belong to whatever message is
                     // current then, and any exception from showBigImage is swallowed.
                     new Handler(Looper.getMainLooper()).postDelayed(
                           new Runnable() {
                              public void run() {
                                 try {
                                    ConfigChangeDispatcher.getInstance(ServiceBubble.this).showBigImage(imageBytes, ServiceBubble.this, getMessageId(ServiceBubble.this), getMessageType(ServiceBubble.this));
                                 } catch (Exception e) {
                                 }
                              }
                           }, 1200);
                  }
               }, "bigImageThread").start();
      } else {
         // Without a big picture the text content is shown at once.
         ConfigChangeDispatcher.getInstance(ServiceBubble.this).showText(ServiceBubble.this, messageId, messageType);
      }

      if (message.smallPicUrl != null) {
         new Thread(
               new Runnable() {
                  public void run() {
                     try {
                        final Bitmap bitmap = CmgUtils.loadBitmap(message.smallPicUrl);
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                           public void run() {
                              // removeBubble may have nulled bubbleView while the bitmap loaded,
                              // so the view is looked up again on the main thread.
                              if (bitmap != null && getBubbleView(ServiceBubble.this) != null) {
                                 getBubbleView(ServiceBubble.this).setImageBitmap(bitmap);
                              }
                           }
                        });
                     } catch (Exception e) {
                        e.printStackTrace();
                     }
                  }
               }, "imageThread").start();
      }

      if (message.statusPicId != null) {
         // Resolves a drawable by name in the app package; getIdentifier returns 0 when none
         // matches. This runs synchronously, so a small picture arriving later from the thread
         // above replaces it.
         int resId = context.getResources().getIdentifier(message.statusPicId.trim(), "drawable", context.getPackageName());
         if (resId > 0) {
            bubbleView.setImageResource(resId);
         } else {
            Log.e("n7.CMG.Config", "Small(status) icon res id not found");
         }
      }

      // With a dialog the target is ActivityDialog carrying the response; without one,
      // ActionIntents builds the target from the message.
      Intent activityIntent = new Intent(context, ActivityDialog.class);
      activityIntent.putExtra("cmg.response", message);
      if (message.dialog != null) {
         activityIntent.putExtra("analytics_data", analyticsData);
         String pathToJson = message.dialog.link;
         if (pathToJson != null) {
            CmgUtils.setDialogLink(context, pathToJson, activityIntent);
         } else {
            CmgLog.debug("n7.CMG.Config", "No dialog url in JSON file- setting simple dialog");
            // A time-based action makes this intent differ from earlier ActivityDialog intents
            // when intents are compared.
            activityIntent.setAction(System.currentTimeMillis() + "");
         }
      } else {
         activityIntent = ActionIntents.create(context, message);
      }

      // Only reached when ActionIntents.create returned null.
      if (activityIntent == null) {
         Log.e("n7.CMG.Config", "Intent not initialized, aborting.");
         return;
      }

      // The message travels a third time under a key supplied by BroadcastReceiverAnalytics.
      activityIntent.putExtra(BroadcastReceiverAnalytics.getResponseKey(context), message);

      // The SMS action is wrapped as "service" with no resolution check; any other intent is
      // wrapped as "activity" only if an activity resolves it, and otherwise pendingAction keeps
      // its current value.
      if (activityIntent.getAction() != null && activityIntent.getAction().equals("com.belmenix.cmg.sendSms")) {
         pendingAction = createAnalyticsPendingIntent(context, "service", activityIntent, analyticsData);
      } else if (canResolveActivity(activityIntent, context)) {
         if (message.dialog != null) {
            activityIntent.putExtra("response", message);
         }

         pendingAction = createAnalyticsPendingIntent(context, "activity", activityIntent, analyticsData);
      }

      if (message.soundUri != null) {
         Ringtone sound = null;
         // getRingtone returns null when the URI cannot be resolved; the sound plays once.
         sound = RingtoneManager.getRingtone(getApplicationContext(), Uri.parse(message.soundUri));
         if (sound != null) {
            sound.play();
         }
      }
   }

   public static boolean canResolveActivity(Intent intent, Context context) {
      // MATCH_DEFAULT_ONLY limits matches to activities in CATEGORY_DEFAULT, the ones
      // startActivity can reach with an implicit intent.
      boolean canStart = context.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null;
      return canStart;
   }

   @Override
   public void sendPendingAction() {
      // A failed send, such as a cancelled PendingIntent, is only logged, and the bubble is still
      // dismissed.
      if (pendingAction != null) {
         try {
            pendingAction.send();
         } catch (Exception e) {
            e.printStackTrace();
         }
         ServiceBubble.this.dismiss(true);
      }
   }

   /**
    * Wraps the target in a broadcast to BroadcastReceiverAnalytics, with type as the broadcast
    * action and the target and analytics data as extras. The time-based request code keeps each
    * PendingIntent apart from earlier ones, so an existing one with old extras is not returned.
    */
   public static PendingIntent createAnalyticsPendingIntent(Context context, String type, Intent intent, Analytics.AnalyticsData analyticsData) {
      Intent broadcastIntent = new Intent(context, BroadcastReceiverAnalytics.class);
      broadcastIntent.setAction(type);
      if (intent != null) {
         broadcastIntent.putExtra("intent", intent);
      }
      if (analyticsData != null) {
         broadcastIntent.putExtra("analytics_data", analyticsData);
      }

      PendingIntent pendingIntent = PendingIntent.getBroadcast(context, (int) System.currentTimeMillis(), broadcastIntent, PendingIntentFlags2.withMutabilityFlag(0));

      return pendingIntent;
   }

   /**
    * The notification must be stored before the start intent is sent, because onStartCommand reads
    * it from the static field.
    */
   public static void start2(Context context, CmgResponse response, Analytics.AnalyticsData analyticsData, Notification notification, boolean showBubble) {
      ServiceBubble.notification = notification;
      Intent serviceIntent = new Intent(context, ServiceBubble.class);

      serviceIntent.putExtra("ARG_MESSAGE", response);
      serviceIntent.putExtra("ARG_ANALYTICS_DATA", analyticsData);
      serviceIntent.putExtra("ARG_BUBBLE", showBubble);

      ContextCompat.startForegroundService(context, serviceIntent);
   }

   /**
    * stopForeground(true) removes the foreground notification; with removeNotification false the
    * same notification is posted again under ID 0 and the field is cleared so it is posted once.
    * The bubble is then removed and the service stopped.
    */
   public final void dismiss(boolean removeNotification) {
      stopForeground(true);
      if (removeNotification == false) {
         if (notificationManager != null && notification != null) {
            notificationManager.notify(0, notification);
            notification = null;
         }
      }
      removeBubble();
      stopSelf();
   }

   @Override
   public void onDismissed() {
      dismiss(true);
   }

   @Override
   public void onPositionChanged(boolean persist) {
      // DragView owns these params; it has already changed them during the drag.
      WindowManager.LayoutParams params = bubbleView.getWindowParams();
      // updateViewLayout throws for a view not attached to the window manager, hence the parent
      // check.
      if (bubbleView.getParent() != null)
         windowManager.updateViewLayout(bubbleView, params);

      ConfigChangeDispatcher.getInstance(ServiceBubble.this).updatePosition(params);

      // When persist is true the dispatcher also stores the position.
      if (persist) {
         ConfigChangeDispatcher.getInstance(ServiceBubble.this).persistPosition(ServiceBubble.this);
      }
   }

   @SuppressLint("InflateParams")
   public final boolean initViews() {
      // Services are fetched on every call, so dismiss can use notificationManager even when
      // canShow fails below.
      windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
      notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

      LayoutInflater inflater = LayoutInflater.from(this);

      bubbleView = (DragView) inflater.inflate(R.layout.cmg_bubble_view, null);
      bubbleView.setOnBubbleActionListener(this);

      // When this returns false the view is inflated and wired but never attached; removeBubble's
      // removeView error is then swallowed.
      if (!ConfigChangeDispatcher.getInstance(ServiceBubble.this).canShow()) {
         return false;
      }

      try {
         // Adding an overlay fails without SYSTEM_ALERT_WINDOW, so Throwable is caught and the
         // bubble is abandoned.
         windowManager.addView(bubbleView, bubbleView.getWindowParams());
      } catch (Throwable t) {
         Log.e("DragView", "Cannot add bubble view, required permission is missing! Please consult documentation for requesting SYSTEM_ALERT_WINDOW"
               + " permission.", t);
         return false;
      }

      // Full-screen overlay view; it is configured here but never attached to the window manager
      View bucket = new View(this);
      WindowManager.LayoutParams params = new WindowManager.LayoutParams(
            WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT,
            OverlayWindowType.getOverlayType(),
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
            PixelFormat.TRANSLUCENT);
      params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
      bucket.setLayoutParams(params);
      bucket.setVisibility(View.GONE);

      return true;
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      removeBubble();
      notification = null;
   }

   /**
    * A null position falls back to leftTop; unknown strings leave the params as DragView supplied
    * them.
    */
   public final void applyPosition(String posistion) {
      if (posistion == null) {
         posistion = "leftTop";
      }

      switch (posistion) {
         case "leftTop":
            movePosition(Edge.LEFT_TOP);
            break;
         case "leftMiddle":
            movePosition(Edge.LEFT_MIDDLE);
            break;
         case "leftDown":
            movePosition(Edge.LEFT_DOWN);
            break;
         case "rightTop":
            movePosition(Edge.RIGHT_TOP);
            break;
         case "rightMiddle":
            movePosition(Edge.RIGHT_MIDDLE);
            break;
         case "rightDown":
            movePosition(Edge.RIGHT_DOWN);
            break;
         default:
            break;
      }
   }

   public enum Edge {
      LEFT_TOP, LEFT_MIDDLE, LEFT_DOWN,
      RIGHT_TOP, RIGHT_MIDDLE, RIGHT_DOWN
   }

   @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
   public final void movePosition(Edge position) {
      // Edits the view's own params in place. Right-side cases place x 64 dp from the right edge
      // and down cases y 180 dp above the bottom: on a 1080x1920 display at density 3, RIGHT_DOWN
      // gives x = 1080 - 192 = 888 and y = 1920 - 540 = 1380. LEFT_TOP changes nothing.
      WindowManager.LayoutParams params = bubbleView.getWindowParams();

      Point size = new Point();
      windowManager.getDefaultDisplay().getSize(size);
      final float density = getResources().getDisplayMetrics().density;

      switch (position) {
         case LEFT_TOP:
            break;
         case LEFT_MIDDLE:
            params.y = size.y / 2;
            break;
         case LEFT_DOWN:
            params.y = (int) (size.y - (180 * density));
            break;
         case RIGHT_TOP:
            params.x = (int) (size.x - (64 * density));
            break;
         case RIGHT_MIDDLE:
            params.x = (int) (size.x - (64 * density));
            params.y = size.y / 2;
            break;
         case RIGHT_DOWN:
            params.x = (int) (size.x - (64 * density));
            params.y = (int) (size.y - (180 * density));
            break;
      }

      if (bubbleView.getParent() != null)
         windowManager.updateViewLayout(bubbleView, params);

      // The view receives the final params before the dispatcher is told.
      bubbleView.setInitialPosition(params);

      ConfigChangeDispatcher.getInstance(ServiceBubble.this).updatePosition(params);
   }

   @Override
   public void onTap() {
      // Passes the current message identity with the tap.
      ConfigChangeDispatcher.getInstance(ServiceBubble.this).onBubbleTapped(ServiceBubble.this, messageId, messageType);
   }

   /**
    * Works whether or not a view is attached, since removeView errors are swallowed. The position
    * is persisted before the dispatcher is cleared, detached and reset, so the last position
    * survives the teardown.
    */
   public final void removeBubble() {
      if (bubbleView != null && windowManager != null) {
         try {
            windowManager.removeView(bubbleView);
         } catch (Exception e) {
         }
      }

      ConfigChangeDispatcher.getInstance(ServiceBubble.this).persistPosition(ServiceBubble.this);
      ConfigChangeDispatcher.getInstance(ServiceBubble.this).clear();
      ConfigChangeDispatcher.getInstance(ServiceBubble.this).detach(ServiceBubble.this);
      ConfigChangeDispatcher.getInstance(ServiceBubble.this).reset();

      if (bubbleView != null) {
         // Unhooks the listener so the discarded view no longer calls back into this service.
         bubbleView.setOnBubbleActionListener(null);
      }

      bubbleView = null;
   }

   /**
    * Static accessors through which the background runnables in showMessage read the current
    * fields.
    */
   public static DragView getBubbleView(ServiceBubble serviceBubble) {
      return serviceBubble.bubbleView;
   }

   public static String getMessageId(ServiceBubble serviceBubble) {
      return serviceBubble.messageId;
   }

   public static String getMessageType(ServiceBubble serviceBubble) {
      return serviceBubble.messageType;
   }

}
