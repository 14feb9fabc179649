package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the SMS inbox, while the process waits for it, for the operator's licence SMS that came
 * since the purchase began (in case the SMS broadcast was not seen) and hands it to the purchase
 * process. While the process still waits, the next read is scheduled, up to
 * PurchaseProcess.INBOX_READ_COUNT reads; a read the user asked for (byUser) schedules none.
 */
public class SmsRetryTask extends AsyncTask<Void, Void, Boolean> {

    private static final String TAG = LogUtils2.tagFor(SmsRetryTask.class);

    private final Context context;
    private final PurchaseProcess process;
    private final int readCount;
    private final long since;
    private final boolean byUser;

    public SmsRetryTask(Context context, PurchaseProcess process, int readCount, long since, boolean byUser) {
        this.context = context.getApplicationContext();
        this.process = process;
        this.readCount = readCount;
        this.since = since;
        this.byUser = byUser;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        if (process == null || !isAwaitingReply()) {
            return false;
        }
        List<SmsMessageInfo> messages = new ArrayList<>();
        try (Cursor cursor = context.getContentResolver().query(Uri.parse("content://sms/inbox"),
                new String[]{"address", "body", "date"}, "address LIKE ? AND date >= ?",
                new String[]{"%" + PurchaseProcess.LICENSE_SENDER + "%", String.valueOf(since)}, "date ASC")) {
            while (cursor != null && cursor.moveToNext()) {
                messages.add(new SmsMessageInfo(cursor.getString(0), cursor.getString(1), cursor.getLong(2), -1));
            }
        } catch (SecurityException e) {
            // without the permission to read SMS only the received broadcasts count
            DebugLog.log(TAG, "inbox not readable: " + e.getMessage());
        }
        process.handleMessages(context, messages);
        return isAwaitingReply();
    }

    private boolean isAwaitingReply() {
        return process.getState() == PurchaseStepState.WaitingForSmsResponse
                || process.getState() == PurchaseStepState.ExtendedWaitingForSmsResponse;
    }

    @Override
    protected void onPostExecute(Boolean stillWaiting) {
        if (stillWaiting && !byUser && readCount + 1 < PurchaseProcess.INBOX_READ_COUNT) {
            process.scheduleInboxRead(readCount + 1, since);
        }
    }
}
