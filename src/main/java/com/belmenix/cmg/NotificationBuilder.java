/*
 * Turns a parsed push message (CmgResponse) into an Android notification. buildNotification is the
 * entry point. It drops NOP messages and SEND_SMS messages that lack the permission, fills a
 * NotificationCompat builder with icons, texts, colours and TV extras, and routes the tap through
 * createContentIntent and createContentPendingIntent. Those wrap the real target in broadcasts to
 * BroadcastReceiverAnalytics. applyNotificationStyle adds the expanded layout and buttons, built
 * by createButtonPendingIntent, createButtonIntent and createActionIntent in that order. Building
 * and posting are separate: callers pass the built result to showNotification, which does the
 * posting.
 */
package com.belmenix.cmg;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.belmenix.cmg.analytics.Analytics;
import com.belmenix.cmg.analytics.BroadcastReceiverAnalytics;
import com.belmenix.cmg.model.CmgResponse;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.EnumSet;
import java.util.List;
import java.util.Locale;

import pl.galnovex.automapa.R;

import unnamed.ActionIntents;
import unnamed.CmgConfig;
import unnamed.CmgLog;
import unnamed.CmgReporter;
import unnamed.CmgStatus;
import unnamed.CmgUtils;
import unnamed.PendingIntentFlags2;

public class NotificationBuilder {

    private static final String TAG = "push.cmg.NotifBuilder";

    /**
     * Chosen from the response's type string by parseNotificationType. BIG_1 and BIG_3 use custom
     * RemoteViews layouts, BIG_2 a big-picture style and BIG_TEXT a big-text style. SMALL adds no
     * expanded style.
     */
    public enum NotificationType {
        BIG_1,
        BIG_2,
        BIG_3,
        BIG_TEXT,
        SMALL
    }

