/*
 * Asks whether live-drive traffic data should be sent, and offers a reminder checkbox. onCreate
 * seeds both checkboxes from shared preferences and then links them, so enabling traffic clears
 * and disables the reminder. Confirm applies the traffic choice through applyTrafficSettings,
 * records the reminder choice in AppBase and releases the guard. Back always records a reminder.
 */
package pl.galnovex.common.map.ui.dialog;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import pl.galnovex.automapa.R;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.settings.SettingsValues;
import pl.galnovex.common.settings.route.RouteTrafficLiveDrivePreferenceActivity;

import unnamed.AppResources;
import unnamed.BrandConfig;
import unnamed.ConfirmDialogBuilder;
import unnamed.PreferenceStore2;

public class LiveDriveWarningDialog extends OnlyOneDialog {

  /**
   * If this extra is present, whatever its value, onConfirmClick does not store the traffic
   * choice.
   */
  public final static String dontRunTrafficExtra = BrandConfig.withPackageSegment("EXTRA_DONT_RUN_TRAFFIC");
  public final static String forceProcessExtra = BrandConfig.withPackageSegment("EXTRA_FORCE_PROCESS");

  public CheckBox reminderCheckBox;
  public CheckBox enableTrafficCheckBox;

  @Override
  public boolean shouldSkipFinish() {
    // The force-process extra makes shouldSkipFinish true; a missing extra means false.
    return getIntent().getBooleanExtra(forceProcessExtra, false);
  }

  @Override
  public String getPrimaryText() {
    return null;
  }

  @Override
  public String getSecondaryText() {
    return "Live Drive Warning Dialog";
  }

  /**
   * Traffic is switched on or off right away. The choice is stored in the traffic settings only when
   * rememberChoice is true.
   */
  public static void applyTrafficSettings(boolean enable, boolean rememberChoice) {
    if (enable) {
      RouteTrafficLiveDrivePreferenceActivity.applyLiveDriveSending(true);
    } else {
      RouteTrafficLiveDrivePreferenceActivity.applyLiveDriveSending(false);
    }
    if (rememberChoice) {
      PreferenceStore2.putValue(SettingsValues.VehicleSettings.routeTrafficSendLivedriveDataKey, enable);
    }
  }

  private void setupViews() {
    enableTrafficCheckBox = findViewById(R.id.checkbox_enable_traffic);

    SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
    // Traffic counts as off when the key was never written.
    boolean isTrafficEnabled = preferences.getBoolean(SettingsValues.VehicleSettings.routeTrafficSendLivedriveDataKey, false);
    enableTrafficCheckBox.setChecked(isTrafficEnabled);

    reminderCheckBox = findViewById(R.id.checkbox_reminder);
    // The reminder box is set up only while traffic is off. When traffic is on, the box keeps its
    // layout state.
    if (!enableTrafficCheckBox.isChecked()) {
      long reminderTime = preferences.getLong("liveDriveWarningConfirmedNextTime", AppBase.TWENTY_YEARS);
      reminderCheckBox.setEnabled(true);
      // TWENTY_YEARS is the default when no next time was stored, so a warning that was never
      // confirmed leaves the box unchecked. Any other stored value checks it.
      reminderCheckBox.setChecked(reminderTime != AppBase.TWENTY_YEARS);
    }

    TextView textView = findViewById(R.id.textview_information);
    textView.setText(AppResources.getString(R.string.a_am_traffic_enable_title));
  }

  @Override
  public void onBackPressed() {
    // Leaving with back counts as asking to be reminded again.
    AppBase.reminderLiveDriveWarning();
    releaseGuard();
    super.onBackPressed();
  }

  public void onConfirmClick(View view) {
    boolean rememberChoice = !getIntent().hasExtra(dontRunTrafficExtra);
    applyTrafficSettings(enableTrafficCheckBox.isChecked(), rememberChoice);
    if (reminderCheckBox.isChecked()) {
      AppBase.reminderLiveDriveWarning();
    } else {
      AppBase.noReminderLiveDriveWarning();
    }
    finish();
    releaseGuard();
  }

  @SuppressLint("MissingSuperCall")
  @Override
  public void onCreate(Bundle savedInstanceState) {
    // This must come before setContentView, which runs after the base setup.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    // Passes false as useEdgeToEdge. This path also reports the open through OnlyOneDialog.
    super.setupActivityWithFlag(savedInstanceState, false);
    setContentView(R.layout.traffic_reminder_dialog);

    setupViews();

    // The listener is attached after setupViews, so the setChecked calls there do not trigger it.
    // Checking traffic disables and unchecks the reminder; unchecking traffic enables and checks
    // it.
    enableTrafficCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        reminderCheckBox.setEnabled(!isChecked);
        reminderCheckBox.setChecked(!isChecked);
      }
    });
  }

  public void onViewDetailsClick(View view) {
    String liveDriveWarning = AppResources.getString(R.string.a_am_traffic_enable_info);
    // The full explanation opens in a separate confirm dialog, and this one stays open.
    new ConfirmDialogBuilder(this, liveDriveWarning).show();
  }
}
