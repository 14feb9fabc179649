package pl.galnovex.common.billing.orange;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import unnamed.OrangeSmsProcess;
import unnamed.Prefix;
import unnamed.SmsRetryTask;

public class AlarmResponseInboxReaderReceiver extends BroadcastReceiver {

   public static final String TAG                   = "AlarmResponseInboxReaderReceiver";
   public static final String EXTRA_ALARM_TIMEOUT   = Prefix.resolve(".PurchaseProcess.billing.orange.AlarmResponseInboxReaderReceiver.") + "ALARM_TIMEOUT";
   public static final String EXTRA_ALARM_TIMESTAMP = Prefix.resolve(".PurchaseProcess.billing.orange.AlarmResponseInboxReaderReceiver.") + "ALARM_TIMESTAMP";

   @Override
   public void onReceive(Context context, final Intent intent) {
      String processId = intent.getStringExtra(OrangeSmsProcess.EXTRA_PROCESS_ID);
      final int alarmTimeouts = intent.getIntExtra(EXTRA_ALARM_TIMEOUT, 0);
      final long alarmTimestamp = intent.getLongExtra(EXTRA_ALARM_TIMESTAMP, 0);
      OrangeSmsProcess.Status.Unknown.handleAlarmType(intent.getByteExtra(OrangeSmsProcess.EXTRA_SMS_TYPE, (byte) 0));
      if (processId != null) {
         final OrangeSmsProcess process = OrangeSmsProcess.find(context, processId);
         new SmsRetryTask(context, process, alarmTimeouts, alarmTimestamp, false).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
      }
   }

}