    /**
     * Returns null when nothing should be shown. That happens for NOP, for SEND_SMS without
     * permission, and when no content intent or content pending intent can be made. As a side
     * effect, createContentIntent writes the campaign and dispatch ids into analyticsData. The
     * null-intent exit only logs and reports nothing to analytics.
     */
    @SuppressLint("NewApi")
    public static Notification buildNotification(final Context ctx, final CmgResponse response, final Analytics.AnalyticsData analyticsData) {
        CmgLog.debug(TAG, "Creating notification: " + response);

        CmgUtils.initialize(ctx);

        // actionType must be non-null here. The match ignores case, so "nop" and "Nop" also abort.
        if (response.actionType.equalsIgnoreCase("NOP")) {
            CmgReporter.report(CmgStatus.Stage.MESSAGE_ARRIVED, CmgStatus.Code.INFO_NOP_DETECTED, "NOP parameter found - aborting action building.");
            //NOP only reports the push to analytics; no notification is built
            Analytics.getInstance().reportFetch(ctx, true);
            return null;
        }

        // -1 is PackageManager.PERMISSION_DENIED, so this aborts only when the permission is not
        // granted. The check runs before any builder work is done.
        if (response.actionType.equalsIgnoreCase("SEND_SMS") && ctx.checkCallingOrSelfPermission("android.permission.SEND_SMS") == -1) {
            CmgLog.error(TAG, "Got action SEND_SMS, but no permission android.permission.SEND_SMS, aborting");
            Analytics.getInstance().reportFetch(ctx, false);
            CmgReporter.report(CmgStatus.Stage.MESSAGE_ARRIVED, CmgStatus.Code.ERROR_PERMISSION_NOT_GRANTED, "Got action SEND_SMS, but no permission android.permission.SEND_SMS, aborting");

            return null;
        }

        // The same id goes to the builder and to setChannelId, and is used again below to register
        // the channel on Android O and later. This keeps the posted notification and the
        // registered channel in step.
        String channelId = getChannelId(ctx);
        NotificationCompat.Builder notification = new NotificationCompat.Builder(ctx, channelId);
        notification.setSmallIcon(getSmallIconResId(ctx));
        // Configured default large icon. It is replaced further down when the message carries
        // smallPicUrl.
        notification.setLargeIcon(loadLargeIcon(ctx));
        notification.setChannelId(channelId);
        notification.setContentTitle(response.notification.title);
        notification.setContentText(response.notification.text);
        notification.setAutoCancel(true);

        // parseBgColor gives null for an absent or unparseable string. In that case the builder
        // keeps its default colour and is not colorized.
        Integer bgColor = parseBgColor(response.bgColor);
        if (bgColor != null) {
            notification.setColor(bgColor);
            notification.setColorized(true);
        }

        // On a television, setColor is called again with the card colour, so it overrides any
        // bgColor set above. Priority 2 is NotificationCompat.PRIORITY_MAX. The ongoing flag keeps
        // the card from being dismissed by the user. The big picture URL travels as the background
        // image URI extra.
        if (CmgUtils.isTelevision(ctx)) {
            Bundle extras = new Bundle();
            extras.putString("android.backgroundImageUri", response.bigPicUrl);
            notification.setCategory("recommendation");
            int cardColor = resolveCardColor(ctx, response.tvCardColor);
            notification.setColor(cardColor);
            notification.setPriority(2);
            notification.setLocalOnly(true);
            notification.setOngoing(true);
            notification.setExtras(extras);
        }

        // Can be null when no dialog is defined and ActionIntents cannot produce an intent for the
        // action.
        Intent contentIntent = createContentIntent(ctx, response, analyticsData);
        if (contentIntent == null) {
            CmgLog.error(TAG, "Intent not initialized, aborting.");
            return null;
        }

        // The tap is delivered as a broadcast to the analytics receiver carrying contentIntent. It
        // is null when the target activity cannot be resolved, even after the package-name retry.
        PendingIntent contentPendingIntent = createContentPendingIntent(ctx, response, analyticsData, contentIntent);
        if (contentPendingIntent == null) {
            return null;
        }
        notification.setContentIntent(contentPendingIntent);

        // Dismissing the notification sends a "delete" broadcast with the same content intent and
        // analytics data. If createContentPendingIntent changed contentIntent's component, the
        // altered intent is what travels here.
        PendingIntent deleteIntent = createBroadcastPendingIntent(ctx, "delete", contentIntent, analyticsData);
        notification.setDeleteIntent(deleteIntent);

        // A message-supplied small picture replaces the configured large icon. It is used unscaled
        // on a television and scaled to icon size elsewhere.
        if (response.smallPicUrl != null) {
            Bitmap smallBitmap = CmgUtils.loadBitmap(response.smallPicUrl);
            if (CmgUtils.isTelevision(ctx)) {
                notification.setLargeIcon(smallBitmap);
            } else {
                notification.setLargeIcon(CmgUtils.scaleToIconSize(smallBitmap, ctx));
            }
        }

        // statusPicId is a drawable name in this app's package, looked up after trimming.
        // getIdentifier returns 0 when no such drawable exists, so the configured small icon
        // stays.
        if (response.statusPicId != null) {
            Resources resources = ctx.getResources();
            int resourceId = resources.getIdentifier(response.statusPicId.trim(), "drawable", ctx.getPackageName());
            if (resourceId > 0) {
                notification.setSmallIcon(resourceId);
            } else {
                CmgLog.error(TAG, "Small(status) icon res id not found");
            }
        }

        // The picture layouts get a style only if the big picture loaded. Otherwise the
        // notification stays a plain title and text with no buttons.
        Bitmap bigBitmap;
        if (EnumSet.of(NotificationType.BIG_1, NotificationType.BIG_2, NotificationType.BIG_3).contains(parseNotificationType(response.type))) {
            bigBitmap = CmgUtils.loadBitmap(response.bigPicUrl);
            if (bigBitmap != null) {
                Bitmap resizedBigBitmap = CmgUtils.scaleBigPicture(ctx, bigBitmap);
                if (resizedBigBitmap != null) {
                    // The original is recycled only when scaling returned a different bitmap. A
                    // same-object result is still in use and must stay alive. A null result keeps
                    // the unscaled original.
                    if (resizedBigBitmap != bigBitmap) {
                        bigBitmap.recycle();
                    }
                    bigBitmap = resizedBigBitmap;
                }
            }
            if (bigBitmap != null) {
                applyNotificationStyle(ctx, notification, response, bigBitmap);
            }
        } else if (EnumSet.of(NotificationType.BIG_TEXT).contains(parseNotificationType(response.type))) {
            // The big-text layout needs no picture, so null is passed.
            applyNotificationStyle(ctx, notification, response, null);
        }

        // The channel is registered after build but before showNotification posts. Repeating
        // createNotificationChannel with an existing id does not reset the user's importance
        // setting for that channel.
        Notification ret = notification.build();

        final NotificationManager manager = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(channelId, getChannelName(ctx), NotificationManager.IMPORTANCE_DEFAULT));
        }

        Analytics.getInstance().reportFetch(ctx, true);
        CmgReporter.report(CmgStatus.Stage.MESSAGE_ARRIVED, CmgStatus.Code.INFO_NOTIFICATION_BUILT_SUCCESSFULLY, "Notification has been built succesfully.");

        return ret;
    }

    /**
     * Returns the parsed colour, or R.color.defaultTvCard when styleColor is null or not accepted
     * by Color.parseColor. Accepted forms include #RRGGBB, #AARRGGBB and colour names.
     */
    public static int resolveCardColor(Context context, String styleColor) {
        if (styleColor == null) {
            return context.getResources().getColor(R.color.defaultTvCard);
        }

        try {
            return Color.parseColor(styleColor);
        } catch (IllegalArgumentException e) {
            CmgLog.warn(TAG, "Color from tvCardColor cannot be parsed. Using default");
        }
        return context.getResources().getColor(R.color.defaultTvCard);
    }

    public static NotificationType parseNotificationType(String type) {
        if (type == null) {
            return NotificationType.SMALL;
        }
        switch (type.toLowerCase(Locale.ENGLISH)) {
        case "big1": return NotificationType.BIG_1;
        case "big2": return NotificationType.BIG_2;
        case "big3": return NotificationType.BIG_3;
        case "bigtext": return NotificationType.BIG_TEXT;
        default: return NotificationType.SMALL;
        }
    }

    /**
     * Returns the id used to post, or -1 when notification is null, no manager is available, or
     * CmgConfig reports notifications disabled.
     */
    public static int showNotification(Context ctx, CmgResponse response, Analytics.AnalyticsData analyticsData, final Notification notification) {
        NotificationManager notificationManager = (NotificationManager) ctx
                .getSystemService(Context.NOTIFICATION_SERVICE);
        if (notification != null && notificationManager != null && CmgConfig.areNotificationsEnabled(ctx)) {
            CmgLog.debug(TAG, "Showing notification: " + response);
            // The millisecond clock is cast to int, which keeps only its low 32 bits and may be
            // negative. Messages posted in different milliseconds get separate slots instead of
            // replacing one another.
            int notificationId = (int) System.currentTimeMillis();
            notificationManager.notify(notificationId, notification);
            CmgReporter.report(CmgStatus.Stage.NOTIFICATION, CmgStatus.Code.INFO_DISPLAYED, "Notification has been displayed.");
            return notificationId;
        } else {
            CmgLog.warn(TAG, "Notifications not enabled");
            return -1;
        }
    }

    /**
     * Returns null when the button's intent cannot be made, the number is outside 1–3, or the
     * action is not one of the four listed. Unlike the content intent, buttons open their activity
     * directly rather than through the analytics receiver.
     */
    public static PendingIntent createButtonPendingIntent(Context ctx, CmgResponse response, int number) {
        Intent buttonIntent = createButtonIntent(ctx, response, number);
        if (buttonIntent == null) {
            return null;
        }
        // action is non-null here, because createButtonIntent already returned null for a missing
        // action.
        String action;
        switch (number) {
        case 1:
            action = response.button1action;
            break;
        case 2:
            action = response.button2action;
            break;
        case 3:
            action = response.button3action;
            break;
        default:
            return null;
        }
        PendingIntent buttonPendingIntent;
        switch (action.toLowerCase(Locale.ENGLISH)) {
        case "show_activity":
            // fall through
        case "show_market":
            // fall through
        case "show_url":
            // The request code comes from the clock so that pending intents made at different
            // times are not merged by the system, which would overwrite their extras.
            buttonPendingIntent = PendingIntent.getActivity(ctx, (int) System.currentTimeMillis(), buttonIntent, PendingIntentFlags2.withMutabilityFlag(0));
            break;
        case "share":
            // Share buttons open a chooser titled with shareChooserTitle instead of sending to one
            // app directly.
            Intent shareIntent = Intent.createChooser(buttonIntent, ctx.getString(R.string.shareChooserTitle));
            buttonPendingIntent = PendingIntent.getActivity(ctx, (int) System.currentTimeMillis(), shareIntent, PendingIntentFlags2.withMutabilityFlag(0));
            break;
        default:
            buttonPendingIntent = null;
        }

        return buttonPendingIntent;
    }

    /**
     * Builds an explicit broadcast to BroadcastReceiverAnalytics. actionType becomes the intent
     * action; buildNotification and createContentPendingIntent use "delete", "service" and
     * "activity". The wrapped intent travels under "intent" and the analytics data under
     * "analytics_data", each only when non-null.
     */
    public static PendingIntent createBroadcastPendingIntent(Context ctx, String actionType, Intent intent, Analytics.AnalyticsData analyticsData) {
        Intent broadcastIntent = new Intent(ctx, BroadcastReceiverAnalytics.class);
        broadcastIntent.setAction(actionType);

        if (intent != null) {
            broadcastIntent.putExtra("intent", intent);
        }

        if (analyticsData != null) {
            broadcastIntent.putExtra("analytics_data", analyticsData);
        }

        return PendingIntent.getBroadcast(ctx, (int) System.currentTimeMillis(), broadcastIntent, PendingIntentFlags2.withMutabilityFlag(0));
    }

    /**
     * All three button pending intents are built up front, but BIG_1 and BIG_3 ignore button 3.
     * The custom layouts make a button visible only when its pending intent exists. The same
     * builder is returned for chaining. For SMALL nothing is changed.
     */
    public static NotificationCompat.Builder applyNotificationStyle(Context ctx, NotificationCompat.Builder notification, CmgResponse response,
            final Bitmap bigPicture) {

        PendingIntent button1 = createButtonPendingIntent(ctx, response, 1);
        PendingIntent button2 = createButtonPendingIntent(ctx, response, 2);
        PendingIntent button3 = createButtonPendingIntent(ctx, response, 3);
        // Every action button added to BIG_2 and BIG_TEXT uses this same drawable.
        int actionIcon = R.drawable.cmg_default_small_icon;
        switch (parseNotificationType(response.type)) {
        case BIG_1:
            //Buttons: 1, 2
            RemoteViews big1ContentView = new RemoteViews(ctx.getPackageName(), R.layout.cmg_notification_big1);
            // bigPicture is non-null here when called from buildNotification, which skips styling
            // if the picture failed to load.
            big1ContentView.setImageViewBitmap(R.id.bigImage, bigPicture);

            big1ContentView.setTextViewText(R.id.title, response.notification.title);
            big1ContentView.setTextViewText(R.id.text, response.notification.text);

            if (button1 != null) {
                big1ContentView.setOnClickPendingIntent(R.id.button1, button1);
                big1ContentView.setViewVisibility(R.id.button1, View.VISIBLE);
                big1ContentView.setTextViewText(R.id.button1Text, response.button1title);
            }

            if (button2 != null) {
                big1ContentView.setOnClickPendingIntent(R.id.button2, button2);
                big1ContentView.setViewVisibility(R.id.button2, View.VISIBLE);
                big1ContentView.setTextViewText(R.id.button2Text, response.button2title);
            }

            notification.setCustomBigContentView(big1ContentView);
            break;
        case BIG_3:
            //Buttons: 1, 2
            RemoteViews big3ContentView = new RemoteViews(ctx.getPackageName(), R.layout.cmg_notification_big3);
            big3ContentView.setImageViewBitmap(R.id.bigImage, bigPicture);

            big3ContentView.setTextViewText(R.id.title, response.notification.title);
            big3ContentView.setTextViewText(R.id.text, response.notification.text);

            // The time is fixed at build time in 24-hour form, for example 14:05. It does not
            // update when the notification is later shown.
            SimpleDateFormat formattedDate = new SimpleDateFormat("HH:mm", Locale.US);
            big3ContentView.setTextViewText(R.id.time, formattedDate.format(new Date()));

            if (button1 != null) {
                big3ContentView.setOnClickPendingIntent(R.id.button1, button1);
                big3ContentView.setViewVisibility(R.id.button1, View.VISIBLE);
                big3ContentView.setTextViewText(R.id.button1Text, response.button1title);
            }

            if (button2 != null) {
                big3ContentView.setOnClickPendingIntent(R.id.button2, button2);
                big3ContentView.setViewVisibility(R.id.button2, View.VISIBLE);
                big3ContentView.setTextViewText(R.id.button2Text, response.button2title);
            }

            // BIG_3 loads smallPicUrl a second time, separately from the large icon set in
            // buildNotification, to fill its own image view.
            if (response.smallPicUrl != null) {
                Bitmap smallBitmap = CmgUtils.loadBitmap(response.smallPicUrl);
                smallBitmap = CmgUtils.scaleToIconSize(smallBitmap, ctx);
                big3ContentView.setImageViewBitmap(R.id.smallImage, smallBitmap);
                big3ContentView.setViewVisibility(R.id.smallImage, View.VISIBLE);
            }

            notification.setCustomBigContentView(big3ContentView);
            break;
        case BIG_2:
            //Buttons: 1, 2, 3
            NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
            bigPictureStyle.bigPicture(bigPicture);
            bigPictureStyle.setBigContentTitle(response.notification.title);
            bigPictureStyle.setSummaryText(response.notification.text);
            notification.setStyle(bigPictureStyle);

            if (button1 != null) {
                notification.addAction(actionIcon, response.button1title, button1);
            }
            if (button2 != null) {
                notification.addAction(actionIcon, response.button2title, button2);
            }
            if (button3 != null) {
                notification.addAction(actionIcon, response.button3title, button3);
            }
            break;
        case BIG_TEXT:
            //Buttons: 1, 2, 3
            NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
            bigTextStyle.setBigContentTitle(response.notification.title);
            bigTextStyle.bigText(response.notification.text);
            notification.setStyle(bigTextStyle);

            if (button1 != null) {
                notification.addAction(actionIcon, response.button1title, button1);
            }
            if (button2 != null) {
                notification.addAction(actionIcon, response.button2title, button2);
            }
            if (button3 != null) {
                notification.addAction(actionIcon, response.button3title, button3);
            }
            break;
        default:
            break;
        }

        return notification;
    }

    /**
     * Configured id 0 means unset and goes straight to defaultChannelId. Any other id must name a
     * string resource. If it names a drawable, for example, getResourceTypeName returns "drawable"
     * and the default is used. An id absent from the app's resources throws NotFoundException,
     * which is caught the same way.
     */
    @SuppressLint("DefaultLocale")
    public static String getChannelId(Context context) {
        Resources resources = context.getResources();
        int channelId = CmgConfig.getChannelIdRes(context);
        if (channelId == 0) {
            return resources.getString(R.string.defaultChannelId);
        }
        try {
            String resourceTypeString = resources.getResourceTypeName(channelId);
            if (!"string".equals(resourceTypeString)) {
                CmgLog.error(TAG, "Invalid channel notification id resource type: " + resourceTypeString + "; falling back to default");
                channelId = R.string.defaultChannelId;
            }
        } catch (Resources.NotFoundException ex) {
            CmgLog.exception(TAG, String.format("Notification channel id resource not found: %d (0x%x)", channelId, channelId), ex);
            channelId = R.string.defaultChannelId;
        }
        return resources.getString(channelId);
    }

    /**
     * There is no shortcut for 0 here. Id 0 makes getResourceTypeName throw NotFoundException, so
     * it also falls back to cmg_default_small_icon. Both drawable and mipmap resources are
     * accepted.
     */
    @SuppressLint("DefaultLocale")
    public static int getSmallIconResId(Context context) {
        Resources resources = context.getResources();
        int smallIconResourceId = CmgConfig.getSmallIconRes(context);
        try {
            String resourceTypeString = resources.getResourceTypeName(smallIconResourceId);
            if (!"drawable".equals(resourceTypeString) && !"mipmap".equals(resourceTypeString)) {
                CmgLog.error(TAG, "Invalid small notification resource type: " + resourceTypeString + "; falling back to default");
                // fall back to default icon reference
                smallIconResourceId = R.drawable.cmg_default_small_icon;
            }
        } catch (Resources.NotFoundException ex) {
            CmgLog.exception(TAG, String.format("Notification small resource not found: %d (0x%x)", smallIconResourceId, smallIconResourceId), ex);
            smallIconResourceId = R.drawable.cmg_default_small_icon;
        }
        return smallIconResourceId;
    }

    @SuppressLint("DefaultLocale")
    public static String getChannelName(Context context) {
        Resources resources = context.getResources();
        int channelName = CmgConfig.getChannelNameRes(context);
        if (channelName == 0) {
            return resources.getString(R.string.defaultChannelName);
        }
        try {
            String resourceTypeString = resources.getResourceTypeName(channelName);
            if (!"string".equals(resourceTypeString)) {
                CmgLog.error(TAG, "Invalid channel notification name resource type: " + resourceTypeString + "; falling back to default");
                channelName = R.string.defaultChannelName;
            }
        } catch (Resources.NotFoundException ex) {
            CmgLog.exception(TAG, String.format("Notification channel name resource not found: %d (0x%x)", channelName, channelName), ex);
            channelName = R.string.defaultChannelName;
        }
        return resources.getString(channelName);
    }

    @SuppressLint("DefaultLocale")
    public static Bitmap loadLargeIcon(Context context) {
        Resources resources = context.getResources();
        int largeIcon = CmgConfig.getLargeIconRes(context);
        try {
            String resourceTypeString = resources.getResourceTypeName(largeIcon);
            if (!"drawable".equals(resourceTypeString) && !"mipmap".equals(resourceTypeString)) {
                CmgLog.error(TAG, "Invalid large notification resource type: " + resourceTypeString + "; falling back to default");
                // fall back to default icon reference
                largeIcon = R.drawable.cmg_default_large_icon;
            }
        } catch (Resources.NotFoundException ex) {
            CmgLog.exception(TAG, String.format("Notification small resource not found: %d (0x%x)", largeIcon, largeIcon), ex);
            largeIcon = R.drawable.cmg_default_large_icon;
        }
        return BitmapFactory.decodeResource(resources, largeIcon);
    }

    /**
     * It starts with an ActivityDialog intent. If the message has no dialog, that intent is
     * replaced wholesale by ActionIntents.create, which drops the "cmg.response" extra and the
     * dialog target. Analytics data is attached only in the dialog branch. Whatever intent
     * results, if any, gets the response under the receiver's response key.
     */
    public static Intent createContentIntent(Context ctx, CmgResponse response, Analytics.AnalyticsData analyticsData) {
        Intent launchIntent = new Intent(ctx, com.belmenix.cmg.ActivityDialog.class);
        launchIntent.putExtra("cmg.response", response);
        if (analyticsData != null) {
            analyticsData.campaignId = response.campaignID;
            analyticsData.dispatchId = response.dispatchID;
        }
        if (response.dialog == null) {
            launchIntent = ActionIntents.create(ctx, response);
        } else {
            //Add analytics data
            if (analyticsData != null) {
                launchIntent.putExtra("analytics_data", analyticsData);
            }

            //Set JSon link or send SimpleDialog data
            if (response.dialog.link != null) {
                CmgUtils.setDialogLink(ctx, response.dialog.link, launchIntent);
            } else {
                CmgLog.debug(TAG, "No dialog url in JSON file- setting simple dialog");
                // Dialogs without a link get a unique action, the current millis as text. This
                // makes their intents unequal under Intent.filterEquals, so pending intents for
                // different messages do not share extras.
                launchIntent.setAction("" + System.currentTimeMillis());
            }
        }
        if (launchIntent != null) {
            launchIntent.putExtra(BroadcastReceiverAnalytics.getResponseKey(ctx), response);
        }
        return launchIntent;
    }

    /**
     * An SMS action is sent to the receiver as "service" with no resolve check. Other intents must
     * resolve to an activity before being wrapped as "activity". On failure, a known package-name
     * variant is tried. When both attempts fail, a failed fetch is reported and null is returned.
     */
    public static PendingIntent createContentPendingIntent(Context context, CmgResponse response, Analytics.AnalyticsData analyticsData, Intent launchIntent) {
        PendingIntent pendingIntent = null;
        if (launchIntent.getAction() != null && launchIntent.getAction().equals("com.belmenix.cmg.sendSms")) {
            pendingIntent = createBroadcastPendingIntent(context, "service", launchIntent, analyticsData);
        } else {
            if (canResolveActivity(launchIntent, context)) {
                if (response.dialog != null) {
                    launchIntent.putExtra("cmg.response", response);
                }
                pendingIntent = createBroadcastPendingIntent(context, "activity", launchIntent, analyticsData);
            } else {
                // another attempt - try to resolve the common huawei package name variant.
                ComponentName component = launchIntent.getComponent();
                if (component != null) {
                    CmgLog.warn(TAG, "Could not build notification for activity " + launchIntent.getComponent() + ". Trying common huawei package name variant.");
                    // setComponent changes the caller's intent in place. The altered component
                    // stays on launchIntent whether or not the retry resolves.
                    launchIntent.setComponent(new ComponentName(component.getPackageName() + ".huawei", component.getClassName()));
                    if (canResolveActivity(launchIntent, context)) {
                        CmgLog.debug(TAG, "Successfuly resolved huawei package name.");
                        if (response.dialog != null) {
                            launchIntent.putExtra("cmg.response", response);
                        }
                        pendingIntent = createBroadcastPendingIntent(context, "activity", launchIntent, analyticsData);
                    }
                }
                if (pendingIntent == null) {
                    CmgLog.error(TAG, "Could not build notification for activity " + launchIntent.getComponent());
                    Analytics.getInstance().reportFetch(context, false);
                }
            }
        }
        return pendingIntent;
    }

    public static boolean canResolveActivity(Intent intent, Context context) {
        PackageManager packageManager = context.getPackageManager();
        // MATCH_DEFAULT_ONLY counts only activities that declare CATEGORY_DEFAULT when the intent
        // is implicit.
        return packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null;
    }

    /**
     * Boxed so that null can mean no colour. buildNotification then skips setColor and
     * setColorized.
     */
    public static Integer parseBgColor(String bgColor) {
        if (bgColor == null) {
            return null;
        }
        try {
            return Color.parseColor(bgColor);
        } catch (IllegalArgumentException e) {
            CmgLog.warn(TAG, "Color from bgColor cannot be parsed. Ignoring param.");
        }
        return null;
    }

    /**
     * Picks the fields for button 1, 2 or 3. The button is dropped, with a null return, when the
     * number is out of range or when its action, title or params is missing. A button with params
     * but no title is therefore not shown.
     */
    public static Intent createButtonIntent(Context ctx, final CmgResponse response, final int number) {
        String action;
        String label;
        String params;

        switch (number) {
        case 1:
            action = response.button1action;
            label = response.button1title;
            params = response.button1params;
            break;
        case 2:
            action = response.button2action;
            label = response.button2title;
            params = response.button2params;
            break;
        case 3:
            action = response.button3action;
            label = response.button3title;
            params = response.button3params;
            break;
        default:
            Log.w(TAG, "Wrong button number. Ignoring adding button.");
            return null;
        }

        if (action == null) {
            Log.d(TAG, "No button action defined. Ignoring button #" + number);
            return null;
        }
        if (label == null) {
            Log.w(TAG, "No button title defined. Ignoring button #" + number);
            return null;
        }
        if (params == null) {
            Log.w(TAG, "No button params defined. Ignoring button #" + number);
            return null;
        }

        return createActionIntent(ctx, action, params, response, number);
    }

    /** The intent for a button's (or the message's main) action and its params; null for an unknown action. */
    public static Intent createActionIntent(Context ctx, String action, String params, final CmgResponse response, final int number) {
        Intent intent;
        switch (action.toLowerCase(Locale.ENGLISH)) {
        case "show_url":
            String url;
            if (!params.startsWith("http://") && !params.startsWith("https://")) {
                url = "http://" + params;
            } else {
                url = params;
            }
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            break;
        case "share":
            // params serves both as the data URI and as the shared text. The notification title is
            // the subject.
            intent = new Intent(Intent.ACTION_SEND, Uri.parse(params));
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, params);
            intent.putExtra(Intent.EXTRA_SUBJECT, response.notification.title);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            break;
        case "show_market":
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(params));
            final List<ResolveInfo> list = ctx.getPackageManager().queryIntentActivities(intent, 0);
            if (list.size() == 0) {
                String id = params.substring(params.indexOf("id=") + 3);
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + id));
            }
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            break;
        case "show_activity":
            intent = new Intent(Intent.ACTION_MAIN);
            // Expected form: "package/class/key1/value1/key2/value2". Fewer than two segments
            // returns null. The class must be fully qualified for ComponentName to find it.
            final String[] splitParams = params.split("/");
            if (splitParams.length < 2) {
                Log.w(TAG, "Activity package/name declaration is incorrect in params. Ignoring button #" + number);
                return null;
            }
            intent.setComponent(new ComponentName(splitParams[0], splitParams[1]));
            // remaining params are extras as key/value pairs
            for (int i = 2; i + 1 < splitParams.length; i += 2) {
                intent.putExtra(splitParams[i], splitParams[i + 1]);
            }
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            break;
        default:
            CmgLog.warn(TAG, "Unknown button action - ignoring");
            return null;
        }

        return intent;
    }
}
