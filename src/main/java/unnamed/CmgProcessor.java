package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.belmenix.cmg.analytics.Analytics;
import com.belmenix.cmg.model.CmgResponse;
import com.belmenix.cmg.scheduler.Scheduler;
import com.google.gson.Gson;

import java.util.concurrent.Executor;

/**
 * Works on what a CMG service was handed: an SMS request is sent, a message (its JSON under
 * "message") is read and given to the scheduler.
 */
public final class CmgProcessor {
    public static final String ACTION_PROCESS = "com.belmenix.cmg.ACTION_PROCESS";
    public static final int RESULT_OK = 0;
    public static final int RESULT_ERROR = 1;

    /**
     * Returns true when work was started on the executor; the callback then hears onResult and
     * onFinished(jobParams).
     */
    public static boolean process(final Context context, Executor executor, final Bundle extras, final ProcessorCallback callback, final Object jobParams) {
        if (extras == null) {
            return false;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    if (extras.containsKey(ActionIntents.EXTRA_SMS_TO)) {
                        CmgMessages.sendSms(context, new Intent().putExtras(extras));
                    } else {
                        CmgResponse response = new Gson().fromJson(extras.getString("message"), CmgResponse.class);
                        Scheduler.getDefault().schedule(context, response, new Analytics.AnalyticsData());
                    }
                    callback.onResult(RESULT_OK, "Processed.");
                } catch (RuntimeException e) {
                    callback.onResult(RESULT_ERROR, String.valueOf(e));
                }
                callback.onFinished(jobParams);
            }
        });
        return true;
    }

    public static void reportResult(Context context, int result, String msg) {
        if (result == RESULT_OK) {
            CmgLog.debug("n7.cmg.Processor", msg);
        } else {
            CmgLog.error("n7.cmg.Processor", msg);
        }
    }
}
