/*
 * Shows a dialog-style screen with the number of recent purchases and the current license type,
 * and on confirmation clears that purchase record and opens the billing preference screen.
 * onCreate injects dependencies, hides the title, initialises the base activity and inflates the
 * question dialog layout. It then fills the message through updatePurchaseMessage. The cancel and
 * confirm handlers both close the screen. Confirm first works out whether billing must ask for a
 * license.
 */
package pl.galnovex.common.settings.general.billing;

import unnamed.LogUtils2;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import pl.galnovex.automapa.R;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.settings.general.billing.launcher.GeneralBillingPreferenceLauncher;
import pl.galnovex.common.util.activity.BaseActivity;

import unnamed.LicenseManager;
import unnamed.OperatorUtils;
import unnamed.DownloadSource;
import unnamed.PurchaseManager;
import dagger.android.AndroidInjection;

public class GeneralBillingDialogActivity extends BaseActivity {

    /**
     * Read only in onConfirmClick, so it must be set before the confirm button can be pressed; a
     * null value makes the click throw NullPointerException.
     */
    public DownloadSource licenseStatus;

    static {
        LogUtils2.tagFor(GeneralBillingDialogActivity.class);
    }

    @Override
    public String getSecondaryText()
    {
        return "General Billing Dialog";
    }

    @Override
    public boolean isOpen() {
        return false;
    }

    @Override
    @SuppressLint("MissingSuperCall")
    public void onCreate(Bundle savedInstanceState)
    {
        // The screen is injected before the window feature and the layout.
        AndroidInjection.inject(this);

        // must be called before setContentView()
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        super.initActivity(savedInstanceState, false);

        // set the layout
        setContentView(R.layout.question_dialog);

        updatePurchaseMessage();
    }


    public final void updatePurchaseMessage()
    {
        final TextView message = findViewById(R.id.message);
        final LicenseManager mgr = LicenseManager.getOrCreateInstance();
        // The resource string must hold two placeholders in this order: the recent purchase count
        // first, then the license type.
        String msg = String.format(AppBase.getStringByResId(R.string.inapp_purchased_recently),
                PurchaseManager.getInstance().getRecentPurchaseCount(), mgr.getLicenseInfoOrLoad().getLicenseType());
        message.setText(msg);
    }

    @Override
    public String getPrimaryText() {
        return null;
    }

    public void onCancelClick(View view)
    {
        finish();
    }

    public void onConfirmClick(View view)
    {
        // Billing asks for a license only when the license is neither bundled nor preloaded and no
        // operator is present; for example, a bundled license gives false whatever the operator.
        boolean isNeedsToAskForLicense = !licenseStatus.isBundled() && !licenseStatus.isPreloaded() && !OperatorUtils.isOperatorPresent();
        // The recent purchases are reset before billing is launched and the dialog closes.
        PurchaseManager.getInstance().resetRecentPurchases();
        GeneralBillingPreferenceLauncher.launch(this, isNeedsToAskForLicense);
        finish();
    }
}
