/*
 * A dialog-style activity that sends the user to license handling, either an assign-to-device
 * dialog for one license number or the license settings screen, and waits for the result. A static
 * AtomicBoolean lets only one instance go on at a time: onCreate sets it, and onDialogDismissed
 * clears it. When the result arrives, the flag is cleared and the activity finishes. Any result
 * other than OK may then show the expired-license dialog, while OK schedules a license retry.
 */
package pl.galnovex.common.mapcloud.activites;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import java.util.concurrent.atomic.AtomicBoolean;

import pl.galnovex.automapa.R;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.map.ui.dialog.AssignToDeviceDialog;
import pl.galnovex.common.map.ui.dialog.OnlyOneDialog;
import pl.galnovex.common.settings.details.SettingsDetailsActivity;

import unnamed.LicenseRetryHelper;
import unnamed.ActivityLauncher;
import unnamed.LicenseManager;
import unnamed.LicenseExpiredDialogs;
import unnamed.AppContext;
import unnamed.SettingsOption;
import unnamed.ActivityBinder;

public class LicenseListForwardDialog extends OnlyOneDialog
{
  /**
   * Static, so every instance shares it; onCreate claims it with getAndSet(true).
   */
  public static AtomicBoolean licenseDialogShown = new AtomicBoolean(false);

  public static boolean isLicenseDialogShown()
  {
    return licenseDialogShown.get();
  }

  /**
   * Shows the expired-license dialog only when the license is invalid and the intent asks for it.
   * The auto-accept path clears that extra first, so it never shows the dialog.
   */
  public final void showExpiredLicenseDialogIfNeeded()
  {
    if (!AppBase.getLicenseManager().getLicense(this).isValid())
    {
      if (getIntent().getBooleanExtra("INTENT_TRY_SHOW_LICENSE_EXPIRED_DIALOG", false))
      {
        boolean licenseExpired = getIntent().getBooleanExtra(ActivityBinder.ActionNames.EXTRA_LICENSE_EXPIRED, false);
        LicenseExpiredDialogs.showDialog(LicenseManager.getOrCreateInstance().getLicenseInfoOrLoad(), this, licenseExpired);
      }
    }
  }

  @Override
  public void onDialogDismissed()
  {
    super.onDialogDismissed();
    licenseDialogShown.set(false);
  }

  public final void launchAutoAcceptLicenseDialog()
  {
    final String numberToAutoAccept = getIntent().getStringExtra("INTENT_AUTO_ACCEPT_LICENSE_NUMBER");
    Bundle bundle = new Bundle();
    bundle.putString(AssignToDeviceDialog.LICENSE_NUMBER_KEY, numberToAutoAccept);
    bundle.putString(AssignToDeviceDialog.DEVICE_ID_KEY, AppBase.getAutomapaDeviceId());
    bundle.putBoolean(AssignToDeviceDialog.AUTO_ACCEPT_KEY, false);
    // Clearing this extra means a failed auto-accept result does not go on to the expired-license
    // dialog.
    getIntent().putExtra("INTENT_TRY_SHOW_LICENSE_EXPIRED_DIALOG", false);
    ActivityLauncher.startForResult(this, AssignToDeviceDialog.class,
        0, bundle);
  }


  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);

    // The flag is cleared and finish is requested before the follow-up work; finish does not stop
    // the rest of this method.
    onDialogDismissed();
    finish();

    if (resultCode != RESULT_OK)
    {
      showExpiredLicenseDialogIfNeeded();
    }
    else
    {
      // OK schedules LicenseRetryHelper.retry after 10000 ms, which is 10 seconds.
      AppContext.postDelayed(() -> {
        LicenseRetryHelper.retry();
      }, 10000L);

    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    super.onCreate(savedInstanceState);

    // When another instance already holds the flag, this one returns without launching anything
    // and leaves the flag set.
    if (licenseDialogShown.getAndSet(true))
    {
      return;
    }

    // Each early exit clears the flag through onDialogDismissed before finishing, so a later
    // instance can run.
    if (getIntent().getBooleanExtra("INTENT_EXIT_IF_LICENSE_VALID", false)
        && AppBase.getLicenseManager().getLicense(this).isValid())
    {
      onDialogDismissed();
      finish();
      return;
    }

    if (!AppContext.getFeatures().getLicenseConfig().isEnabled())
    {
      onDialogDismissed();
      finish();
      return;
    }

    if (getIntent().getBooleanExtra("INTENT_AUTO_ACCEPT_FIRST_ONE", false))
    {
      launchAutoAcceptLicenseDialog();
    }
    else
    {
      openLicenseSettings();
    }
  }

  public final void openLicenseSettings()
  {
    Bundle bundle = new Bundle();
    bundle.putInt("SettingsOption", SettingsOption.LICENSE.getId());
    bundle.putString("SettingsOptionTitle", getString(R.string.settings_map_cloud_licenses));
    ActivityLauncher.startForResult(this, SettingsDetailsActivity.class,
        0, bundle);
  }

  /**
   * Always false, so the user cannot dismiss this dialog.
   */
  @Override
  public boolean isCancelable()
  {
    return false;
  }

  @Override
  public String getAnalyticsPath()
  {
    return "";
  }

  @Override
  public String getSecondaryText() {
    return "";
  }
}
