/*
 * A settings row for the send-after-moving option. It shows a fixed label, and setMetersValue
 * writes the distance into the value line through a format resource.
 */
package pl.galnovex.common.sendsms.dialog;

import android.content.Context;
import android.util.AttributeSet;

import pl.galnovex.common.R;

import unnamed.LogTags;

public class MetersAfterStartConfigView extends SmsConfigView {

    private static final String logTag = LogTags.forClass(MetersAfterStartConfigView.class);

    public MetersAfterStartConfigView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLabel(getResources().getString(R.string.send_sms_moving));
    }

    public void setMetersValue(int meters) {
        // The format resource must contain exactly one integer placeholder for the meter count.
        setValue(String.format(getResources().getString(R.string.send_sms_moving_2nd_line), meters));
    }

}
