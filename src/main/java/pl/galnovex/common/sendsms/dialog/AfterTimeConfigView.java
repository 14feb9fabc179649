/*
 * A settings row for the send-after-a-time option. The constructor sets a fixed label, and
 * setAfterTimeValue fills the value line from a format resource using the hour and minutes given.
 */
package pl.galnovex.common.sendsms.dialog;

import android.content.Context;
import android.util.AttributeSet;

import pl.galnovex.common.R;

import unnamed.LogTags;

public class AfterTimeConfigView extends SmsConfigView {

    private static final String logTag = LogTags.forClass(AfterTimeConfigView.class);

    public AfterTimeConfigView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLabel(getResources().getString(R.string.send_sms_after_hour));
    }

    public void setAfterTimeValue(int hour, int minutes) {
        // The hour is passed before the minutes, so the format resource must take its two integer
        // placeholders in that order.
        setValue(String.format(getResources().getString(R.string.send_sms_after_hour_2nd_line), hour, minutes));
    }

}
