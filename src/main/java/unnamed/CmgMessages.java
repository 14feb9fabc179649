package unnamed;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.telephony.SmsManager;

import com.belmenix.cmg.processor.CmgJobService;
import com.belmenix.cmg.processor.ServiceMain;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

/**
 * Hands arriving CMG messages to the processor, and sends the SMS a message's action asks for.
 */
public final class CmgMessages {

    public static void processMessage(Context context, RemoteMessage message) {
        Bundle extras = new Bundle();
        for (Map.Entry<String, String> entry : message.getData().entrySet()) {
            extras.putString(entry.getKey(), entry.getValue());
        }
        process(context, extras);
    }

    /**
     * From Android 8 the work runs as a job (CmgJobService), before that in ServiceMain.
     */
    public static void process(Context context, Bundle extras) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            JobScheduler scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
            scheduler.schedule(new JobInfo.Builder((int) System.currentTimeMillis(), new ComponentName(context, CmgJobService.class))
                .setTransientExtras(extras).setOverrideDeadline(0).build());
        } else {
            context.startService(new Intent(context, ServiceMain.class).setAction(CmgProcessor.ACTION_PROCESS).putExtras(extras));
        }
    }

    public static void sendSms(Context context, Intent intent) {
        SmsManager.getDefault().sendTextMessage(intent.getStringExtra(ActionIntents.EXTRA_SMS_TO), null,
            intent.getStringExtra(ActionIntents.EXTRA_SMS_BODY), null, null);
        CmgLog.debug("n7.cmg.Messages", "SMS sent.");
    }
}
