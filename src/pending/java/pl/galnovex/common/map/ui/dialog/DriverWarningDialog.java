/*
 * Warning dialog the user can leave only through the confirm button, because back is swallowed.
 * Confirming marks the warning as shown through AppBase and closes the dialog. The checkbox writes
 * its state to the driverWarningConfirmed preference on every toggle, whether or not the user
 * confirms. Whenever the activity stops, it disables BillingManager for this context.
 */
package pl.galnovex.common.map.ui.dialog;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.R;

import unnamed.BillingManager;
import unnamed.PreferenceStore2;
import unnamed.AppResources;

public class DriverWarningDialog extends OnlyOneDialog implements CompoundButton.OnCheckedChangeListener
{
	private CheckBox noMoreCheckBox;
	private TextView messageView;

	private void initViews()
	{
		noMoreCheckBox = (CheckBox) findViewById(R.id.nomore);
		noMoreCheckBox.setOnCheckedChangeListener(this);

		messageView = (TextView) findViewById(R.id.message);

		String message = AppResources.getString(R.string.s_warning_dlg_msg);
		messageView.setText(message);
	}

	/**
	 * The empty override keeps back from dismissing the dialog.
	 */
	@Override
	public void onBackPressed()
	{
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
	{
		// Stored at once on each change, so checking and then unchecking leaves false.
		PreferenceStore2.putValue("driverWarningConfirmed", Boolean.valueOf(isChecked));
	}

	public void onConfirmClick(View v)
	{
		AppBase.setDriverWarningShowed();
		finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);

		setContentView(R.layout.driver_warning_dialog);
		initViews();
	}

	@Override
	public void onStop()
	{
		super.onStop();

		// Runs on every stop, including when the app moves to the background, not only after
		// confirm.
		BillingManager.from(this).setEnabled(false);
	}

	@Override
	public String getPrimaryText()
	{
		return null;
	}

	@Override
	public String getSecondaryText()
	{
		return "Driver Warning Dialog";
	}
}
