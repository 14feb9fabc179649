/*
 * Full-screen yes/no prompt whose title and message come from intent extras, asking whether to
 * accept a map upgrade. Yes accepts it. No swaps the stored license region between "PL" and "EU",
 * then declines the upgrade. Back presses are ignored, so the user must pick a button.
 */
package pl.galnovex.common.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import pl.galnovex.automapa.R;
import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.util.activity.BaseActivity;

import unnamed.AssertUtils;
import unnamed.BrandConfig;
import unnamed.LicenseManager;

public class OnlineUpdatePermissionActivity extends BaseActivity {
    /**
     * Extra keys are built by BrandConfig, so callers must use these constants rather than literal
     * strings.
     */
    public static final String EXTRA_MESSAGE = BrandConfig.withPackageSegment("EXTRA_BUNDLE_MESSAGE");
    public static final String EXTRA_TITLE = BrandConfig.withPackageSegment("EXTRA_BUNDLE_TITLE");

    @Override
    public void onBackPressed() {
    }

    @Override
    public String getPrimaryText() {
        return null;
    }

    @Override
    public String getSecondaryText() {
        return "Online Update Permission Dialog";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.question_dialog_full_screen);
        setTitle(getIntent().getStringExtra(EXTRA_TITLE));
        setupViews();
    }

    private void setupViews() {
        ((Button) findViewById(R.id.confirmButton)).setText(R.string.s_yes);
        ((Button) findViewById(R.id.cancelButton)).setText(R.string.s_no);
        ((TextView) findViewById(R.id.message)).setText(getIntent().getStringExtra(EXTRA_MESSAGE));
    }

    public void onConfirmClick(View view) {
        GpsStateAwareApplication.getAutoMapa().acceptMapUpgrade(true);
        finish();
    }

    /**
     * Example: a stored region of "PL" becomes "EU" and the reverse. Any other non-empty value
     * only triggers an assertion report, and an empty one skips the swap. The upgrade is declined
     * in every case.
     */
    public void onCancelClick(View view) {
        String licenseRegion = LicenseManager.getRegionCode();
        if (!TextUtils.isEmpty(licenseRegion)) {
            if (licenseRegion.equals("PL")) {
                LicenseManager.storeRegion("EU");
            } else if (licenseRegion.equals("EU")) {
                LicenseManager.storeRegion("PL");
            } else {
                AssertUtils.report(false, "License type is not set");
            }
        }
        GpsStateAwareApplication.getAutoMapa().acceptMapUpgrade(false);
        finish();
    }
}
