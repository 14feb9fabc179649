/*
 * Full-screen activity that warns the device time is wrong. Confirm logs the choice and opens the
 * system date settings, and Cancel only logs and closes. A subclass can replace the layout's
 * message through the int constructor.
 */
package pl.galnovex.common.util.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import pl.galnovex.automapa.R;
import pl.galnovex.common.util.activity.BaseActivity;

import unnamed.Analytics;

public class BaseWrongTimeDialog extends BaseActivity
{
    /**
     * Set by a subclass that gives its own message; while null, the layout's own message text is kept.
     */
    private Integer messageId = null;

    protected BaseWrongTimeDialog()
    {
    }

    protected BaseWrongTimeDialog(int messageId)
    {
        this.messageId = messageId;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState)
    {
        // The no-title feature has to be requested before any content is set, so this call comes
        // before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.initActivity(savedInstanceState, false, true);
        setContentView(R.layout.wrong_time);

        // Runs after setContentView because the message view is looked up in the inflated layout.
        updateMessage();
    }

    private void updateMessage()
    {
        if (messageId!=null)
            ((TextView)findViewById(pl.galnovex.common.R.id.message)).setText(messageId.intValue());
    }

    public void onConfirmClick(final View view)
    {
        Analytics.instance.logWrongTimeConfirm();
        startActivity(new Intent(Settings.ACTION_DATE_SETTINGS));
        // The activity finishes right after launching settings, so going back from settings does
        // not show the warning again.
        finish();
    }

    public void onCancelClick(final View view)
    {
        Analytics.instance.logWrongTimeCancel();
        finish();
    }

    @Override
    public String getSecondaryText()
    {
        return "Base Wrong Time Dialog";
    }

    @Override
    public String getPrimaryText()
    {
        return null;
    }
}
