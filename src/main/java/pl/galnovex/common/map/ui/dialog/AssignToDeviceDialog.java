/*
 * Confirms assigning a license to the device, then submits the registration or license
 * verification described by its intent extras. When a license GUID extra is present, it submits
 * straight from onCreate without showing any layout. Otherwise it shows a choice with the device
 * option checked and the SD card option disabled, and the confirm button submits. onStart copies
 * the intent extras into a request before a user can confirm. Every submission ends the activity,
 * either opening the map or returning RESULT_OK.
 */
package pl.galnovex.common.map.ui.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import pl.galnovex.automapa.R;
import pl.galnovex.common.map.ui.MapActivity;
import pl.galnovex.common.util.activity.BaseActivity;
import pl.galnovex.common.util.PrefKeys;

import unnamed.BrandConfig;
import unnamed.LicenseManager;
import unnamed.ServerRegistrationClient;
import unnamed.EventDispatcher;
import unnamed.UnreachableServerMessage;

public class AssignToDeviceDialog extends BaseActivity {
    public static String tag = PrefKeys.classTag(AssignToDeviceDialog.class);

    public static String extraLicenseNumberToVerify = BrandConfig.withPackageSegment("EXTRA_LICENSE_NUMBER_TO_VERIFY");
    public static String extraLicenseGuid = BrandConfig.withPackageSegment("EXTRA_LICENSE_GUID");
    public static String extraExitToMap = BrandConfig.withPackageSegment("EXTRA_EXIT_TO_MAP");
    /**
     * Filled in onStart from the intent extras; stays null until then, and also when the intent
     * has no extras.
     */
    public ServerRegistrationClient.RequestParams extras;
    public RadioGroup assignToGroup;
    public RadioButton sdCardRadio;

    public void onConfirmClick(View view) {
        submitAssignment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // In this path onStart has not run yet, so extras is still null and no registration
        // request is sent; only license verification can happen.
        if(!getLicenseGuid().isEmpty()) {
            submitAssignment();
            return;
        }

        setContentView(R.layout.device_assign_dialog);

        assignToGroup = (RadioGroup) findViewById(R.id.assignTo);
        sdCardRadio = (RadioButton) findViewById(R.id.radioAssignToSdCard);
        RadioButton deviceRadio = (RadioButton) findViewById(R.id.radioAssignToDevice);

        // The device option is the only one a user can select.
        sdCardRadio.setEnabled(false);
        deviceRadio.setChecked(true);
    }

    @Override
    public void onStart() {
        super.onStart();
        Intent intent = getIntent();
        restoreExtras(intent.getExtras());
    }


    /**
     * Three steps run in order. First, a registration request is sent when extras exist and no
     * license number is given. Next, the license number is verified when one is given, passing the
     * GUID if there is one. Last, the activity leaves for the map or returns to the caller.
     */
    public final void submitAssignment() {
        final String licenseNumberToVerify = getIntent().getStringExtra(extraLicenseNumberToVerify);
        LicenseManager lm = LicenseManager.getOrCreateInstance();
        String guid = getLicenseGuid();
        if (extras != null && TextUtils.isEmpty(licenseNumberToVerify)) {
            // request registration
            lm.putDeviceId(extras);
            lm.submitRequest(extras);

        }
        if (!TextUtils.isEmpty(licenseNumberToVerify)) {
            // An UnreachableServerMessage is posted before each verification, whichever register
            // call follows.
            EventDispatcher.getInstance().post(new UnreachableServerMessage());
            if (!TextUtils.isEmpty(guid)) {
                LicenseManager.getOrCreateInstance().registerLicenseWithCallback(licenseNumberToVerify, null, guid, null, true, false);
            } else {
                LicenseManager.getOrCreateInstance().registerLicense(licenseNumberToVerify, false, true);
            }
        }

        if (getIntent().getBooleanExtra(extraExitToMap, false)) {
            MapActivity.launchMap(AssignToDeviceDialog.this);
            finish();
        } else {
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * Copies every extra except the exit-to-map and license-number keys as a string parameter, so
     * the GUID key is copied too; a null bundle leaves extras unchanged.
     */
    public void restoreExtras(Bundle bundle) {
        if (bundle != null) {
            extras = new ServerRegistrationClient.RequestParams();
            for (String key : bundle.keySet()) {
                if (!key.equals(AssignToDeviceDialog.extraExitToMap)
                        && !key.equals(AssignToDeviceDialog.extraLicenseNumberToVerify)) {
                    extras.params.put(key, bundle.getString(key));
                }
            }
        }
    }

    @Override
    public boolean isMapRequired() {
        return false;
    }

    @Override
    public boolean isOpen() {
        return false;
    }

    @Override
    public String getSecondaryText() {
        return "";
    }

    @Override
    public String getPrimaryText() {
        return null;
    }

    /**
     * Back does nothing, so the dialog closes only through submission.
     */
    @Override
    public void onBackPressed() {
        // block
    }

    /**
     * Maps a missing or empty GUID extra to "", so callers can use isEmpty without a null check.
     */
    public final String getLicenseGuid() {
        String extra = getIntent().getStringExtra(extraLicenseGuid);
        return TextUtils.isEmpty(extra) ? "" : extra;
    }
}
