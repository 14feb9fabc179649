/*
 * Wrong-time dialog opened by the billing launcher: confirming records a change-time request
 * before the base confirm handling, and finish releases the TimeChangeLock that the launcher took
 * in onCreate.
 */
package pl.galnovex.common.settings.general.billing;

import android.view.View;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.util.dialog.BaseWrongTimeDialog;

import unnamed.TimeChangeLock;

public class GeneralBillingPreferenceWrongTimeDialog extends BaseWrongTimeDialog
{

    @Override
    public void onConfirmClick(View view)
    {
        AppBase.setChangeTimeRequest();

        super.onConfirmClick(view);
    }

    @Override
    public void finish()
    {
        TimeChangeLock.getInstance().endChange();
        super.finish();
    }
}
