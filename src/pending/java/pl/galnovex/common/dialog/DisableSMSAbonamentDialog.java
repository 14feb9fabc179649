/*
 * Dialog activity asking whether to change the SMS subscription for a newly entered license, built
 * on the question_dialog layout with Yes and No buttons. The question text combines the current
 * license type's name, its level number and the new license number taken from the launching
 * intent. Confirm notifies MapSession, calls SmsService.changeAbonament with the new number and
 * opens the map; cancel notifies MapSession, writes the old license number back to
 * LicenseRepository, opens the map and finishes.
 */
package pl.galnovex.common.dialog;

import unnamed.BrandConfig;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import pl.galnovex.automapa.R;
import pl.galnovex.common.map.ui.MapActivity;
import pl.galnovex.common.util.activity.BaseActivity;

import unnamed.LicenseManager.LicenseInfo;
import unnamed.LicenseProvider;
import unnamed.LicenseRepository;
import unnamed.MapSession;
import unnamed.SmsService;
import unnamed.TextLocalizer;

public class DisableSMSAbonamentDialog extends BaseActivity {
	
	protected TextView messageView;
	
	/**
	 * Intent extra keys for the new and the previous license number, read by getLicenseNumber and
	 * getOldLicenseNumber; a missing extra reads as null.
	 */
	public static String licenseNumberExtra = BrandConfig.withPackageSegment("EXTRA_LICENSE_NUMBER");
	public static String oldLicenseNumberExtra = BrandConfig.withPackageSegment("EXTRA_LICENSE_OLD_NUMBER");
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.question_dialog);
		
		messageView = (TextView) this.findViewById(pl.galnovex.common.R.id.message);
		messageView.setText(buildQuestionText());
		Button confirmButton = (Button) this.findViewById(pl.galnovex.common.R.id.confirmButton);
		confirmButton.setText(pl.galnovex.common.R.string.s_yes);
		Button cancelButton = (Button) this.findViewById(pl.galnovex.common.R.id.cancelButton);
		cancelButton.setText((int)pl.galnovex.common.R.string.s_no);
		
	}
	
	public String buildQuestionText() {
		String msg = TextLocalizer.getString(pl.galnovex.common.R.string.another_license_disable_abonament_question);
		LicenseInfo.LicenseType level = LicenseProvider.getLicenseType();
		String levelNumberNew;
		int levelFromLicense = level.getLevel();
		int levelEU7 = LicenseInfo.LicenseType.EU7.getLevel();
		// Types below EU7 show no level number; at EU7 or above the level integer is shown.
		if (levelFromLicense < levelEU7) {
			levelNumberNew = "";
		} else {
			levelNumberNew = Integer.toString(level.getLevel());			
		}

		// The localized message must accept three arguments in this order: type display name,
		// level number, new license number.
		return String.format(msg, level.getDisplayName(), levelNumberNew, getLicenseNumber());
	}
	
	public void onConfirmClick(View view) {
		
		MapSession.current.onDialogConfirmed();
		
		SmsService.changeAbonament(true, false, getLicenseNumber());
		MapActivity.launchMap((Context) this);
	}
	public String getLicenseNumber() {
		return getIntent().getStringExtra(licenseNumberExtra);
	}
	public String getOldLicenseNumber() {
		return getIntent().getStringExtra(oldLicenseNumberExtra);
	}

	public void onCancelClick(View view) {
		MapSession.current.onDialogCancelled();
		
		// Restores the previous license number, undoing the new one in the repository before
		// returning to the map.
		LicenseRepository.getInstance(this).setLicenseNumber(getOldLicenseNumber());
		MapActivity.launchMap((Context) this);
		finish();
	}
	
	@Override
	public String getPrimaryText() {
		return null;
	}
	
	@Override
	public String getSecondaryText() {
		return "Disable Sms Abonament Dialog";
	}
}
