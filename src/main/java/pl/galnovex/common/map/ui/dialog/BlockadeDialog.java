/*
 * Dialog for picking an optional start date and an optional end date. On confirm, both are passed
 * as epoch seconds to addRoadBlockade on the inherited strategy, cast to RecentLocationEntry. Both
 * pickers are disabled in initViews, and setStartDate and setEndDate enable each one only while
 * its checkbox is checked. A disabled picker yields 0. Checkbox states are saved on recreation and
 * restored in onCreate as the pickers' enabled flags.
 */
package pl.galnovex.common.map.ui.dialog;

import pl.galnovex.common.R;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.DatePicker;

import java.util.Calendar;
import java.util.GregorianCalendar;

import unnamed.AppLog;
import unnamed.ClassTag;
import unnamed.RecentLocationEntry;

public class BlockadeDialog extends BaseContextMenuDialog
{
	public static final String blockadeTag = BlockadeDialog.class.getName() + "BLOCKADE_TAG";
	private final String logTag = ClassTag.of(this);
	private CheckBox startDateCheckBox;
	private CheckBox endDateCheckBox;
	private DatePicker startDate;
	private DatePicker endDate;

	/**
	 * Returns 0 for a disabled picker. Otherwise the start picker maps to 00:00:00 and any other
	 * picker to 23:59:59 of the chosen day, in the default time zone. Picking the same day for
	 * both ends therefore spans the whole day. The Calendar keeps the current milliseconds, which
	 * the division by 1000 drops.
	 */
	private long toEpochSeconds(DatePicker datePicker)
	{
		if (!datePicker.isEnabled())
		{
			return 0;
		}

		int day = datePicker.getDayOfMonth();
		// DatePicker months are zero-based like Calendar.MONTH, so the value is passed through
		// unchanged.
		int month = datePicker.getMonth();
		int year = datePicker.getYear();

		Calendar c = GregorianCalendar.getInstance();

		c.set(Calendar.YEAR, year);
		c.set(Calendar.MONTH, month);
		c.set(Calendar.DAY_OF_MONTH, day);

		// Identity comparison chooses the bound: only the startDate field gets midnight.
		if (startDate == datePicker)
		{
			c.set(Calendar.HOUR_OF_DAY, 0);
			c.set(Calendar.MINUTE, 0);
			c.set(Calendar.SECOND, 0);
		} else
		{
			c.set(Calendar.HOUR_OF_DAY, 23);
			c.set(Calendar.MINUTE, 59);
			c.set(Calendar.SECOND, 59);
		}

		return c.getTimeInMillis() / 1000;
	}

	private void disableDatePickers()
	{
		startDate.setEnabled(false);
		endDate.setEnabled(false);
	}

	public void cancel(View v)
	{
		finish();
	}

	public void confirm(View v)
	{
		long startDateEpoch = toEpochSeconds(startDate);
		long endDateEpoch = toEpochSeconds(endDate);

		AppLog.log(logTag, "set blockade from "  + startDateEpoch + " to: " + endDateEpoch );

		((RecentLocationEntry) strategy).addRoadBlockade(startDateEpoch, endDateEpoch, false);
		finish();
	}

	@Override
	public String getPrimaryText()
	{
		return null;
	}

	@Override
	public String getSecondaryText()
	{
		return "Blockade Dialog";
	}

	@Override
	public void initContent()
	{
	}

	@Override
	public void initViews()
	{
		startDateCheckBox = (CheckBox) findViewById(R.id.checkbox_start_date);
		endDateCheckBox = (CheckBox) findViewById(R.id.checkbox_end_date);
		startDate = (DatePicker) findViewById(R.id.start_date);
		endDate = (DatePicker) findViewById(R.id.end_date);

		disableDatePickers();
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreateWithLayout(savedInstanceState, R.layout.blockade_dialog);

		// startDate and endDate must already be assigned when onCreateWithLayout returns, because
		// they are dereferenced here.
		if (savedInstanceState != null)
		{
			startDate.setEnabled(savedInstanceState.getBoolean("checkboxStartEnabled", false));
			endDate.setEnabled(savedInstanceState.getBoolean("checkboxEndEnabled", false));
		}
	}


	@Override
	public void onSaveInstanceState(Bundle outState)
	{
		// The checkbox states are saved, and onCreate turns them back into the pickers' enabled
		// flags.
		outState.putBoolean("checkboxStartEnabled", startDateCheckBox.isChecked());
		outState.putBoolean("checkboxEndEnabled", endDateCheckBox.isChecked());

		super.onSaveInstanceState(outState);
	}

	/**
	 * Click handler for the end checkbox. The picker follows the checkbox, so confirm treats an
	 * unchecked end date as 0.
	 */
	public void setEndDate(View v)
	{
		endDate.setEnabled(endDateCheckBox.isChecked());
	}

	public void setStartDate(View v)
	{
		startDate.setEnabled(startDateCheckBox.isChecked());
	}
}
