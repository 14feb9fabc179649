/*
 * A settings row for the send-before-destination option. It shows a fixed label, and
 * setMinutesValue puts the minute count into the value line through a single-argument format
 * resource.
 */
package pl.galnovex.common.sendsms.dialog;

import android.content.Context;
import android.util.AttributeSet;

import pl.galnovex.common.R;

import unnamed.LogTags;

public class MinutesBeforeDestinationConfigView extends SmsConfigView {

    private static final String logTag = LogTags.forClass(MinutesBeforeDestinationConfigView.class);

    public MinutesBeforeDestinationConfigView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLabel(getResources().getString(R.string.send_sms_before_destination));
    }

    public void setMinutesValue(int minutes) {
        setValue(String.format(getResources().getString(R.string.send_sms_before_destination_2nd_line), minutes));
    }

}
