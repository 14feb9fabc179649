/*
 * Decides when to ask the user to rate the app and records each answer in one preference key,
 * amRateStatus. The key holds either a yyyyMMdd date after which the prompt is due or the word
 * disabled. The static check runs on its own, before any dialog exists. In the dialog, the later
 * button pushes the date three days ahead, and both the rate and refuse buttons set disabled. The
 * key is read from the default shared preferences and written through PreferenceStore2.
 */
package pl.galnovex.common.dialog;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.R;
import pl.galnovex.common.map.ui.dialog.OnlyOneDialog;

import unnamed.AppDefaults;
import unnamed.ClassTag;
import unnamed.PreferenceStore2;
import unnamed.AppLog;
import unnamed.AppResources;

public class RateAppDialog extends OnlyOneDialog {

	private static final String logTag = ClassTag.of(RateAppDialog.class);

	/**
	 * Returns true only when the stored date has passed. The first call finds no value, so it only
	 * seeds the key and returns false; the prompt can appear no earlier than a later call.
	 */
	public static boolean shouldShowRateDialog() {

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
		
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(AppBase.getAppCtx());
		
		String dialogStatus = sp.getString("amRateStatus", AppDefaults.DEFAULT_RATE_STATUS);
		boolean shouldShowDialog = false;
		
		// With no stored status, an install from the Play Store installer gets tomorrow as its due
		// date. Any other installer, or none at all, disables the prompt for good.
		if (dialogStatus == null) {

            PackageManager pm = AppBase.getAppCtx().getPackageManager();
			String installerPackageName = pm.getInstallerPackageName(AppBase.getAppCtx().getPackageName());
			
			if (installerPackageName != null && "com.android.vending".equals(installerPackageName)) {
				Calendar ctime = Calendar.getInstance();
				ctime.add(Calendar.DAY_OF_YEAR, 1);
				PreferenceStore2.putValue("amRateStatus", dateFormat.format(ctime.getTime()));
			} else {
				PreferenceStore2.putValue("amRateStatus", "disabled");
			}
		
		} else if (!dialogStatus.equalsIgnoreCase("disabled")) {
			
			Date ctime;
			try {
				ctime = dateFormat.parse(dialogStatus);
				// The parsed date is midnight at the start of that day, so a value written for
				// tomorrow becomes due as soon as tomorrow begins.
				if(new Date().after(ctime)) {
					shouldShowDialog = true;
				}
			} catch (ParseException e) {
				if(AppLog.isEnabled()){
					AppLog.e(logTag, "error parsing date: " + dialogStatus, e);
				}
				// An unreadable value is replaced by tomorrow's date, so the parse failure is not
				// repeated on every call.
				Calendar cal = Calendar.getInstance();
				cal.add(Calendar.DAY_OF_YEAR, 1);
				PreferenceStore2.putValue("amRateStatus", dateFormat.format(cal.getTime()));
			}
		}
		
		return shouldShowDialog;
	}

	/**
	 * Later button: moves the due date three days ahead, so a tap on any day makes the prompt due
	 * again from midnight three days later.
	 */
	public void onCancelClick(View view) {

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
		
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DAY_OF_YEAR, 3);
		PreferenceStore2.putValue("amRateStatus", dateFormat.format(c.getTime()));
		finish();
	}

	public void onConfirmClick(View view) {

        Uri uri = Uri.parse("market://details?id=" + AppBase.getAppCtx().getPackageName());
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		// Tries the market scheme first, which the store app handles, and falls back to the store
		// web page when no activity accepts it.
		try {
			startActivity(intent);
		} catch (ActivityNotFoundException e) {
			startActivity(new Intent(Intent.ACTION_VIEW, Uri
					.parse("http://play.google.com/store/apps/details?id="
							+ AppBase.getAppCtx().getPackageName())));
		}

		// doesn't ask user twice to rate application
        onThirdClick(view);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Must come before setContentView, because window features can no longer be requested once
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		super.onCreate(savedInstanceState);

		setContentView(R.layout.question_dialog);

		TextView message = (TextView) findViewById(R.id.message);
		message.setText(AppResources.getString(R.string.dlg_rate_msg));

		Button confirmButton = (Button) findViewById(R.id.confirmButton);
		Button cancelButton = (Button) findViewById(R.id.cancelButton);
		Button thirdButton = (Button) findViewById(R.id.thirdButton);

		confirmButton.setText(R.string.dlg_rate_btn_rate);
		cancelButton.setText(R.string.dlg_rate_btn_later);
		thirdButton.setText(R.string.dlg_rate_btn_cancel);
		// The third button, labelled with the cancel text, is made visible only here.
		thirdButton.setVisibility(View.VISIBLE);
	}

	@Override
	public String getPrimaryText() {
		return null;
	}

	@Override
	public String getSecondaryText() {
		return "Rate App Dialog";
	}

	/**
	 * Sets the status to disabled, which the static check treats as never showing again; finish
	 * then closes the dialog.
	 */
	public void onThirdClick(View view) {
		PreferenceStore2.putValue("amRateStatus", "disabled");
		finish();
	}
}
