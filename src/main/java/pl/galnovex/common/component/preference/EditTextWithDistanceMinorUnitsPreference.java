/*
 * Edit-text preference for short distances. It uses the formatter's short distance unit and
 * distance formatting, one fraction digit, and a maximum taken from a static field. Input passes
 * through the fraction, maximum-value and decimal filters.
 */
package pl.galnovex.common.component.preference;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;

public class EditTextWithDistanceMinorUnitsPreference extends EditTextWithUnitsPreference
{
	/**
	 * Static and read on each getMaxValue call, so a change applies to every instance.
	 */
	public static int maxValue = 1000;
	
	public EditTextWithDistanceMinorUnitsPreference(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	@Override
	public void setupFilters()
	{
		// Android applies input filters in array order: fraction, then maximum value, then
		// decimal.
		InputFilter[] filters = new InputFilter[]{ createFractionFilter(), createMaxValueFilter(),
		                                           createDecimalFilter() };
		getEditText().setFilters(filters);
	}
	
	@Override
	public String getUnit()
	{
		return formatter.getShortDistanceUnit();
	}

	@Override
	public int getFractionDigits()
	{
		return 1;
	}

	@Override
	public String formatValue(float value, boolean omitZero, int frDigits)
	{
		return formatter.formatDistanceValue(value, omitZero, frDigits);
	}

	@Override
	public float getMaxValue()
	{
		return maxValue;
	}
}
