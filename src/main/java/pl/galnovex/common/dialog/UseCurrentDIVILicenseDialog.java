/*
 * Yes/no dialog telling the user that an operator subscription is already active. Yes opens the
 * map screen, and both buttons close the dialog and release the OnlyOneDialog guard.
 */
package pl.galnovex.common.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import pl.galnovex.automapa.R;
import pl.galnovex.common.map.ui.MapActivity;
import pl.galnovex.common.map.ui.dialog.OnlyOneDialog;
import pl.galnovex.common.util.PrefKeys;

import unnamed.AppResources;
import unnamed.BrandConfig;
import unnamed.OperatorUtils;

public class UseCurrentDIVILicenseDialog extends OnlyOneDialog {
    /**
     * Extra key built by BrandConfig; unlike the other fields it is static but not final.
     */
    public static String EXTRA_LICENSE_NUMBER = BrandConfig.withPackageSegment("EXTRA_LICENSE_NUMBER");
    public TextView messageView;
    /**
     * Set per instance from PrefKeys.objectTag applied to this dialog.
     */
    public final String licenseNumber = PrefKeys.objectTag(this);

    @Override
    public String getPrimaryText() {
        return null;
    }

    @Override
    public String getSecondaryText() {
        return "Use Current DIVI License Dialog";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The no-title feature must be requested before super.onCreate and setContentView.
        requestWindowFeature(1);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.question_dialog);
        this.messageView = (TextView) findViewById(R.id.message);
        this.messageView.setText(buildMessage());
        ((Button) findViewById(R.id.confirmButton)).setText(R.string.s_yes);
        ((Button) findViewById(R.id.cancelButton)).setText(R.string.s_no);
    }

    /**
     * Fills the single placeholder of the partner-subscription string with the operator name
     * returned by OperatorUtils.
     */
    public String buildMessage() {
        return String.format(AppResources.getString(R.string.partner_abonament_is_actve), new Object[]{OperatorUtils.getAmOperatorName()});
    }

    /**
     * The map is launched before finishing, so it opens from this dialog's context.
     */
    public void onConfirmClick(View view) {
        MapActivity.launchMap(this);
        finish();
        releaseGuard();
    }

    public void onCancelClick(View view) {
        finish();
        releaseGuard();
    }
}
