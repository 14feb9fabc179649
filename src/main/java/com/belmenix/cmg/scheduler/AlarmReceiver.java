/*
 * Dispatches alarm broadcasts by action. A retry hands its extras to CmgMessages.process, and an
 * activation goes to the default Scheduler with the application context.
 */
package com.belmenix.cmg.scheduler;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import unnamed.CmgMessages;

public class AlarmReceiver extends BroadcastReceiver {
    private static final String TAG = "n7.cmg.AlarmReceiver";

    @Override
    public void onReceive(final Context context, final Intent intent) {
        if (intent == null || intent.getAction() == null) {
            Log.w(TAG, "Null intent or action - ignoring.");
        } else {
            String action = intent.getAction();
            // Actions other than these two fall through the switch and are ignored without
            // logging.
            switch (action){
                case "com.belmenix.cmg.ACTION_RETRY":
                    // A retry is processed only when it has extras to pass on.
                    if (intent.getExtras() == null) {
                        Log.w(TAG, "Null extras for retry - ignoring.");
                        return;
                    }
                    CmgMessages.process(context, intent.getExtras());
                    break;
                case "com.belmenix.cmg.ACTION_ACTIVATE":
                    Scheduler.getDefault().onAlarmReceived(context.getApplicationContext(), intent);
                    break;

            }
        }
    }
}
