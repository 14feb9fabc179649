/*
 * Handles an alarm broadcast for an SMS purchase step. It reads the process id, the timeout count
 * and the alarm timestamp from the intent. It then starts an SmsRetryTask for that PurchaseProcess
 * on the shared thread pool, so the retry work runs off the main thread.
 */
package pl.galnovex.common.billing.orange;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import pl.galnovex.common.brand.BrandUtil;

import unnamed.PurchaseProcess;
import unnamed.PurchaseStepState;
import unnamed.SmsRetryTask;

public class AlarmResponseInboxReaderReceiver extends BroadcastReceiver {

   public static final String TAG                   = "AlarmResponseInboxReaderReceiver";
   public static final String EXTRA_ALARM_TIMEOUT   = BrandUtil.withPackagePrefix(".PurchaseProcess.billing.orange.AlarmResponseInboxReaderReceiver.") + "ALARM_TIMEOUT";
   public static final String EXTRA_ALARM_TIMESTAMP = BrandUtil.withPackagePrefix(".PurchaseProcess.billing.orange.AlarmResponseInboxReaderReceiver.") + "ALARM_TIMESTAMP";

   @Override
   public void onReceive(Context context, final Intent intent) {
      String processId = intent.getStringExtra(PurchaseProcess.EXTRA_PROCESS_ID);
      // A missing timeout count or timestamp becomes 0 and is still passed to the task.
      final int alarmTimeouts = intent.getIntExtra(EXTRA_ALARM_TIMEOUT, 0);
      final long alarmTimestamp = intent.getLongExtra(EXTRA_ALARM_TIMESTAMP, 0);
      PurchaseStepState.Unknown.fromCode(intent.getByteExtra(PurchaseProcess.EXTRA_SMS_TYPE, (byte) 0));
      // Without a process id the broadcast is dropped and no retry task starts.
      if (processId != null) {
         final PurchaseProcess process = PurchaseProcess.forProduct(context, processId);
         // THREAD_POOL_EXECUTOR lets several retry tasks run in parallel instead of queueing on
         // AsyncTask's serial default executor.
         new SmsRetryTask(context, process, alarmTimeouts, alarmTimestamp, false).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
      }
   }

}
