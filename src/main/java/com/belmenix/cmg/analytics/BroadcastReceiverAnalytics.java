/*
 * Handles notification broadcasts that carry serialized analytics data and a wrapped inner intent,
 * with the action string choosing the outcome. "delete" reports the notification as removed.
 * "service" and "activity" launch the inner intent (as a service only below API 26) and report a
 * click. Each recognised action then stops ServiceBubble. The response extra is read from the
 * inner intent and then stripped from it before launch, and ordered broadcasts get RESULT_OK once
 * handling ends.
 */
package com.belmenix.cmg.analytics;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.belmenix.bubble.ServiceBubble;

import com.belmenix.cmg.model.CmgResponse;

import unnamed.CmgLog;
import unnamed.CmgReporter;
import unnamed.CmgStatus;

public class BroadcastReceiverAnalytics extends BroadcastReceiver {
    private static final String TAG = "n7.cmg.BroadcastReceiverAnalytics";

    /**
     * The key is the package name plus ".Response", so a package "a.b" gives "a.b.Response" and
     * each app gets its own key.
     */
    public static String getResponseKey(Context context) {
        return context.getPackageName() + ".Response";
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action == null) {
            CmgLog.warn(TAG, "BroadcastReceiverAnalytics received broadcast without action! Ignoring.");
            return;
        }

        // Broadcasts with no action or no analytics data are dropped before any result code is
        // set.
        Analytics.AnalyticsData data = (Analytics.AnalyticsData) intent.getSerializableExtra("analytics_data");
        if (data == null) {
            CmgLog.warn(TAG, "BroadcastReceiverAnalytics received broadcast without Analytics Data! Ignoring.");
            return;
        }
        Intent innerIntent = intent.getParcelableExtra("intent");
        CmgResponse response = null;
        try {
            // If reading this extra throws IllegalArgumentException, an ordered broadcast is still
            // acknowledged, but nothing is launched or reported.
            response = (CmgResponse) innerIntent.getSerializableExtra(BroadcastReceiverAnalytics.getResponseKey(context));
        } catch (IllegalArgumentException e) {
            CmgLog.error(TAG, "Got wrong CmgResponse. Ignoring.");
            if (isOrderedBroadcast()) {
                setResultCode(Activity.RESULT_OK);
            }
            return;
        }

        // Removed here so the inner intent no longer carries the response object when it is
        // forwarded below.
        innerIntent.removeExtra(BroadcastReceiverAnalytics.getResponseKey(context));
        if (action.equals("delete")) {
            Analytics.getInstance().reportInteraction(context, false, data);
            CmgReporter.report(CmgStatus.Stage.NOTIFICATION, CmgStatus.Code.INFO_REMOVED, "Notification has been removed.");
            Intent serviceIntent = new Intent(context, ServiceBubble.class);
            context.stopService(serviceIntent);

        } else if(action.equals("service")){
            // Below API 26 the inner intent is started as a service. On newer versions only an
            // error is logged, yet the click is still reported and the bubble stopped.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                innerIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startService(innerIntent);
            } else {
                CmgLog.error(TAG, "Could not send sms on Android 9.0 or higher!");
            }

            Analytics.getInstance().reportInteraction(context, true, data);
            CmgReporter.report(CmgStatus.Stage.NOTIFICATION, CmgStatus.Code.INFO_CLICKED, "Notification has been clicked.");
            Intent serviceIntent = new Intent(context, ServiceBubble.class);
            context.stopService(serviceIntent);

        }else if (action.equals("activity")) {
            innerIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(innerIntent);
            Analytics.getInstance().reportInteraction(context, true, data);
            CmgReporter.report(CmgStatus.Stage.NOTIFICATION, CmgStatus.Code.INFO_CLICKED, "Notification has been clicked.");
            Intent serviceIntent = new Intent(context, ServiceBubble.class);
            context.stopService(serviceIntent);

        } else {
            CmgLog.error(TAG, "Unrecognized command! Ignoring.");
        }

        if (isOrderedBroadcast()) {
            setResultCode(Activity.RESULT_OK);
        }
    }
}
