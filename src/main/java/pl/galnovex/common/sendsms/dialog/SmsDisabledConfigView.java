package pl.galnovex.common.sendsms.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import pl.galnovex.common.R;

import unnamed.LogTags;

public class SmsDisabledConfigView extends SmsConfigView {

    private static final String logTag = LogTags.forClass(SmsDisabledConfigView.class);

    public SmsDisabledConfigView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLabel(getResources().getString(R.string.send_sms_disabled));
        // The disabled option has no value line and no config button. GONE also frees their
        // layout space.
        bottomLineView.setVisibility(View.GONE);
        configButton.setVisibility(View.GONE);
    }

}
